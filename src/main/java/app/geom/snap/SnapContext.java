package app.geom.snap;

/**
 * The two axes that snapping maps distances through.
 */
class SnapContext {
    private final Axis horizontal;
    private final Axis vertical;

    SnapContext(Axis horizontal, Axis vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    static Axis horizontalAxis(SnapContext context) {
        return context.horizontal;
    }

    static Axis verticalAxis(SnapContext context) {
        return context.vertical;
    }

    /**
     * One axis: a distance d maps to the offset d * scale and to the position origin + offset.
     */
    static final class Axis {
        private final double origin;
        private final double scale;

        Axis(double origin, double scale) {
            this.origin = origin;
            this.scale = scale;
        }

        double position(double d) {
            return origin + offset(d);
        }

        double offset(double d) {
            return d * scale;
        }
    }
}
