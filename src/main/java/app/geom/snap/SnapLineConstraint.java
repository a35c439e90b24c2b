package app.geom.snap;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * A snap line through a point, vertical for orientation 1 and horizontal otherwise, spanning
 * min to max on its own axis. Subclasses paint it.
 */
abstract class SnapLineConstraint implements Drawable {
    /** Half the side of the square stub mark. */
    private static final double STUB = 2;

    private final byte orientation;
    final byte style;
    private final Z.geom.Point point;
    private final double min;
    private final double max;
    final Object visualization;
    final double weight;

    SnapLineConstraint(byte orientation, byte style, Z.geom.Point point, double min, double max,
            Object visualization, double weight) {
        this.orientation = orientation;
        this.style = style;
        this.point = point;
        this.min = min;
        this.max = max;
        this.visualization = visualization;
        this.weight = weight;
    }

    Z.geom.Point getPoint() {
        return point;
    }

    double getMin() {
        return min;
    }

    double getMax() {
        return max;
    }

    byte getOrientation() {
        return orientation;
    }

    /**
     * The line from min to max through the point.
     */
    Line2D line() {
        return orientation == 1
                ? new Line2D.Double(point.x, min, point.x, max)
                : new Line2D.Double(min, point.y, max, point.y);
    }

    private static Rectangle2D stub(double x, double y) {
        return new Rectangle2D.Double(x - STUB, y - STUB, 2 * STUB, 2 * STUB);
    }

    /**
     * Fills a small square mark centred at (x, y).
     */
    void drawStub(Graphics2D g, double x, double y) {
        g.fill(stub(x, y));
    }

    /**
     * The line and the stub at the point.
     */
    public Rectangle getBounds() {
        Rectangle2D r = line().getBounds2D();
        r.add(stub(point.x, point.y));
        return r.getBounds();
    }
}
