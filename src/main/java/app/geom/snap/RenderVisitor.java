package app.geom.snap;

import java.awt.Graphics2D;

/**
 * Visits the parts of a graph being rendered: each edge's path and each node's state.
 */
interface RenderVisitor {
    void renderPath(Graphics2D g2d, int index, NodeRealizer edge);

    void renderState(Graphics2D g2d, int emphasis, DrawState drawState);
}
