package chart.axis;

import core.base.Cell;
import core.base.Track;
import core.base.TrackList;
import core.base.TrackMap;
import core.chart.Box;
import core.chart.Chart;
import core.chart.Decor;
import core.chart.Entry;
import core.chart.Mark;
import core.geom.Point;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Computes the tick marks for a chart. 
 */
class TickGenerator {
  private int maxCount;
  private int multiplier; // tick marks per cell
  private boolean evenSteps; // true to place ticks symmetrically around the center
  private final ChartStyle style; // the chart style
  
  /**
   * Creates a new tick generator with default settings.
   * 
   * @param style the chart style
   */
  TickGenerator(ChartStyle style) {
    this.style = style;
    this.evenSteps = true;
    this.maxCount = 20;
    this.multiplier = 3;
  }
  
  /**
   * Applies the chart style to tracks in the specified axis by computing the
   * tick marks for each track. 
   * 
   * @param axis the target axis
   */
  void applyStyles(Axis axis) {
    TrackMap td = axis.getChart().getTrackMap(Decor.KEY);
    for (TrackList tracks = axis.getTracks(); tracks.hasNext(); 
        tracks.advance()) {

      Track track = tracks.next();
      int n = axis.getCells(tracks.next()).size();
      int bits = 0;
      Decor decor = new Decor();
      // A track without decor gets ticks on every side.
      if (td == null || td.get(track) == null) bits = 255; // all bits
      else {
        for (Iterator i = ((Decor)td.get(track)).entries(); i.hasNext(); ) {
          Mark mark = ((Entry)i.next()).mark();
          // Flag marks, and every mark on a track with one cell, are copied unchanged. Only the
          // other marks select sides.
          if (!mark.isFlag() && n > 1) {
            bits |= mark.bits();
          } else decor.add(mark, 1);
        }
      }

      if (n > 1) {
        // The desired count is cells times the multiplier, so 4 cells give 12. Tracks with one
        // cell get no ticks.
        addTickMarks(axis.getChart(), track, n * multiplier, bits, decor);
      }
      axis.setDecor(track, decor);
    }
  }

  /**
   * Generates and adds tick marks for the specified track. 
   * 
   * @param chart the chart
   * @param track the track for which tick marks are generated
   * @param count the desired number of tick marks
   * @param bits the side bits for which tick marks will be generated
   * @param decor the chart decor to which tick marks will be added
   */
  void addTickMarks(Chart chart, Track track, int count, int bits,
      Decor decor) {
    
    ArrayList gaps = new ArrayList(); // gaps in the path
    // Path segments are collected walking forward from the first cell and backward from the last.
    // These are the places ticks must avoid.
    for (Cell c = track.first(); c != null; c = c.next()) {
      Segment s = Geometry.pathSegment(chart.cellShape(c).getPoints(), true);
      if (s != null) gaps.add(Geometry.normalized(s));
    }
    for (Cell c = track.last(); c != null; c = c.prev()) {
      Segment s = Geometry.pathSegment(chart.cellShape(c).getPoints(), false);
      if (s != null) gaps.add(Geometry.normalized(s));
    }

    Box box = chart.getBox(track);
    Point origin = chart.getOrigin(track);
    Segment[] ss = Geometry.segmentsOf(box);
    for (int j = 0; j < ss.length; j++) {
      // Sides whose bit is not in the requested bits get no ticks.
      if ((ChartStyle.getBits()[j] & bits) == 0) continue;
      Segment span = Geometry.normalized(ss[j]);
      boolean horizontal = span.x1() == span.x2();
      // This is the side's distance from the origin on the other axis, and it is shared by all
      // marks on that side.
      double maxExt = Geometry.coord(span.start(), !horizontal) - 
          Geometry.pointCoord(origin, !horizontal);
      double span1 = Geometry.coord(span.start(), horizontal), 
          span2 = Geometry.coord(span.end(), horizontal);
      span1 = Geometry.snap(span1);
      span2 = Geometry.snap(span2);
      // Mark length grows from 0.2 at the origin to 0.4 at one side length from it. On a side of
      // length 100, a value of 50 gives 0.3.
      double multiplier = 0.2 / (span2 - span1);
      for (Iterator i = pickValues(count, Geometry.gapsAlong(span, gaps), 
          span1, span2, horizontal).iterator(); i.hasNext(); ) {
        double val = ((Double)i.next()).doubleValue();
        val = val - Geometry.pointCoord(origin, horizontal);
        double ext = multiplier * Math.abs(val) + 0.2;
        decor.add(horizontal ?
            Mark.of(val, maxExt, ChartStyle.getBits()[j], ext) :
            Mark.of(maxExt, val, ChartStyle.getBits()[j], ext), 1);
      }
    }
  }

