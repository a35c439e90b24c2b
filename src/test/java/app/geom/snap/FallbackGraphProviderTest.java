/*
 * Checks FallbackGraphProvider, which answers geometry for a graph through a delegate. Nodes that
 * existed at construction get the delegate's answer unless the delegate throws; in that case, and
 * for nodes added later, the graph's own state is used. Bounds are the delegate's rectangle grown
 * only by items added after construction.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import Z.core.Track;
import app.geom.graph.Cell;
import app.geom.layout.NodeGeometry;
import java.awt.Rectangle;
import org.junit.Test;

public class FallbackGraphProviderTest {
    @Test
    public void delegateForOldItemsGraphOtherwise() {
        Graph graph = new Graph();
        final Track old = graph.createNode();
        final Track broken = graph.createNode();
        old.state.setLocation(-50, -50);
        broken.state.setLocation(50, 50);
        Graph delegate = new Graph() {
            public NodeGeometry getNodeGeometry(Object node) {
                if (node == broken) {
                    // Throwing for broken makes the provider fall back to that node's own
                    // location, x 50.
                    throw new NullPointerException();
                }
                return new NodeGeometry(7, 7, 7, 7);
            }

            public Rectangle computeBounds() {
                return new Rectangle(0, 0, 10, 10);
            }
        };
        FallbackGraphProvider p = new FallbackGraphProvider(graph, delegate);
        Track added = graph.createNode();
        added.state.setLocation(200, 200);
        Cell edge = graph.connect(broken, added);
        Curve curve = new Curve(graph.getNodeRealizer(edge));
        curve.addVertex(400, 100, null, 0);
        graph.setNodeRealizer(edge, curve);
        assertEquals(7, p.getNodeGeometry(old).getX(), 0);
        assertEquals(50, p.getNodeGeometry(broken).getX(), 0);
        assertEquals(200, p.getNodeGeometry(added).getX(), 0);
        // only items added after construction expand the delegate's bounds; the new edge reaches x = 400
        Rectangle bounds = p.computeBounds();
        // Height 230 is the added node at y 200 with height 30, and the width reaches the curve
        // vertex at x 400; y stays 0 because old at (-50, -50) is not counted.
        assertEquals(new Rectangle(0, 0, bounds.width, 230), bounds);
        assertTrue(bounds.width >= 400);
    }
}
