package core.base;

/**
 * A route of the chart, linked into the cell list of its track.
 */
public class Cell {
  private Cell prev, next;

  /** Creates a cell and appends it to the cells of the track. */
  public Cell(Track track) {
    prev = track.last;
    if (prev == null) track.first = this;
    else prev.next = this;
    track.last = this;
  }

  public Cell next() {
    return next;
  }

  public Cell prev() {
    return prev;
  }
}
