package chart.axis;

/**
 * A side of a blocked rectangle met by the band sweep at sweep coordinate a,
 * with the rectangle's range on the other axis. Sorts by a.
 */
final class Edge implements Comparable {
  private final double a, from, to;
  private final Edge opposite; // the start edge of an end edge

  /** A start edge at a over the range from..to; token is unused. */
  Edge(double a, double from, double to, Object token) {
    this.a = a;
    this.from = from;
    this.to = to;
    this.opposite = null;
  }

  /** The end edge at a of the start edge opposite; token is unused. */
  Edge(double a, Edge opposite, Object token) {
    this.a = a;
    this.from = opposite.from;
    this.to = opposite.to;
    this.opposite = opposite;
  }

  /** Returns the sweep coordinate. */
  static double high(Edge e) {
    return e.a;
  }

  /** Returns the start of the range. */
  static double low(Edge e) {
    return e.from;
  }

  /** Returns the end of the range. */
  static double pos(Edge e) {
    return e.to;
  }

  static boolean isStart(Edge e) {
    return e.opposite == null;
  }

  static Edge opposite(Edge e) {
    return e.opposite;
  }

  public int compareTo(Object o) {
    return Double.compare(a, ((Edge)o).a);
  }
}
