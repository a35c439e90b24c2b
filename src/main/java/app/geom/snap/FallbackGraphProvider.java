/*
 * Serves node, edge and label geometry for a graph by routing each item. Items recorded when the
 * provider was built are sent to the delegate, and anything else goes to the graph itself. Because
 * membership is fixed at construction, items added to the graph later are answered by the graph.
 * computeBounds starts from the delegate's rectangle and widens it only by items outside that
 * snapshot.
 */
package app.geom.snap;

import app.geom.graph.NodeCursor;
import app.geom.graph.TrackCursor;
import app.geom.layout.EdgeGeometry;
import app.geom.layout.EdgeLabelGeometry;
import app.geom.layout.GraphProvider;
import app.geom.layout.NodeGeometry;
import app.geom.layout.NodeLabelGeometry;
import java.awt.Rectangle;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Takes the geometry of the items present at construction time from a delegate, and falls back to the
 * graph's own geometry for other items or when the delegate throws a NullPointerException.
 */
final class FallbackGraphProvider implements GraphProvider {
    /**
     * Used as sets. The keys are the items present at construction, the values are null, and only
     * containsKey is read. Weak keys let an entry disappear once its item is no longer reachable
     * elsewhere.
     */
    private final Map nodeKeys;
    private final Map edgeKeys;
    private final Graph graph;
    private final GraphProvider delegate;

    FallbackGraphProvider(Graph g, GraphProvider delegate) {
        boolean flag = DrawState.flag;
        this.graph = g;
        this.delegate = delegate;
        this.nodeKeys = new WeakHashMap();
        NodeCursor nc = g.nodeCursor();

        while(nc.valid()) {
            this.nodeKeys.put(nc.current(), null);
            nc.next();
            if (flag) {
                break;
            }
        }

        this.edgeKeys = new WeakHashMap();
        TrackCursor ec = g.edgeCursor();

        while(ec.valid()) {
            this.edgeKeys.put(ec.current(), null);
            ec.next();
            if (flag) {
                break;
            }
        }

    }

    /**
     * Items outside the snapshot skip the delegate entirely. A snapshot item whose delegate lookup
     * throws NullPointerException falls back to the graph, so callers get graph geometry instead
     * of the exception. The edge and label methods below repeat this pattern.
     */
    public NodeGeometry getNodeGeometry(Object node) {
        if (!this.nodeKeys.containsKey(node)) {
            return this.graph.getNodeGeometry(node);
        } else {
            try {
                return this.delegate.getNodeGeometry(node);
            } catch (NullPointerException e) {
                return this.graph.getNodeGeometry(node);
            }
        }
    }

    public EdgeGeometry getEdgeGeometry(Object edge) {
        if (!this.edgeKeys.containsKey(edge)) {
            return this.graph.getEdgeGeometry(edge);
        } else {
            try {
                return this.delegate.getEdgeGeometry(edge);
            } catch (NullPointerException e) {
                return this.graph.getEdgeGeometry(edge);
            }
        }
    }

    /**
     * Returns the whole label array from whichever source answers, so a node gets all of its
     * labels from the delegate or all from the graph, never a mix.
     */
    public NodeLabelGeometry[] getNodeLabels(Object node) {
        if (!this.nodeKeys.containsKey(node)) {
            return this.graph.getNodeLabels(node);
        } else {
            try {
                return this.delegate.getNodeLabels(node);
            } catch (NullPointerException e) {
                return this.graph.getNodeLabels(node);
            }
        }
    }

    public EdgeLabelGeometry[] getEdgeLabels(Object edge) {
        if (!this.edgeKeys.containsKey(edge)) {
            return this.graph.getEdgeLabels(edge);
        } else {
            try {
                return this.delegate.getEdgeLabels(edge);
            } catch (NullPointerException e) {
                return this.graph.getEdgeLabels(edge);
            }
        }
    }

    public Rectangle computeBounds() {
        boolean flag = DrawState.flag;
        // The rectangle returned by the delegate is expanded in place and then returned.
        // Nodes take getEdgeRealizer (a node's DrawState) and edges getNodeRealizer (an edge's path).
        Rectangle bounds = this.delegate.computeBounds();
        NodeCursor nc = this.graph.nodeCursor();

        while(nc.valid()) {
            if (flag) {
                break;
            }
            // Nodes recorded in the snapshot add nothing here, so a node is counted once: by the
            // delegate's rectangle or by this loop.
            if (!this.nodeKeys.containsKey(nc.current())) {
                this.graph.getEdgeRealizer(nc.current()).expandBounds(bounds);
            }

            nc.next();
        }

        TrackCursor ec = this.graph.edgeCursor();

        while(ec.valid()) {
            // The same rule holds for edges: only edges missing from the snapshot widen the
            // rectangle.
            if (!this.edgeKeys.containsKey(ec.current())) {
                this.graph.getNodeRealizer(ec.current()).expandBounds(bounds);
            }

            ec.next();
            if (flag) {
                break;
            }
        }

        return bounds;
    }
}
