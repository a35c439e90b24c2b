/*
 * Zooms the host's viewport from mouse wheel events on an overview canvas, keeping the world point
 * under the cursor fixed. Each event scales the zoom by 1.25 in the wheel's direction, then
 * notifies the host and repaints.
 */
package app.geom.snap;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;

/** Registers itself as a mouse wheel listener for zooming. */
class ZoomWheelListener implements MouseWheelListener {
    OverviewHost host;

    public ZoomWheelListener(OverviewHost host) {
        this.host = host;
        host.getCanvas().addMouseWheelListener(this);
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        boolean flag = DrawState.flag;
        Viewport v = this.host.viewport;
        Object src = e.getSource();
        if (src instanceof OverviewCanvas) {
            OverviewCanvas oc = (OverviewCanvas)src;
            Viewport view = (Viewport)oc.getParent();
            // Zooming is opt-in. The canvas's parent viewport must carry this client property as
            // Boolean.TRUE, otherwise the event is ignored.
            if (Boolean.TRUE.equals(view.getClientProperty("Overview.AllowZooming"))) {
                double xc = oc.toWorldX(e.getX());
                double yc = oc.toWorldY(e.getY());
                double oldZoom = v.getZoom();
                // Block scrolling counts wheel rotation and unit scrolling counts scroll units.
                // Only the sign is used, so any nonzero amount changes the zoom by one factor.
                int units = 0;
                scroll: {
                    if (e.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL) {
                        units = e.getWheelRotation();
                        if (!flag) {
                            break scroll;
                        }
                    }

                    if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
                        units = e.getUnitsToScroll();
                    }
                }

                if (units != 0) {
                    Point2D p = v.getViewPoint();
                    // Positive units zoom out, for example 2.0 becomes 1.6. Negative units zoom
                    // in, so 2.0 becomes 2.5.
                    if (units > 0) {
                        v.setZoom(oldZoom / 1.25D);
                        if (flag) {
                            v.setZoom(oldZoom * 1.25D);
                        }
                    } else {
                        v.setZoom(oldZoom * 1.25D);
                    }

                    // shift the view so the point under the mouse stays in place
                    double newXc = oc.toWorldX(e.getX());
                    double newYc = oc.toWorldY(e.getY());
                    // If the cursor was over world x 100 before zooming and over 120 after, the
                    // view point moves by -20 so that x 100 is back under the cursor.
                    v.setViewPoint(p.getX() + xc - newXc, p.getY() + yc - newYc);
                    this.host.notifyZoom(v);
                    v.repaint();
                }
            }
        }

    }
}
