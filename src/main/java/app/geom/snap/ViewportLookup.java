package app.geom.snap;

import java.awt.Component;
import java.awt.event.ActionEvent;
import javax.swing.SwingUtilities;

/**
 * Finds the view an action event comes from.
 */
final class ViewportLookup {
    private ViewportLookup() {
    }

    /**
     * The event's source if it is a view, else the view holding the source, else the fallback.
     */
    static Viewport of(ActionEvent e, Viewport fallback) {
        Object source = e.getSource();
        if (source instanceof Viewport) {
            return (Viewport) source;
        }
        if (source instanceof Component) {
            Component view = SwingUtilities.getAncestorOfClass(Viewport.class, (Component) source);
            if (view != null) {
                return (Viewport) view;
            }
        }
        return fallback;
    }
}
