package app.geom.snap;

import java.awt.geom.Point2D;
import javax.swing.JComponent;

/**
 * A component inside a viewport whose pixels map to world points through that viewport.
 */
class OverviewCanvas extends JComponent {
    double toWorldX(double x) {
        return toWorld(x, 0).getX();
    }

    double toWorldY(double y) {
        return toWorld(0, y).getY();
    }

    /** world = viewPoint + pixel / zoom of the parent viewport. */
    private Point2D toWorld(double x, double y) {
        Viewport v = (Viewport) getParent();
        Point2D p = v.getViewPoint();
        return new Point2D.Double(p.getX() + x / v.getZoom(), p.getY() + y / v.getZoom());
    }
}
