package app.geom.snap;

import java.awt.geom.AffineTransform;

/**
 * Holds the transform that replaces the viewport mapping on a Graphics2D (may be null: none).
 */
class TransformHolder {
    private final AffineTransform transform;

    TransformHolder(AffineTransform transform) {
        this.transform = transform;
    }

    AffineTransform getTransform() {
        return transform;
    }
}
