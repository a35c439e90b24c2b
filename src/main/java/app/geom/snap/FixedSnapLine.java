package app.geom.snap;

import app.geom.Point;
import java.awt.geom.Rectangle2D;

/**
 * Snap line that snaps onto a fixed snap line, spanning the range between the
 * positions given by the horizontal and vertical axes.
 */
class FixedSnapLine extends SnapLineBase {
    private final SnapLineConstraint snapLine;
    private final SnapContext context;

    FixedSnapLine(
            SnapContext context,
            double tolerance,
            Drawable closestPoints,
            boolean enabled,
            double priority,
            Object visualization,
            SnapLineConstraint snapLine) {
        super(tolerance, closestPoints, enabled, priority, visualization);
        this.context = context;
        this.snapLine = snapLine;
    }

    @Override
    public Drawable snapAlongLine(SnapQuery actual, Point snapTo) {
        double deltaY = snapTo.y-actual.getOrigin().y;
        double deltaX = snapTo.x-actual.getOrigin().x;

        // Zero-height rectangle between the two axis positions
        double minSnap = Math.min(
                SnapContext.horizontalAxis(context).position(deltaY),
                SnapContext.verticalAxis(context).position(deltaY));
        // Min and max keep the width non-negative whichever axis gives the larger position;
        // positions 5 and 2 give x 2, width 3.
        double maxSnap = Math.max(
                SnapContext.horizontalAxis(context).position(deltaY),
                SnapContext.verticalAxis(context).position(deltaY));
        // This offset becomes the rectangle's y coordinate, not its x.
        double offset = SnapContext.horizontalAxis(context).offset(deltaX);
        // The cast requires snapLine to be a RectangleSnapper at runtime; any other
        // SnapLineConstraint throws ClassCastException here.
        return ((RectangleSnapper) snapLine).snap(
                new Rectangle2D.Double(minSnap, offset, maxSnap-minSnap, 0));
    }
}
