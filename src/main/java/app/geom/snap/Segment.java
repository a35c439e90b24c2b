package app.geom.snap;

/**
 * One cubic piece of a spline: a + b t + c t^2 + d t^3.
 */
final class Segment {
    private final double a;
    private final double b;
    private final double c;
    private final double d;

    Segment(double a, double b, double c, double d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    double valueAt(double t) {
        return a + t * (b + t * (c + t * d));
    }
}
