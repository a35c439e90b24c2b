package app.geom.snap;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Supplies the graph's edges, then its nodes, so nodes are painted over edges.
 */
class ItemList implements ItemSource {
    public Iterator items(Graph graph, int type) {
        ArrayList items = new ArrayList();
        if ((type & 1) != 0) {
            items.addAll(graph.edges);
        }
        if ((type & 2) != 0) {
            items.addAll(graph.nodes);
        }
        return items.iterator();
    }
}
