package app.geom.snap;

import java.util.ArrayList;

/**
 * The base of an anchored handle: looks up the anchor node by its position in the graph and
 * holds the handles.
 */
abstract class AnchoredBase {
    final NodeLookup lookup;
    final int key;
    final ArrayList handles = new ArrayList();

    /**
     * The anchor is the node at position location; the groups are not needed to find it.
     */
    AnchoredBase(Graph graph, Z.B.group.TrackGroup groups, int location) {
        lookup = new NodeLookup(graph);
        key = location;
    }

    /**
     * Finds a graph's nodes by their position.
     */
    static final class NodeLookup {
        private final Graph graph;

        NodeLookup(Graph graph) {
            this.graph = graph;
        }

        Z.core.Track find(int position) {
            return (Z.core.Track) graph.nodes.get(position);
        }
    }
}
