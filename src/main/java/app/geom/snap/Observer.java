package app.geom.snap;

/**
 * Told when an animation of a draw state starts and finishes.
 */
public interface Observer {
    void animationStarted(DrawState state);

    void animationFinished(DrawState state);
}
