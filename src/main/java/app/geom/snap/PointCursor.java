/*
 * Walks a vertex list front to back by index, where ok() stays true while the index is in range
 * and next() advances it.
 */
package app.geom.snap;

import java.util.List;

/**
 * Walks the vertices of an edge in order.
 */
public class PointCursor {
    private final List vertices;
    private int index;

    PointCursor(List vertices) {
        this.vertices = vertices;
    }

    public boolean ok() {
        return index < vertices.size();
    }

    /**
     * Call only while ok() holds.
     */
    public Vertex current() {
        return (Vertex) vertices.get(index);
    }

    public void next() {
        index++;
    }
}
