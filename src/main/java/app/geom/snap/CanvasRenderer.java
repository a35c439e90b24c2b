package app.geom.snap;

import app.geom.graph.NodeCursor;
import app.geom.graph.Track;
import app.geom.graph.TrackCursor;
import java.awt.Graphics2D;

/**
 * Renders a graph by visiting each edge's path, then each node's state, with a render delegate.
 */
class CanvasRenderer {
    /**
     * Edges are visited with their position, nodes with emphasis 1 when selected, else 0.
     */
    void render(Graphics2D g, Graph graph) {
        RenderVisitor visitor = new RenderDelegate(this);
        int index = 0;
        for (TrackCursor ec = graph.edgeCursor(); ec.valid(); ec.next()) {
            visitor.renderPath(g, index++, graph.getNodeRealizer(ec.current()));
        }
        for (NodeCursor nc = graph.nodeCursor(); nc.valid(); nc.next()) {
            Track node = nc.current();
            visitor.renderState(g, graph.isSelected(node) ? 1 : 0, graph.getEdgeRealizer(node));
        }
    }

    void paintRealizer(Graphics2D g, NodeRealizer realizer) {
        realizer.paint(g);
    }

    void paintState(Graphics2D g, DrawState state) {
        state.paint(g);
    }
}
