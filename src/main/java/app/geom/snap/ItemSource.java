package app.geom.snap;

import java.util.Iterator;

/**
 * Supplies the items of a graph to paint.
 */
public interface ItemSource {
    /**
     * The items of the given types: 1 for the edges, 2 for the nodes, 3 for both.
     */
    Iterator items(Graph graph, int type);
}
