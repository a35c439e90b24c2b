/*
 * Tests how a Viewport's zoom changes, through ZoomAction, which multiplies the zoom by a factor
 * and clamps it to a ZoomView's range, and through mouse wheel events on an OverviewCanvas hosted
 * in the viewport. JUnit makes a new test instance per test, so each test starts from its own
 * viewport.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import javax.swing.Action;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class ZoomTest {
    Viewport v = new Viewport(new Graph());

    @Test
    public void zoomActionClampsToViewLimits() {
        ZoomView view = new ZoomView(v, 0.5, 3);
        ZoomAction in = new ZoomAction(view, 2, null);
        ZoomAction out = new ZoomAction(view, 0.25, null);
        assertEquals("Zoom In", in.getValue(Action.SHORT_DESCRIPTION));
        assertEquals("Zoom Out", out.getValue(Action.SHORT_DESCRIPTION));
        // With limits 0.5 to 3, starting from zoom 1: zooming in gives 2, then 6 clamped to 3;
        // zooming out gives 0.75, then 0.1875 clamped to 0.5.
        double[] expected = {2, 3, 0.75, 0.5};
        for (int i = 0; i < 4; i++) {
            (i < 2 ? in : out).actionPerformed(null);
            assertEquals(expected[i], v.getZoom(), 1e-9);
        }
        try {
            // A factor of 0 is rejected when the action is built.
            new ZoomAction(view, 0, null);
            fail();
        } catch (IllegalArgumentException e) {
        }
    }

    @Test
    public void wheelZoomsAroundMouseWhenAllowed() {
        v.setZoom(2);
        v.setViewPoint(10, 20);
        OverviewHost host = new OverviewHost(v);
        OverviewCanvas c = host.getCanvas();
        v.setSize(400, 300);
        v.doLayout();
        assertSame(c, SwingUtilities.getDeepestComponentAt(v, 120, 90));
        // Without the "Overview.AllowZooming" client property, the wheel changes neither the zoom
        // nor the view point.
        c.dispatchEvent(wheel(c, -1));
        assertEquals(2, v.getZoom(), 0);
        assertEquals(10, v.getViewPoint().getX(), 0);
        v.putClientProperty("Overview.AllowZooming", Boolean.TRUE);
        // Once allowed, rotation -3 raises 2 to 2.5 and each rotation of 1 divides by 1.25, giving
        // 2 and then 1.6; host.zoom follows the viewport each time.
        double[] expected = {2.5, 2, 1.6};
        for (int i = 0; i < 3; i++) {
            c.dispatchEvent(wheel(c, i == 0 ? -3 : 1));
            assertEquals(expected[i], v.getZoom(), 1e-9);
            assertEquals(expected[i], host.zoom, 1e-9);
            // The world point (30,35) under the mouse at (40,30) stays put at every step, so
            // zooming is centred on the cursor.
            assertEquals(30, c.toWorldX(40), 1e-9);
            assertEquals(35, c.toWorldY(30), 1e-9);
        }
    }

    /**
     * Builds a unit-scroll wheel event at (40,30) on the canvas with a scroll amount of 1 and the
     * given rotation.
     */
    static MouseWheelEvent wheel(OverviewCanvas c, int rotation) {
        return new MouseWheelEvent(c, MouseEvent.MOUSE_WHEEL, 0, 0, 40, 30, 0, false,
            MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation);
    }
}
