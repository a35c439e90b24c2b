package app.geom.model;

import java.util.ArrayList;

/**
 * A track with an index and the cells it owns.
 */
public class Track {
    private final int index;
    private final ArrayList cells = new ArrayList();

    public Track(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Adds a new cell owned by this track.
     */
    public Cell addCell(boolean forced) {
        Cell cell = new Cell(this, forced);
        cells.add(cell);
        return cell;
    }

    public TrackCursor cellCursor() {
        return new TrackCursor(cells);
    }
}
