package app.geom.snap;

import java.awt.Graphics2D;

/**
 * Paints a graph for a view.
 */
interface Painter {
    void paintNodes(Graphics2D g, Graph graph);
}
