package app.geom.snap;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Finds the TransformHolder registered for a Graphics2D: register one with
 * {@code g.setRenderingHint(TransformRegistry.KEY, holder)}.
 */
class TransformRegistry {
    static final RenderingHints.Key KEY = new RenderingHints.Key(0) {
        public boolean isCompatibleValue(Object value) {
            return value instanceof TransformHolder;
        }
    };

    /** The holder registered for g, or null. */
    static TransformHolder lookup(Graphics2D g) {
        return (TransformHolder) g.getRenderingHint(KEY);
    }
}
