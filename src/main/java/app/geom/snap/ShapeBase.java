package app.geom.snap;

import java.awt.Graphics2D;

/**
 * An edge realizer that paints its path and then content of its own.
 */
abstract class ShapeBase extends NodeRealizer {
    ShapeBase() {
    }

    ShapeBase(NodeRealizer other) {
        super(other);
    }

    public void paint(Graphics2D g) {
        super.paint(g);
        paintContent(g);
    }

    protected abstract void paintContent(Graphics2D g);
}
