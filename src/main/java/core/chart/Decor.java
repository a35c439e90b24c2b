package core.chart;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The marks drawn on one track.
 */
public class Decor {
  /** The key of the chart's track map that holds the decor of each track. */
  public static final Object KEY = "decor";
  private final ArrayList entries = new ArrayList();

  /** Returns an iterator over the entries in the order they were added. */
  public Iterator entries() {
    return entries.iterator();
  }

  public void add(Mark mark, int count) {
    entries.add(new Entry(mark, count));
  }
}
