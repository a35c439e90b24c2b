package Z.geom;

/**
 * The snapping code's point: the same point as {@link app.geom.Point}.
 */
public class Point extends app.geom.Point {
    public Point(double x, double y) {
        super(x, y);
    }
}
