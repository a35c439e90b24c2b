package core.base;

import java.util.List;

/**
 * A cursor over a list of tracks (of cells in a TrackCursor): next() gives the
 * current track without moving.
 */
public class TrackList {
  final List items;
  int index;

  public TrackList(List tracks) {
    items = tracks;
  }

  public void reset() {
    index = 0;
  }

  public boolean hasNext() {
    return index < items.size();
  }

  public void advance() {
    index++;
  }

  public int size() {
    return items.size();
  }

  public Track next() {
    return (Track)items.get(index);
  }
}
