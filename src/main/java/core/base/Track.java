package core.base;

/**
 * A chart item (a box of the chart) with the doubly linked list of its cells.
 */
public class Track {
  Cell first, last;

  public Cell first() {
    return first;
  }

  public Cell last() {
    return last;
  }
}