  private ArrayList pickValues(int count, double[] exclude, double start,
      double end, boolean horizontal) {
    
    // dist holds the tick capacity of each interval between excluded values, one entry more than
    // exclude.
    int[] dist = countPerInterval(exclude, start, end, horizontal);
    int capacity = 0;
    for (int i = 0; i < dist.length; i++) capacity += dist[i];
    // The count is capped by the capacity and by maxCount. A capacity of 8 with maxCount 20 and
    // count 12 gives 8.
    count = Math.min(capacity, Math.min(maxCount, count));
    ArrayList result = new ArrayList(count);
    for (int i = 0; i < exclude.length && capacity > 0; i++) {
      double next = exclude[i];
      // Each interval gets its share of the count, rounded up. Count 8 with 3 of 8 slots gives 3.
      // With even steps an even share is made odd so ticks sit symmetrically around a centre.
      int subCount = (int)Math.ceil((double)(count * dist[i]) / capacity);
      if (evenSteps && (subCount & 1) == 0) subCount++;
      // One style step of margin is left on each side of every excluded value.
      ArrayList values = generateTicks(subCount, start, 
          next - style.getStep(), horizontal);
      result.addAll(values);
      // Later intervals absorb any shortfall or excess. A count that is not positive yields empty
      // lists.
      count -= values.size();
      capacity -= dist[i];
      start = next + style.getStep();
    }
    result.addAll(generateTicks(count, start, end, horizontal));
    return result;
  }
  
  /**
   * Generates up to the specified number of rounded tick values between two
   * given values. 
   * <p>
   * If the maximum value is less than the minimum value or the count is not
   * positive the method returns an empty list.
   * 
   * @param min the minimum value
   * @param max the maximum value
   * @param count the desired number of values
   * @param horizontal the orientation of the segment
   * @return the list of tick values
   */
  ArrayList generateTicks(int count, double min, double max, 
      boolean horizontal) {
    
    if (max < min || count <= 0) return new ArrayList(1);
    ArrayList result = new ArrayList(count);
    if (style.isAuto()) {
      int zeroAt = (int)(horizontal ? 
          style.scaleOf(style).getRange().getMax() :
          style.scaleOf(style).getRange().getMin());
      double[] args = computeSteps(min, max, horizontal);
      double step = args[0], first = args[1], last = args[2];
      if (last < first) return result;

      // compute the total number of ticks that can be shown
      int maxCount = countTicks(min, max, horizontal);

      if (evenSteps) {
        // put tick marks at equal distance left and right of the anchor
        double anchor = (min + max) * 0.5;
        anchor = Geometry.alignAnchor(anchor, zeroAt, style.getUnit(), 
            first, last);
        if (Double.isNaN(anchor)) return result;
        result.add(new Double(anchor));
        // Spacing spreads count ticks over the capacity. Capacity 11 and count 5 give floor(5 / 2)
        // = 2 steps. A count of 1 skips the division.
        double step1 = count == 1 ? step : step * 
            Math.max(1, Math.floor(Math.floor((maxCount - 1) * 0.5) / 
                Math.ceil((count - 1) * 0.5)));
        for (int i = 1; ; i++) {
          if (result.size() >= count) return result;
          double left = anchor - i * step1;
          // Values are rounded to the nearest integer.
          if (min <= left) result.add(new Double(Math.floor(left + 0.5)));
          double right = anchor + i * step1;
          if (right <= max && result.size() < count) 
            result.add(new Double(Math.floor(right + 0.5)));
          // The loop stops once both sides have left the range, even if fewer than count ticks
          // were found.
          if (left < min && max < right) return result;
        }
      } else { // add tick marks at equal distance to the right of the anchor
        double step1 = count == 1 ? step : step * 
            Math.max(1, Math.floor((double)(maxCount - 1) / (count - 1)));
        for (double pos = first; ; pos += step1) {
          if (result.size() >= count || !(pos <= last)) return result;
          result.add(new Double(Math.floor(pos + 0.5)));
        }
      }
    } else {
      // The range is pulled inward onto the step grid.
      min = Geometry.ceilStep(min);
      max = Geometry.floorStep(max);
      if (evenSteps) {
        double anchor = (min + max) * 0.5;
        result.add(new Double(Geometry.nearest(anchor)));
        double step = Math.max(Math.floor((max - min) / count), style.getStep());
        for (double pos = step; ; pos += step) {
          if (result.size() >= count || !(pos <= (max - min) * 0.5)) 
            return result;
          result.add(new Double(Geometry.nearest(anchor + pos)));
          if (result.size() < count)
            result.add(new Double(Geometry.nearest(anchor - pos)));
        }
      } else { // add tick marks at equal distance to the right of the anchor
        double step = count == 1 ? style.getStep() : 
            Math.max(Math.floor((max - min) / (count - 1)), style.getStep());
        // The start moves by half the remainder so the ticks are centred in the range.
        for (double pos = min + 0.5 * Geometry.nearest(
            (max - min) % step); pos <= max && result.size() < count; pos += step) {
          result.add(new Double(Geometry.nearest(pos)));
        }
      }
    }
    return result;
  }

