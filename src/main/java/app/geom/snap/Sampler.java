package app.geom.snap;

/**
 * The port offset of an edge end: points at the centre of a state, moved by the offset.
 */
public class Sampler {
    private final double dx;
    private final double dy;

    Sampler(double dx, double dy) {
        this.dx = dx;
        this.dy = dy;
    }

    double xOf(DrawState state) {
        return state.getX() + state.getWidth() / 2 + dx;
    }

    double yOf(DrawState state) {
        return state.getY() + state.getHeight() / 2 + dy;
    }
}
