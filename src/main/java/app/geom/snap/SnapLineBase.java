package app.geom.snap;

import app.geom.Point;

/**
 * A snap line: snaps a query along itself towards a point, within a tolerance.
 */
abstract class SnapLineBase {
    final double tolerance;
    final Drawable closestPoints;
    final boolean enabled;
    final double priority;
    final Object visualization;

    SnapLineBase(double tolerance, Drawable closestPoints, boolean enabled, double priority, Object visualization) {
        this.tolerance = tolerance;
        this.closestPoints = closestPoints;
        this.enabled = enabled;
        this.priority = priority;
        this.visualization = visualization;
    }

    /**
     * The result of snapping the query along this line towards the given point.
     */
    public abstract Drawable snapAlongLine(SnapQuery actual, Point snapTo);
}