  int[] countPerInterval(double[] exclude, double start, double end, 
      boolean horizontal) {

    // The margin around each excluded value is at least 1.
    double step = Math.max(style.getStep(), 1);
    int[] result = new int[exclude.length + 1];
    double prev = start, next;
    for (int i = 0; i < exclude.length; i++) {
      next = exclude[i];
      result[i] += countTicks(prev, next - step, horizontal);
      prev = next + step;
    }
    result[result.length - 1] += countTicks(prev, end, horizontal);
    return result;
  }

  /**
   * Returns the number of evenly spaced integer tick marks between two given
   * values.
   * 
   * @param min the minimum value
   * @param max the maximum value
   * @param horizontal the orientation of the segment
   */
  int countTicks(double min, double max, boolean horizontal) {
    if (max < min) return 0;
    if (style.isAuto()) {
      double[] args = computeSteps(min, max, horizontal);
      double step = args[0], first = args[1], last = args[2];
      if (last < first) return 0;
      if (evenSteps) {
        int zeroAt = (int)(horizontal ? 
            style.scaleOf(style).getRange().getMax() :
            style.scaleOf(style).getRange().getMin());
        double anchor = (min + max) * 0.5;
        anchor = Geometry.alignAnchor(anchor, zeroAt, style.getUnit(), 
            first, last);
        if (Double.isNaN(anchor)) return 0;
        // This counts the anchor plus whole steps on each side. For first 0, last 10, anchor 5 and
        // step 2 the count is 1 + 2 + 2 = 5.
        return 1 + (int)Math.floor((last - anchor) / step)
            + (int)Math.floor((anchor - first) / step);
      }
      return 1 + (int)Math.floor((last - first) / step);
    } 
    // With even steps the result is always odd. A range of 10 with step 3 gives 1 + 2 * 1 = 3.
    return (evenSteps) ? 1 + 2 * (int)Math.floor(0.5 * (max - min) / 
        style.getStep()) : 1 + (int)Math.floor((max - min) / style.getStep());
  }

  private double[] computeSteps(double min, double max, boolean horizontal) {
    int zeroAt = (int)(horizontal ? 
        style.scaleOf(style).getRange().getMax() :
        style.scaleOf(style).getRange().getMin());
    // The cast keeps the division fractional so ceil can round up. The step becomes a multiple of
    // the unit and at least 1, so step 5 with unit 2 gives 6.
    double step = Math.max(1, Math.ceil((double)style.getStep() / 
        style.getUnit()) * style.getUnit());
    double first = Geometry.alignBound(min, zeroAt, style.getUnit(), true);
    double last = Geometry.alignBound(max, zeroAt, style.getUnit(), false);
    return new double[] { step, first, last };
  }

  /**
   * These setters return the value set so they can be used inside expressions.
   */
  static boolean setEvenSteps(TickGenerator generator, boolean evenSteps) {
    generator.evenSteps = evenSteps;
    return evenSteps;
  }

  static int setMaxCount(TickGenerator generator, int maxCount) {
    generator.maxCount = maxCount;
    return maxCount;
  }

  static int setMultiplier(TickGenerator generator, int multiplier) {
    generator.multiplier = multiplier;
    return multiplier;
  }
}
