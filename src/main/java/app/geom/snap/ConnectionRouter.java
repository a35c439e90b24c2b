package app.geom.snap;

import Z.layout.LayoutNode;
import java.util.HashMap;

/**
 * Keeps the layout node and the route info of each registered port.
 */
class ConnectionRouter {
    private final HashMap nodes = new HashMap();
    private final HashMap infos = new HashMap();

    /**
     * Registers the port with a new layout node and an empty route.
     */
    void add(Z.core.Port port) {
        nodes.put(port, new LayoutNode(port));
        infos.put(port, new RouteInfo());
    }

    static LayoutNode findNode(ConnectionRouter router, Z.core.Port port) {
        return (LayoutNode) router.nodes.get(port);
    }

    static RouteInfo findInfo(ConnectionRouter router, Z.core.Port port) {
        return (RouteInfo) router.infos.get(port);
    }
}
