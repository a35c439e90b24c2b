package app.geom.snap;

import java.util.BitSet;
import java.util.LinkedList;

/**
 * Collects the cells and tracks that steppers hand over, in the queue {@code buffer}; {@code marked}
 * holds the indices of the marked owners.
 */
class Selector {
    final LinkedList buffer = new LinkedList();
    final BitSet marked = new BitSet();

    void transferCell(app.geom.model.Cell cell) {
        buffer.add(cell);
    }

    void transferTrack(app.geom.model.Track track) {
        buffer.add(track);
    }
}
