/*
 * Feeds the cells of a track into a selector: the constructor puts the cursor on the first cell,
 * and each transferNext call advances until the selector's buffer holds something or the cells run
 * out.
 */
package app.geom.snap;

import app.geom.model.TrackCursor;

/**
 * Internal helper class.
 */
final class CellIterator implements Stepper {
  private final TrackCursor cursor;
  private final Selector selector;

  CellIterator(Selector selector, app.geom.model.Track track) {
    this.selector = selector;
    cursor = track.cellCursor();
    cursor.toFirst();        
  }

  /*
   * (non-Javadoc)
   * @see app.geom.snap.Stepper#transferNext()
   */
  public boolean transferNext() {
    final boolean guard = DrawState.guard;
    if(guard && cursor.ok()) {
      return !selector.buffer.isEmpty();
    }
    // Marked cells that aren't forced are passed over without transfer, and the loop stops as soon
    // as a transfer leaves data in the buffer.
    while(cursor.ok() && selector.buffer.isEmpty()){
      final app.geom.model.Cell cell = cursor.current();
      // marked cells are skipped unless they are forced
      if(selector.marked.get(cell.getOwner().getIndex())&&!cell.isForced()) {
        cursor.next();    
        continue;
      }
      selector.transferCell(cell);
      cursor.next();
    }
    // True only once every cell has been visited; false means the buffer now has data and cells
    // may remain.
    return !cursor.ok();
  }
}
