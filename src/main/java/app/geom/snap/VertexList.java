package app.geom.snap;

import java.util.ArrayList;

/**
 * The ordered vertices of an edge; a vertex's cell is its index, -1 for none.
 */
class VertexList extends ArrayList {
    int cellOf(Object vertex) {
        return indexOf(vertex);
    }

    /**
     * Inserts before the cell; with no cell, at the end.
     */
    void insertBefore(Object vertex, int cell) {
        add(cell < 0 ? size() : cell, vertex);
    }

    /**
     * Inserts after the cell; with no cell, first.
     */
    void insertAfter(Object vertex, int cell) {
        add(cell + 1, vertex);
    }

    /**
     * The vertex at the path position (1 for the first vertex, 0 for the start), or null for none.
     */
    Object elementAt(int position) {
        return position > 0 && position <= size() ? get(position - 1) : null;
    }
}
