/*
 * Tests small view helpers: TransformedDrawable, which maps a drawable's bounds and painting into
 * view coordinates, EventForwardAction, which passes action events on through an EventForwarder,
 * PopupManager's deferred deactivation task, and ColorFade with FixedValue. The field seen records
 * what a callback received so the assertions can inspect it afterwards.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import javax.swing.Action;
import javax.swing.JPanel;
import org.junit.Test;

public class ViewActionsTest {
    Object seen;

    @Test
    public void transformedDrawableMapsThroughViewportOrRegisteredTransform() {
        Viewport v = new Viewport(new Graph());
        v.setZoom(2);
        v.setViewPoint(10, 20);
        TransformedDrawable d = new TransformedDrawable(v, new Drawable() {
            public Rectangle getBounds() {
                return new Rectangle(100, 100);
            }

            public void paint(Graphics2D g) {
                seen = g.getTransform();
            }
        });
        // At zoom 2 with view point (10,20), the bounds (0,0,100,100) are scaled by 1/2 and offset
        // by the view point, giving (10,20,50,50).
        assertEquals(new Rectangle(10, 20, 50, 50), d.getBounds());
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        g.translate(5, 5);
        AffineTransform caller = g.getTransform();
        // Painting is expected to use the caller's transform, then a translation by the view
        // point, then a scale of 1/zoom, and to restore the caller's transform afterwards.
        d.paint(g);
        AffineTransform t = new AffineTransform(caller);
        t.translate(10, 20);
        t.scale(0.5, 0.5);
        assertEquals(t, seen);
        assertEquals(caller, g.getTransform());
        t = AffineTransform.getScaleInstance(3, 3);
        // A TransformHolder registered as the rendering hint TransformRegistry.KEY takes over the
        // mapping: the drawable sees exactly the scale of 3, without the caller's translation by
        // 5.
        g.setRenderingHint(TransformRegistry.KEY, new TransformHolder(t));
        d.paint(g);
        assertEquals(t, seen);
        assertEquals(caller, g.getTransform());
    }

    @Test
    public void eventForwardActionForwardsConvertedEvent() {
        EventForwarder f = new EventForwarder(e -> seen = e);
        Action a = new EventForwardAction(f, "go");
        assertEquals("go", a.getValue(Action.NAME));
        a.actionPerformed(new ActionEvent(this, 1, "cmd"));
        assertSame(f, ((ActionEvent) seen).getSource());
        assertEquals("cmd", ((ActionEvent) seen).getActionCommand());
    }

    @Test
    public void popupDeactivatorOnlyAsUnlockedPendingTask() throws Exception {
        JPanel parent = new JPanel();
        parent.setEnabled(false);
        PopupManager m = new PopupManager(parent);
        m.setLocked(true);
        m.deactivateLater(new PopupOwner(m));
        Runnable d = PopupManager.pendingTask(m);
        java.awt.EventQueue.invokeAndWait(() -> { });
        // While the manager is locked, the deactivation task is still the pending one after the
        // event queue has been drained.
        assertSame(d, PopupManager.pendingTask(m));
        m.setLocked(false);
        // With another runnable recorded as pending, running d leaves the parent disabled; only
        // when d is itself the pending task does it clear the slot and re-enable the parent.
        PopupManager.setPendingTask(m, () -> { });
        d.run();
        assertFalse(parent.isEnabled());
        PopupManager.setPendingTask(m, d);
        d.run();
        assertNull(PopupManager.pendingTask(m));
        assertTrue(parent.isEnabled());
    }

    @Test
    public void colorFadeShiftsAndRestoresFixedValueStays() {
        DrawState s = new DrawState(0, 0, 30, 30, new Color(200, 50, 128));
        StringBuilder log = new StringBuilder();
        ColorFade f = new ColorFade(s, 7, new Observer() {
            public void animationStarted(DrawState st) {
                log.append("start ");
            }

            public void animationFinished(DrawState st) {
                log.append("end " + st.getFillColor().getRed());
            }
        });
        f.prepare();
        // Halfway through, the fill (200,50,128) has moved to (150,100,178) and x from 0 to 5.
        f.update(0.5);
        assertEquals(new Color(150, 100, 178), s.getFillColor());
        assertEquals(5, s.getX(), 0);
        f.restore();
        // The observer logs the finish with red still at 150, so it is told before the colour is
        // put back.
        assertEquals("start end 150", log.toString());
        assertEquals(new Color(200, 50, 128), s.getFillColor());
        assertEquals(0, s.getY(), 0);
        // FixedValue.ONE ignores setValue and keeps reporting 1.
        FixedValue.ONE.setValue(5);
        assertEquals(1, FixedValue.ONE.getValue(), 0);
    }
}
