/*
 * Tests two Stepper implementations that move items into a Selector's buffer one call at a time,
 * where transferNext returns false while work remains and true once finished. CellIterator walks a
 * track's cells and PendingItems walks a list of tracks; the buffer is cleared between checks so
 * each assertion sees only the latest transfers.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import app.geom.model.Cell;
import app.geom.model.Track;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class StepperTest {
    @Test
    public void cellIteratorSkipsMarkedUnlessForcedAndResumes() {
        Selector s = new Selector();
        Track t = new Track(3);
        t.addCell(false);
        Cell forced = t.addCell(true);
        Cell last = t.addCell(false);
        // Marking 3 holds back the unforced cells: after two calls only the forced cell has
        // reached the buffer, and once the mark is cleared the next call moves the last cell and
        // reports completion.
        s.marked.set(3);
        Stepper it = new CellIterator(s, t);
        assertFalse(it.transferNext());
        assertFalse(it.transferNext());
        assertEquals(Arrays.asList(forced), s.buffer);
        s.buffer.clear();
        s.marked.clear(3);
        assertTrue(it.transferNext());
        assertEquals(Arrays.asList(last), s.buffer);
    }

    @Test
    public void pendingItemsTransfersEachTrackOnce() {
        Selector s = new Selector();
        Track a = new Track(0), b = new Track(1);
        Stepper p = new PendingItems(s, new ArrayList(Arrays.asList(a, b)));
        // Each track is moved once: two calls leave only a in the buffer, the third reports
        // completion, a further call transfers nothing, and an empty list reports completion at
        // once.
        assertFalse(p.transferNext());
        assertFalse(p.transferNext());
        assertEquals(Arrays.asList(a), s.buffer);
        s.buffer.clear();
        assertTrue(p.transferNext());
        s.buffer.clear();
        assertTrue(p.transferNext());
        assertTrue(s.buffer.isEmpty());
        assertTrue(new PendingItems(s, new ArrayList()).transferNext());
    }
}
