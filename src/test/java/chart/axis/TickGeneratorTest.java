/*
 * Tests TickGenerator, built from a ChartStyle with a step and an auto flag, in two roles:
 * generateTicks and countTicks produce tick values over a range, and applyStyles adds tick marks
 * to each track's Decor for the cells on an Axis. An even-steps flag set through a static setter
 * changes which values come out and in what order.
 */
package chart.axis;

import static org.junit.Assert.*;

import core.base.*;
import core.chart.*;
import core.geom.Point;
import java.util.*;
import org.junit.Test;

public class TickGeneratorTest {
  /**
   * Only the step and the auto flag vary; the other ChartStyle arguments stay fixed.
   */
  static TickGenerator gen(int step, boolean auto, boolean even) {
    TickGenerator g = new TickGenerator(new ChartStyle(step, 1, auto, 0, 0));
    TickGenerator.setEvenSteps(g, even);
    return g;
  }

  static List ticks(boolean auto, boolean even, int count, double min, double max) {
    return gen(2, auto, even).generateTicks(count, min, max, false);
  }

  /**
   * Boxes each value as a Double so the list compares equal to generated ticks.
   */
  static List list(double... v) {
    ArrayList l = new ArrayList();
    for (int i = 0; i < v.length; i++) l.add(new Double(v[i]));
    return l;
  }

  @Test
  public void ticksAndCounts() {
    // With even steps, step 2 over 0..10 gives the odd values outward from the centre 5, lower
    // side first when auto is on and upper side first when off; without it the ticks run 0 to 8 in
    // order.
    assertEquals(list(5, 3, 7, 1, 9), ticks(true, true, 5, 0, 10));
    assertEquals(list(0, 2, 4, 6, 8), ticks(true, false, 5, 0, 10));
    assertEquals(list(5, 7, 3, 9, 1), ticks(false, true, 5, 0, 10));
    assertEquals(list(0, 2, 4, 6, 8), ticks(false, false, 5, 0, 10));
    // The count caps the result: 1 gives only 0, while 0 and a reversed range give none.
    assertEquals(list(0), ticks(false, false, 1, 0, 10));
    assertEquals(list(), ticks(true, true, 5, 10, 0));
    assertEquals(list(), ticks(false, false, 0, 0, 10));
    assertEquals(5, gen(2, true, true).countTicks(0, 10, false));
    assertEquals(3, gen(3, false, true).countTicks(0, 10, false));
  }

  /**
   * Lists the marks of the Decor stored for t under Decor.KEY, in the order its entries iterate.
   */
  static List marks(Chart chart, Track t) {
    ArrayList l = new ArrayList();
    Iterator i = ((Decor)chart.getTrackMap(Decor.KEY).get(t)).entries();
    while (i.hasNext()) l.add(((Entry)i.next()).mark());
    return l;
  }

  @Test
  public void applyStyles() {
    Chart chart = new Chart();
    Track a = new Track(), b = new Track();
    Cell c = new Cell(a);
    chart.setPath(c, new double[] {50, 25, 50, -10}); // leaves a through the top at 50
    chart.setPath(new Cell(a), new double[] {20, 25, 20, 60});
    chart.setPath(new Cell(b), new double[] {0, 0, 1, 1});
    chart.place(a, new Box(0, 0, 100, 50), new Point(0, 0));
    chart.place(b, new Box(0, 0, 10, 10), new Point(0, 0));
    Mark flag = new Mark(0, 0, 0, 1, true), top = Mark.of(0, 0, 1, 1);
    Axis axis = new Axis(chart, Arrays.asList(a, b));
    for (int i = 0; i < 2; i++) {
      Decor d = new Decor();
      d.add(flag, 1);
      d.add(top, 1);
      axis.setDecor(i == 0 ? a : b, d);
    }
    // Both tracks start with the flag and the top mark.
    gen(10, false, true).applyStyles(axis);
    // a: the flag, then 2 cells * 3 ticks on the top side only, a step away from 50
    List ma = marks(chart, a);
    assertSame(flag, ma.get(0));
    // The six ticks form two groups, 20 and 80, each followed by points 13 above and below it; 20
    // and 80 lie 30 either side of the exit at 50.
    double[] at = {20, 33, 7, 80, 93, 67};
    // The top mark is not kept: a ends with the flag and the six ticks, each with bits 1.
    assertEquals(7, ma.size());
    for (int i = 0; i < 6; i++) {
      Mark m = (Mark)ma.get(i + 1);
      assertEquals(at[i], m.y, 0); // the value along a side with unequal x comes second
      assertEquals(1, m.bits());
    }
    // b has one cell: both marks are copied and it gets no ticks
    assertEquals(Arrays.asList(flag, top), marks(chart, b));
  }
}
