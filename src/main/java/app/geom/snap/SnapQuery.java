package app.geom.snap;

import app.geom.Point;

/**
 * A snap request: the point that is being snapped from.
 */
class SnapQuery {
    private final Point origin;

    SnapQuery(Point origin) {
        this.origin = origin;
    }

    Point getOrigin() {
        return origin;
    }
}
