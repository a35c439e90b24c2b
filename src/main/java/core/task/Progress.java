package core.task;

import core.chart.Chart;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Counts the steps of the work done on a chart.
 */
public class Progress {
  private static final Map all = new WeakHashMap();
  private int steps;

  private Progress() {
  }

  /** Returns the progress of the chart, the same one on every call. */
  public static Progress of(Chart chart) {
    Progress p = (Progress)all.get(chart);
    if (p == null) all.put(chart, p = new Progress());
    return p;
  }

  public void step() {
    steps++;
  }

  public int getSteps() {
    return steps;
  }
}
