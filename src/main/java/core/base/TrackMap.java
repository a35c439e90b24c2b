package core.base;

import java.util.HashMap;

/**
 * Values of the chart kept per track.
 */
public class TrackMap {
  private final HashMap values = new HashMap();

  public Object get(Track track) {
    return values.get(track);
  }

  /** Returns true when the value of the track is Boolean.TRUE. */
  public boolean getBool(Track track) {
    return Boolean.TRUE.equals(values.get(track));
  }

  public void put(Track track, Object value) {
    values.put(track, value);
  }
}
