/*
 * Holds the nodes, edges, selection, groups and views of one graph, and serves their geometry
 * through GraphProvider. Nodes and edges sit in insertion-ordered lists that the cursors and
 * iterators walk directly. Each edge's realizer holds the same state objects as its two end nodes,
 * so moving a node moves the ends of its edges. Changes can be batched with beginUpdate and
 * endUpdate, and update asks every registered view to repaint.
 */
package app.geom.snap;

import app.geom.graph.Cell;
import app.geom.graph.NodeCursor;
import app.geom.graph.Track;
import app.geom.graph.TrackCursor;
import app.geom.layout.EdgeGeometry;
import app.geom.layout.EdgeLabelGeometry;
import app.geom.layout.GraphProvider;
import app.geom.layout.NodeGeometry;
import app.geom.layout.NodeLabelGeometry;
import Z.B.group.TrackGroup;
import Z.core.TrackCounts;
import Z.core.TrackIterator;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * A graph of nodes and edges with its selection, its groups and the views that show it.
 */
public class Graph implements GraphProvider {
    /**
     * Insertion order is kept, and other classes find a node by its position in this list, so
     * removing or reordering entries shifts those positions.
     */
    final ArrayList nodes = new ArrayList();
    final ArrayList edges = new ArrayList();
    final ArrayList views = new ArrayList();
    private final HashSet selection = new HashSet();
    private final TrackGroup groups = new TrackGroup();
    private int updateDepth;

    /**
     * Adds a node with a state of its own.
     */
    public Z.core.Track createNode() {
        // Each new node gets a fresh default state: a 30 by 30 light grey box at the origin.
        Z.core.Track node = new Z.core.Track(new DrawState());
        nodes.add(node);
        return node;
    }

    /**
     * Adds an edge whose realizer runs from a's state to b's.
     */
    public Cell connect(Track a, Track b) {
        // The realizer keeps the two nodes' own state objects rather than copies, so later moves
        // of either node reach the edge.
        Cell edge = new Cell(new NodeRealizer(a.state, b.state));
        edges.add(edge);
        return edge;
    }

    public TrackIterator nodes() {
        return new TrackIterator(nodes);
    }

    public NodeCursor nodeCursor() {
        return new NodeCursor(nodes);
    }

    public TrackCursor edgeCursor() {
        return new TrackCursor(edges);
    }

    /**
     * The state of a node.
     */
    public DrawState getEdgeRealizer(Track node) {
        return node.state;
    }

    /**
     * The realizer of an edge.
     */
    public NodeRealizer getNodeRealizer(Cell edge) {
        return edge.realizer;
    }

    public void setNodeRealizer(Cell edge, NodeRealizer realizer) {
        edge.realizer = realizer;
    }

    public boolean isSelected(Track node) {
        return selection.contains(node);
    }

    public void setSelected(Track node, boolean selected) {
        if (selected) {
            selection.add(node);
        } else {
            selection.remove(node);
        }
    }

    public void clearSelection() {
        selection.clear();
    }

    public TrackGroup getGroups() {
        return groups;
    }

    public TrackCounts createCounts() {
        return new TrackCounts();
    }

    /**
     * Opens a batch of changes; the views are updated once the outermost batch ends.
     */
    public void beginUpdate() {
        updateDepth++;
    }

    public void endUpdate() {
        // Each call must pair with an earlier beginUpdate; the views repaint only when the count
        // comes back to exactly 0, so nested batches repaint once.
        if (--updateDepth == 0) {
            update();
        }
    }

    /**
     * Tells the views to repaint.
     */
    public void update() {
        for (int i = 0; i < views.size(); i++) {
            ((Viewport) views.get(i)).repaint();
        }
    }

    public NodeGeometry getNodeGeometry(Object node) {
        DrawState s = ((Track) node).state;
        return new NodeGeometry(s.getX(), s.getY(), s.getWidth(), s.getHeight());
    }

    public EdgeGeometry getEdgeGeometry(Object edge) {
        NodeRealizer r = ((Cell) edge).realizer;
        // The path is built only on demand, so it is rebuilt here because an end state may have
        // moved since the last build.
        r.rebuildPath();
        return new EdgeGeometry(r.path);
    }

    /**
     * The graph has no labels.
     */
    public NodeLabelGeometry[] getNodeLabels(Object node) {
        return new NodeLabelGeometry[0];
    }

    public EdgeLabelGeometry[] getEdgeLabels(Object edge) {
        return new EdgeLabelGeometry[0];
    }

    public Rectangle computeBounds() {
        // A negative width marks the rectangle empty, so the first box is taken as it is: one node
        // at (10, 20), 30 by 30, gives 10, 20, 30, 30; an empty graph returns this size -1
        // rectangle.
        Rectangle bounds = new Rectangle(0, 0, -1, -1);
        for (int i = 0; i < nodes.size(); i++) {
            ((Track) nodes.get(i)).state.expandBounds(bounds);
        }
        // Edges come after the nodes; each rebuilds its path before adding its bounds, so the
        // result covers where the states are now.
        for (int i = 0; i < edges.size(); i++) {
            ((Cell) edges.get(i)).realizer.expandBounds(bounds);
        }
        return bounds;
    }
}
