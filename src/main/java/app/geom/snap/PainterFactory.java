package app.geom.snap;

/**
 * Sets up the painters of a holder when a realizer configuration is applied to it.
 */
public interface PainterFactory {
    void apply(RealizerHolder holder);
}
