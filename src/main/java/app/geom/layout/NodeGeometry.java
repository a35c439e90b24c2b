package app.geom.layout;

import java.awt.geom.Rectangle2D;

/**
 * The box of a node.
 */
public class NodeGeometry extends Rectangle2D.Double {
    public NodeGeometry(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
