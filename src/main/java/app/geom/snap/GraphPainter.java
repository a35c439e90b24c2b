/*
 * Paints a graph's nodes or edges, limited to those whose bounds meet the clip region. paintNodes
 * and paintEdges each choose an item painter whose ItemSource yields the items. paintItems walks
 * those items, turns each Cell into a NodeRealizer and each Track into a DrawState, and skips any
 * outside the clip. When a user object is set, each item is painted inside a synchronized block on
 * that object, which serializes painting with other code that locks on it.
 */
package app.geom.snap;

import app.geom.graph.Cell;
import app.geom.graph.Track;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

public class GraphPainter implements Painter {
    /**
     * The node and edge sources supply the items to paint, and both setters reject null.
     */
    private ItemSource nodeSource;
    private ItemSource edgeSource;
    /**
     * When non-null, this switches paintItems to the locked loop and serves as the lock for every
     * item.
     */
    private Object userObject;

    public GraphPainter() {
        this(new ItemList(), new ItemList());
    }

    public GraphPainter(ItemSource nodes, ItemSource edges) {
        this.nodeSource = nodes;
        this.edgeSource = edges;
    }

    public ItemSource getNodeSource() {
        return nodeSource;
    }

    public void setNodeSource(ItemSource nodeSource) {
        if (nodeSource == null) {
            throw new IllegalArgumentException("null");
        }
        this.nodeSource = nodeSource;
    }

    public ItemSource getEdgeSource() {
        return edgeSource;
    }

    public void setEdgeSource(ItemSource edgeSource) {
        if (edgeSource == null) {
            throw new IllegalArgumentException("null");
        }
        this.edgeSource = edgeSource;
    }

    public void paintNodes(Graphics2D g, Graph graph) {
        paintItems(g, graph, new NodeItemPainter(this, null));
    }

    public void paintEdges(Graphics2D g, Graph graph) {
        paintItems(g, graph, new EdgeItemPainter(this, null));
    }

    private void paintItems(Graphics2D g, Graph graph, ItemPainter painter) {
        boolean flag = DrawState.flag;
        // A null clip means no clipping is set, so the graph's full computed bounds act as the
        // visible region.
        Rectangle clipBounds = g.getClipBounds();
        if (clipBounds == null) {
            clipBounds = graph.computeBounds();
        }

        // Passed unchanged to ItemSource.items for both the node pass and the edge pass.
        int sourceType = 3;
        ItemSource itemSource = painter.itemSource();
        // Without a user object, this first loop paints items and returns when the iterator runs
        // out. The locked loop below is reached when a user object is set.
        if (!this.hasUserObject()) {
            Iterator iterator = itemSource.items(graph, sourceType);
            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }
                Object item = iterator.next();
                if (item instanceof Cell) {
                    NodeRealizer node = graph.getNodeRealizer((Cell) item);
                    // Off-clip nodes are dropped before the painter is called. Nodes are tested by
                    // the realizer itself, while edges go through intersectsEdge.
                    if (!this.intersectsNode(node, clipBounds)) {
                        continue;
                    }
                    painter.paintNode(g, node);
                    if (!flag) {
                        continue;
                    }
                }
                if (item instanceof Track) {
                    DrawState edge = graph.getEdgeRealizer((Track) item);
                    if (this.intersectsEdge(edge, clipBounds)) {
                        painter.paintEdge(g, edge);
                        if (flag) {
                            break;
                        }
                    }
                }
            }
        }

        // with a user object set, every item is painted while holding its lock
        Iterator iterator = itemSource.items(graph, sourceType);
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof Cell) {
                Cell cell = (Cell) item;
                NodeRealizer node = graph.getNodeRealizer(cell);
                // Here lockFor yields the user object, so every item shares one lock. The lock is
                // taken and released per item rather than once per pass, so other threads can run
                // between items.
                synchronized (this.lockFor(cell)) {
                    if (this.intersectsNode(node, clipBounds)) {
                        painter.paintNode(g, node);
                    }
                    continue;
                }
            }
            if (item instanceof Track) {
                Track track = (Track) item;
                DrawState edge = graph.getEdgeRealizer(track);
                synchronized (this.lockFor(track)) {
                    if (this.intersectsEdge(edge, clipBounds)) {
                        painter.paintEdge(g, edge);
                    }
                }
            }
        }
    }

    protected void paintNodeRealizer(Graphics2D g, NodeRealizer node) {
        node.paint(g);
    }

    protected void paintEdgeRealizer(Graphics2D g, DrawState edge) {
        edge.paint(g);
    }

    protected void paintNodeRealizerSloppy(Graphics2D g, NodeRealizer node) {
        node.paintSloppy(g);
    }

    protected void paintEdgeRealizerSloppy(Graphics2D g, DrawState edge) {
        edge.paintSloppy(g);
    }

    /**
     * The reused scratch rectangle is reset to a negative size so it starts empty. That way it
     * holds only this edge's bounds after expandBounds, not values from an earlier call, before it
     * is tested against the region.
     */
    protected boolean intersectsEdge(DrawState edge, Rectangle2D region) {
        Rectangle2D.Double temp = Scratch.get().bounds;
        temp.width = -1.0D;
        temp.height = -1.0D;
        edge.expandBounds(temp);
        return temp.intersects(region.getX(), region.getY(), region.getWidth(), region.getHeight());
    }

    protected boolean intersectsNode(NodeRealizer node, Rectangle2D region) {
        return node.intersects(region);
    }

    public Object getUserObject() {
        return this.userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    protected boolean hasUserObject() {
        return this.getUserObject() != null;
    }

    /**
     * Returns the user object when set and the item otherwise; the Cell and Track overloads behave
     * the same.
     */
    protected Object lockFor(Cell item) {
        Object lockObject = this.getUserObject();
        return lockObject == null ? item : lockObject;
    }

    protected Object lockFor(Track item) {
        Object lockObject = this.getUserObject();
        return lockObject == null ? item : lockObject;
    }
}
