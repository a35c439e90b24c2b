package Z.layout;

import Z.core.Port;

/**
 * The layout node of a port.
 */
public class LayoutNode {
    public final Port port;

    public LayoutNode(Port port) {
        this.port = port;
    }
}
