/*
 * Steps through a node list held by reference, starting at index 0; valid must hold before
 * current, which casts each element to Track.
 */
package app.geom.graph;

import java.util.List;

/**
 * Walks the nodes of a graph.
 */
public class NodeCursor {
    private final List nodes;
    private int index;

    public NodeCursor(List nodes) {
        this.nodes = nodes;
    }

    public boolean valid() {
        return index < nodes.size();
    }

    public Track current() {
        return (Track) nodes.get(index);
    }

    public void next() {
        index++;
    }
}
