package app.geom.snap;

import java.awt.Graphics2D;

/**
 * Internal {@link app.geom.snap.ShapeBase}-derived class that paints no content.
 */
final class ShapeCopy extends ShapeBase {
    
    /**
     * Default constructor.
     */
    ShapeCopy(){}
    
    /**
     * Constructor used internally by {@link #createCopy}.
     */
    ShapeCopy(final NodeRealizer boxDescriptor) {
      super(boxDescriptor);
    }
    
    /**
     * Copies are ShapeCopy instances again, so they also paint no content.
     */
    public NodeRealizer createCopy(final NodeRealizer boxDescriptor) {
        return new ShapeCopy(boxDescriptor);
    }
    
    /**
     * Intentionally empty: this shape contributes no content of its own.
     */
    protected void paintContent(Graphics2D g) {
        // do nothing here
    }
}
