package app.geom.layout;

import java.awt.Shape;
import java.awt.geom.Path2D;

/**
 * The path of an edge.
 */
public class EdgeGeometry extends Path2D.Double {
    public EdgeGeometry(Shape path) {
        super(path);
    }
}
