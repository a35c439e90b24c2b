package app.geom.snap;

import java.awt.Graphics2D;

/**
 * Paints the items of one source through its graph painter.
 */
abstract class ItemPainter {
    final GraphPainter owner;

    ItemPainter(GraphPainter owner) {
        this.owner = owner;
    }

    abstract ItemSource itemSource();

    void paintNode(Graphics2D g, NodeRealizer node) {
        owner.paintNodeRealizer(g, node);
    }

    void paintEdge(Graphics2D g, DrawState edge) {
        owner.paintEdgeRealizer(g, edge);
    }
}
