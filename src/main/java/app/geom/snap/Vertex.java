package app.geom.snap;

/**
 * A point that an edge path passes through.
 */
public class Vertex {
    private final double x;
    private final double y;

    Vertex(NodeRealizer owner, double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
