/*
 * Tests BandLayout.compute, which sweeps a chart's bounds vertically or horizontally and emits
 * free rectangles around placed tracks and routed cell paths. sweep collects every emitted
 * rectangle through an overridden emit and checks them against the blocked areas and the expected
 * free area, while the tests vary the PlotContext flags, a flags track map and the routes.
 */
package chart.axis;

import static org.junit.Assert.*;

import core.base.*;
import core.chart.*;
import core.chart.props.Props;
import java.awt.geom.Rectangle2D;
import java.util.*;
import org.junit.Test;

public class BandLayoutTest {
  Chart chart = new Chart();
  Track box = new Track();
  List none = new ArrayList(), boxes = Arrays.asList(box);

  static Rectangle2D r(double x, double y, double w, double h) {
    return new Rectangle2D.Double(x, y, w, h);
  }

  // Sweeps the bounds 0..100 and checks that the bands are disjoint, miss the blocked
  // rectangles and fill the rest: the bounds' own edges lie one unit outside them on
  // both sweep sides, so the filled space is 102 by 100.
  void sweep(boolean v, PlotContext plot, List bx, List routes, double area,
      Rectangle2D... blocked) {
    final ArrayList out = new ArrayList();
    BandLayout.compute(new BandLayout(plot) {
      protected void emit(double x, double y, double w, double h) {
        out.add(r(x, y, w, h));
      }
    }, chart, v, r(0, 0, 100, 100), new TrackList(bx), new TrackCursor(routes));
    // all widens the bounds across the sweep: along x for a vertical sweep, along y for a
    // horizontal one.
    Rectangle2D all = v ? r(-1, 0, 102, 100) : r(0, -1, 100, 102);
    double sum = 0;
    for (int i = 0; i < out.size(); i++) {
      Rectangle2D b = (Rectangle2D)out.get(i);
      sum += b.getWidth() * b.getHeight();
      assertTrue(all.contains(b));
      for (int j = 0; j < i; j++) assertFalse(b.intersects((Rectangle2D)out.get(j)));
      for (int j = 0; j < blocked.length; j++) assertFalse(b.intersects(blocked[j]));
    }
    // Since the bands are disjoint and lie inside all, a total equal to the expected area means no
    // free space was left out.
    assertEquals(area, sum, 1e-9);
  }

  @Test
  public void boxAndFlaggedBox() {
    chart.place(box, new Box(40, 40, 20, 20), null);
    PlotContext plot = new PlotContext(2, 0, 1, false, false, false);
    Rectangle2D grown = r(33, 33, 34, 34); // extent: gap 2 + padding 5
    // The free area is 102 × 100 = 10200 minus the 34 by 34 grown box, the same in both
    // directions.
    sweep(true, plot, boxes, none, 10200 - 34 * 34, grown);
    sweep(false, plot, boxes, none, 10200 - 34 * 34, grown);
    TrackMap flags = new TrackMap();
    flags.put(box, Boolean.TRUE);
    chart.putTrackMap(Props.FLAGS, flags);
    Rectangle2D top = r(38, 38, 24, 4), bottom = r(38, 58, 24, 4);
    // Once the box is flagged, only two 24 by 4 strips of 96 are blocked: top and bottom for a
    // vertical sweep, left and right for a horizontal one.
    sweep(true, plot, boxes, none, 10200 - 2 * 96, top, bottom);
    sweep(false, plot, boxes, none, 10200 - 2 * 96, r(38, 38, 4, 24), r(58, 38, 4, 24));
    plot = new PlotContext(2, 0, 1, false, false, true); // stacked: all sides
    // The four strips of 96 overlap in four 4 by 4 corners, so 4 × 96 − 4 × 16 = 320 is blocked.
    sweep(true, plot, boxes, none, 10200 - 320, top, bottom, r(38, 38, 4, 24));
  }

  @Test
  public void routesAndEmptyInputs() {
    Cell c = new Cell(box);
    chart.setPath(c, new double[] {10, 50, 90, 50, 90, 90});
    List routes = Arrays.asList(c);
    Rectangle2D across = r(8, 48, 84, 4);
    // The path's segments grow by 2 into an 84 by 4 and a 4 by 44 strip that share a 4 by 4
    // corner, so 336 + 176 − 16 = 496 is blocked.
    sweep(true, new PlotContext(2, 0, 1, false, false, false), none, routes,
        10200 - 496, across, r(88, 48, 4, 44));
    // routing: the segment along the vertical bands does not block them
    sweep(true, new PlotContext(2, 0, 1, false, true, false), none, routes,
        10200 - 336, across);
    // With nothing placed and no routes, no band is emitted at all.
    sweep(true, new PlotContext(2, 0, 1, false, false, false), none, none, 0);
  }
}
