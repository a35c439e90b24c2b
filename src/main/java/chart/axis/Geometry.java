package chart.axis;

import core.chart.Box;
import core.geom.Point;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Geometry helpers of the band layout and the tick generator. Tick values lie
 * on the whole-number grid.
 */
final class Geometry {
  static final double EPSILON = 1e-6;

  private Geometry() {
  }

  /** Returns the points of a path given as x, y pairs. */
  static Point[] toPoints(double[] xy) {
    Point[] pp = new Point[xy.length / 2];
    for (int i = 0; i < pp.length; i++) pp[i] = new Point(xy[2 * i], xy[2 * i + 1]);
    return pp;
  }

  /** True when a and b are more than EPSILON apart. */
  static boolean validSpan(double a, double b) {
    return Math.abs(b - a) > EPSILON;
  }

  /** True when p and q are apart in x or in y. */
  static boolean validSpan(Point p, Point q) {
    return validSpan(p.x, q.x) || validSpan(p.y, q.y);
  }

  /** Returns the segment's bounding rectangle grown by gap on each side. */
  static Rectangle2D segmentRect(Segment s, double gap) {
    return boxRect(Math.min(s.x1(), s.x2()), Math.min(s.y1(), s.y2()), 
        Math.abs(s.x2() - s.x1()), Math.abs(s.y2() - s.y1()), gap);
  }

  /** Returns the rectangle grown by extent on each side. */
  static Rectangle2D boxRect(double x, double y, double width, double height,
      double extent) {
    return new Rectangle2D.Double(x - extent, y - extent, width + 2 * extent,
        height + 2 * extent);
  }

  /** Returns the sides of the box clockwise: top, right, bottom, left. */
  static Segment[] segmentsOf(Box box) {
    double x = box.getX(), y = box.getY();
    double x2 = x + box.getWidth(), y2 = y + box.getHeight();
    return new Segment[] {new Segment(x, y, x2, y), new Segment(x2, y, x2, y2),
        new Segment(x2, y2, x, y2), new Segment(x, y2, x, y)};
  }

  /** Returns the first or the last segment of the path, or null for fewer than two points. */
  static Segment pathSegment(double[] xy, boolean first) {
    Point[] pp = toPoints(xy);
    if (pp.length < 2) return null;
    int i = first ? 0 : pp.length - 2;
    return new Segment(pp[i].x, pp[i].y, pp[i + 1].x, pp[i + 1].y);
  }

  /** Returns the segment running from its smaller end (by x, then y). */
  static Segment normalized(Segment s) {
    if (s.x1() < s.x2() || s.x1() == s.x2() && s.y1() <= s.y2()) return s;
    return new Segment(s.x2(), s.y2(), s.x1(), s.y1());
  }

  /**
   * Returns y when horizontal is true, else x: horizontal is the callers' flag
   * of a side with equal x values, whose values run along y.
   */
  static double coord(Point p, boolean horizontal) {
    return horizontal ? p.y : p.x;
  }

  /** The same as coord, for a point that is not a segment's end. */
  static double pointCoord(Point p, boolean horizontal) {
    return coord(p, horizontal);
  }

  /** Returns the grid value nearest to v. */
  static double nearest(double v) {
    return Math.floor(v + 0.5);
  }

  /** Snaps v to the grid. */
  static double snap(double v) {
    return nearest(v);
  }

  /** Returns the first grid value not below v. */
  static double ceilStep(double v) {
    return Math.ceil(v);
  }

  /** Returns the last grid value not above v. */
  static double floorStep(double v) {
    return Math.floor(v);
  }

  /**
   * Returns the sorted values along the normalized axis-parallel side where
   * the segments meet it; segments parallel to the side are left out.
   */
  static double[] gapsAlong(Segment side, ArrayList segments) {
    boolean h = side.x1() == side.x2();
    double at = coord(side.start(), !h);
    double[] found = new double[segments.size()];
    int n = 0;
    for (int i = 0; i < found.length; i++) {
      Segment s = (Segment)segments.get(i);
      double a1 = coord(s.start(), !h), a2 = coord(s.end(), !h);
      if (!validSpan(a1, a2) || (at - a1) * (at - a2) > 0) continue;
      double b1 = coord(s.start(), h), b2 = coord(s.end(), h);
      double v = nearest(b1 + (at - a1) / (a2 - a1) * (b2 - b1));
      if (coord(side.start(), h) <= v && v <= coord(side.end(), h)) found[n++] = v;
    }
    found = Arrays.copyOf(found, n);
    Arrays.sort(found);
    return found;
  }

  /**
   * Returns the value of the grid zeroAt + k * unit nearest to v, at or above
   * v when up is true, at or below it otherwise.
   */
  static double alignBound(double v, int zeroAt, int unit, boolean up) {
    double k = (v - zeroAt) / unit;
    return zeroAt + (up ? Math.ceil(k) : Math.floor(k)) * unit;
  }

  /**
   * Returns the value of the grid zeroAt + k * unit nearest to the anchor,
   * kept within the grid values first..last; NaN when last < first.
   */
  static double alignAnchor(double anchor, int zeroAt, int unit, double first,
      double last) {
    if (last < first) return Double.NaN;
    double a = zeroAt + nearest((anchor - zeroAt) / unit) * unit;
    return Math.max(first, Math.min(last, a));
  }
}
