package core.base;

import java.util.List;

/**
 * A cursor over a list of cells: cell() gives the current cell without moving.
 */
public class TrackCursor extends TrackList {
  public TrackCursor(List cells) {
    super(cells);
  }

  public Cell cell() {
    return (Cell)items.get(index);
  }
}
