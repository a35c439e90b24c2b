package app.geom.anim;

/**
 * An animation: prepare, then update with progress from 0 to 1, then restore.
 */
public interface Animatable {
    void prepare();

    void update(double percent);

    void restore();

    long getKey();
}
