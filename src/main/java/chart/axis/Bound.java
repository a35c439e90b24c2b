package chart.axis;

/**
 * From position on the range axis on, free space starts at sweep coordinate
 * value. Sorts by position.
 */
final class Bound implements Comparable {
  final double position, value;

  /** The token is unused. */
  Bound(double position, double value, Object token) {
    this.position = position;
    this.value = value;
  }

  public int compareTo(Object o) {
    return Double.compare(position, ((Bound)o).position);
  }
}
