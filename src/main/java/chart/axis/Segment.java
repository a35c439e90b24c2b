/*
 * Holds an immutable segment between two end points, read either as four coordinates or as Point
 * objects that start() and end() build fresh from those coordinates.
 */
package chart.axis;

import core.geom.Point;

/**
 * A line segment from (x1, y1) to (x2, y2).
 */
final class Segment {
  private final double x1, y1, x2, y2;

  Segment(double x1, double y1, double x2, double y2) {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  double x1() {
    return x1;
  }

  double y1() {
    return y1;
  }

  double x2() {
    return x2;
  }

  double y2() {
    return y2;
  }

  /**
   * Builds a new Point on every call from the stored coordinates.
   */
  Point start() {
    return new Point(x1, y1);
  }

  Point end() {
    return new Point(x2, y2);
  }
}
