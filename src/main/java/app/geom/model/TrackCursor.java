/*
 * Walks the cell list of a track by index and sees cells added later; toFirst rewinds for another
 * pass, and ok must hold before current.
 */
package app.geom.model;

import java.util.List;

/**
 * Walks a list of cells.
 */
public class TrackCursor {
    private final List cells;
    private int index;

    TrackCursor(List cells) {
        this.cells = cells;
    }

    public void toFirst() {
        index = 0;
    }

    public boolean ok() {
        return index < cells.size();
    }

    public Cell current() {
        return (Cell) cells.get(index);
    }

    public void next() {
        index++;
    }
}
