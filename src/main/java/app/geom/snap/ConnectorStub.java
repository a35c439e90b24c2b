/*
 * Draws a snap line extended by EXTENT past both ends of its min to max range, plus a stub at the
 * point, and widens its bounds to match. Orientation 1 gives a vertical line at the point's x, and
 * other orientations give a horizontal line at its y.
 */
package app.geom.snap;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * A {@link SnapLineConstraint} which has a stub extent.
 */
class ConnectorStub extends SnapLineConstraint {
    private static final double EXTENT = 10.0d;

    ConnectorStub(byte orientationStyle, Z.geom.Point point, double min, double max) {
        super(orientationStyle, (byte) 16, point, min, max, null, .5);
    }

    public void paint(Graphics2D gfx) {
        Z.geom.Point point = getPoint();
        double hotX = point.x;
        double hotY = point.y;

        double small = getMin();
        double large = getMax();

        Line2D.Double vLine;
        if (getOrientation() == 1) {
            // Example: with min 20 and max 80 the line spans y 10 to 90.
            vLine = new Line2D.Double(hotX, small - EXTENT, hotX, large + EXTENT);
            if (!DrawState.verbose) {
                gfx.draw(vLine);

                drawStub(gfx, hotX, hotY);
                return;
            }
        }

        Line2D.Double hLine = new Line2D.Double(small - EXTENT, hotY, large + EXTENT, hotY);

        gfx.draw(hLine);
        drawStub(gfx, hotX, hotY);
    }

    /**
     * The line with its extents, and the stub.
     */
    public Rectangle getBounds() {
        Rectangle r = super.getBounds();
        boolean vertical = getOrientation() == 1;
        // Example: a vertical line whose bounds are 40 high grows by 10 above and 10 below to 60,
        // and its width is unchanged.
        r.grow(vertical ? 0 : (int) EXTENT, vertical ? (int) EXTENT : 0);
        return r;
    }
}
