package app.geom.snap;

import java.awt.geom.Rectangle2D;

/**
 * Scratch objects shared by the painting code, so they are not created on every call.
 */
final class Scratch {
    private static final Scratch INSTANCE = new Scratch();

    final Rectangle2D.Double bounds = new Rectangle2D.Double();
    final float[] coords = new float[6];

    static Scratch get() {
        return INSTANCE;
    }
}
