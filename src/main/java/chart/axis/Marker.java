package chart.axis;

/**
 * The start or end of a stretch at pos. Sorts by pos.
 */
final class Marker implements Comparable {
  final double pos;
  final boolean start;

  /** The token is unused. */
  Marker(double pos, boolean start, Object token) {
    this.pos = pos;
    this.start = start;
  }

  public int compareTo(Object o) {
    return Double.compare(pos, ((Marker)o).pos);
  }
}
