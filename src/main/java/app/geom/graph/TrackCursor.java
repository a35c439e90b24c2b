/*
 * Steps through an edge list held by reference, starting at index 0; valid must hold before
 * current, which casts each element to Cell.
 */
package app.geom.graph;

import java.util.List;

/**
 * Walks the edges of a graph.
 */
public class TrackCursor {
    private final List edges;
    private int index;

    public TrackCursor(List edges) {
        this.edges = edges;
    }

    public boolean valid() {
        return index < edges.size();
    }

    public Cell current() {
        return (Cell) edges.get(index);
    }

    public void next() {
        index++;
    }
}
