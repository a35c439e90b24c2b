package app.geom.snap;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A snap line that snaps rectangles onto itself.
 */
class RectangleSnapper extends SnapLineConstraint {

    RectangleSnapper(byte orientation, byte style, Z.geom.Point point, double min, double max,
            Object visualization, double weight) {
        super(orientation, style, point, min, max, visualization, weight);
    }

    /**
     * The snapped rectangle, whose coordinates the snap line's axes already gave, as a drawable
     * outline.
     */
    Drawable snap(final Rectangle2D rectangle) {
        return new Drawable() {
            public Rectangle getBounds() {
                return rectangle.getBounds();
            }

            public void paint(Graphics2D g) {
                g.draw(rectangle);
            }
        };
    }

    /**
     * Draws the line from min to max and the stub at the point.
     */
    public void paint(Graphics2D g) {
        g.draw(line());
        drawStub(g, getPoint().x, getPoint().y);
    }
}
