/*
 * Finds the free bands inside a bounding rectangle, left around the boxes and route segments of a
 * chart, using a sweep over blocking edges. addNodeRects and addRouteSegments turn boxes and
 * routes into rectangles, and addRect clips each one into a start and end edge pair in the shared
 * edges list. computeBands sorts that list and walks it, keeping an interval tree of boundaries
 * and a set of open edges. emitGap cuts each gap around the open edges, and addSpan hands the
 * pieces to the subclass's emit. The vertical, bounds and edges fields hold per-call state, so
 * calls must not overlap.
 */
package chart.axis;

import core.base.Track;
import core.base.TrackCursor;
import core.base.TrackList;
import core.base.TrackMap;
import core.chart.Box;
import core.chart.Chart;
import core.chart.props.Props;
import core.geom.Point;
import core.task.Progress;
import core.util.IntervalNode;
import core.util.IntervalTree;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Splits the free space inside a bounding rectangle into band rectangles
 * around the boxes and routes of a chart.
 */
abstract class BandLayout {
  private final PlotContext plot;
  private boolean vertical; // true for vertical bands
  private Rectangle2D bounds;
  private ArrayList edges; // edges that define the location of bands
  private static final double padding = 5;
  
  protected BandLayout(PlotContext plot) {
    this.plot = plot;
  }
  
  /**
   * Sweeps over the edges of all blocked rectangles and emits the free bands
   * between them.
   */
  private void computeBands(Chart chart, boolean vertical, 
      Rectangle2D bounds, TrackList tracks, TrackCursor routes) {
    
    tracks.reset();
    routes.reset();
    // With nothing to block, no band is emitted at all, not even the whole bounds, and the fields
    // keep their values from the previous call.
    if (tracks.size() == 0 && routes.size() == 0) return;
    this.vertical = vertical;
    this.bounds = bounds;
    // Only an initial capacity guess: each rectangle adds two edges, and stacked flagged boxes add
    // four rectangles, so the list may grow.
    this.edges = new ArrayList((2 * tracks.size() + routes.size() + 2) * 2);
    addNodeRects(chart, tracks);
    addRouteSegments(chart, routes);
    
    // edges just outside the bounds
    if (vertical) {
      // A sentinel edge pair one unit beyond each side of the bounds, with its end edge on the low
      // side and its start edge on the high side, closes off free space that reaches the bounds.
      Edge edge = new Edge(bounds.getMaxX() + 1, bounds.getMinY(), 
          bounds.getMaxY(), null);
      edges.add(edge);
      edges.add(new Edge(bounds.getMinX() - 1, edge, null));
    } else {
      Edge edge = new Edge(bounds.getMaxY() + 1, bounds.getMinX(), 
          bounds.getMaxX(), null);
      edges.add(edge);
      edges.add(new Edge(bounds.getMinY() - 1, edge, null));
    }
    Collections.sort(edges);
    
    // the boundaries in the list
    IntervalTree boundaries = new IntervalTree();
    // Sentinel bounds at both extremes mean find always returns a node, and curr.next() in the
    // start-edge loop never runs past the last node, since no position is below Double.MAX_VALUE
    // there.
    boundaries.add(new Bound(-Double.MAX_VALUE, -Double.MAX_VALUE, null));
    boundaries.add(new Bound(Double.MAX_VALUE, -Double.MAX_VALUE, null));
    
    // the open intervals
    HashSet open = new HashSet();
    
    Progress p = Progress.of(chart);
    for (int i = 0, n = edges.size(); i < n; i++) {
      p.step();
      Edge edge = (Edge)edges.get(i);
      Bound iv = new Bound(Edge.low(edge), Edge.high(edge), null);
      IntervalNode prev = boundaries.find(iv);
      IntervalNode curr = prev;
      if (Edge.isStart(edge)) {
        // Each boundary before the edge position yields one gap, capped at the edge position or at
        // the next boundary, whichever comes first.
        while (curr != null && ((Bound)curr.getValue()).position < 
            Edge.pos(edge)) {
          emitGap(open, edge, (Bound)curr.getValue(), 
              Math.min(Edge.pos(edge), ((Bound)curr.next().getValue()).position));
          curr = curr.next();
        }
        // Adding the edge only after its gaps are emitted keeps it from cutting its own gaps.
        open.add(edge);
      } else {
        open.remove(Edge.opposite(edge));
        // The bound at the end position supplies the value carried into the new bound inserted
        // after it.
        IntervalNode next = boundaries.find(new Bound(Edge.pos(edge), Double.NaN, null));
        double above = ((Bound)next.getValue()).value;
        curr = boundaries.insertAfter(prev, iv);
        // When both lookups hit the same node, inserting behind the new node keeps the boundaries
        // in order.
        if (prev.equals(next)) next = curr; // insert behind the new node
        next = boundaries.insertAfter(next, new Bound(Edge.pos(edge), above, null));
        if (!curr.next().equals(next))
          boundaries.link(curr.next(), next.prev());
      }
    }
  }
  
  private void emitGap(HashSet open, Edge rect, Bound node, double next) {
    double start = Math.max(Edge.low(rect), node.position);
    final double span = Edge.high(rect) - node.value;
    // The negated test also rejects NaN sizes.
    if (!(span > Geometry.EPSILON && next - start > Geometry.EPSILON))
      return;
    ArrayList overlaps = new ArrayList();
    Marker gapStart = new Marker(start, true, null); // start of the gap
    overlaps.add(gapStart);
    Marker gapEnd = new Marker(next, false, null); // end of the gap
    overlaps.add(gapEnd);
    for (Iterator i = open.iterator(); i.hasNext(); ) {
      Edge edge = (Edge)i.next();
      overlaps.add(new Marker(Edge.low(edge), true, null));
      overlaps.add(new Marker(Edge.pos(edge), false, null));
    }
    // Example with markers ordered by position: a gap from 0 to 10 and one open edge from 3 to 6
    // gives markers at 0, 3, 6 and 10. A span of length 3 is emitted at marker 3, from restarts at
    // 6, and a span of length 4 is emitted at marker 10.
    Collections.sort(overlaps);
    boolean inside = false; // true once the start of the gap was passed
    double from = Double.NaN;
    for (int i = 0, level = 0, n = overlaps.size(); i < n; i++) {
      Marker m = (Marker)overlaps.get(i);
      if (m.equals(gapStart)) {
        inside = true;
        from = start;
      } else if (m.equals(gapEnd)) {
        if (level == 0) addSpan(node.value, from, span, next - from);
        return;
      } else if (m.start) {
        if (level == 0 && inside) addSpan(node.value, from, span, (m.pos - from));
        level++;
      } else {
        level--;
        if (level == 0) from = m.pos;
      }
    }
  }

  private void addRouteSegments(Chart chart, TrackCursor routes) {
    for (routes.reset(); routes.hasNext(); ) {
      Point[] pp = Geometry.toPoints(chart.cellShape(routes.cell()).getPoints());
      for (int i = 1; i < pp.length; i++) {
        Segment s = new Segment(pp[i - 1].x, pp[i - 1].y, pp[i].x, pp[i].y);
        // Outside routing mode, any segment with a valid span blocks space; in routing mode, only
        // segments spanning along the sweep axis do.
        if (!PlotContext.isRouting(plot) && Geometry.validSpan(s.start(), s.end()))
          addRect(Geometry.segmentRect(s, plot.getGap()));
        else if (vertical && Geometry.validSpan(s.x1(), s.x2()) ||
            !vertical && Geometry.validSpan(s.y1(), s.y2()))
          addRect(Geometry.segmentRect(s, plot.getGap()));
      }
      // The cursor advances only after cell() has been read for this route.
      routes.advance();
    }
  }

  private void addNodeRects(Chart chart, TrackList tracks) {
    double extent = getExtent();
    TrackMap fm = chart.getTrackMap(Props.FLAGS);
    for (tracks.reset(); tracks.hasNext(); tracks.advance()) {
      Track track = tracks.next();
      Box box = chart.getBox(track);
      Rectangle2D rect = Geometry.boxRect(box.getX(), box.getY(), 
          box.getWidth(), box.getHeight(), extent);
      // unflagged boxes block their whole rectangle, flagged ones only sides
      if (fm == null || !fm.getBool(track)) addRect(rect);
      else if (PlotContext.isStacked(plot)) {
        Segment[] ss = Geometry.segmentsOf(box);
        for (int i = 0; i < ss.length; i++) { // block all sides
          addRect(Geometry.segmentRect(ss[i], plot.getGap()));
        }
      } else {
        Segment[] ss = Geometry.segmentsOf(box);
        if (vertical) { // block the first and the third side
          addRect(Geometry.segmentRect(ss[0], plot.getGap()));
          addRect(Geometry.segmentRect(ss[2], plot.getGap()));
        } else { // block the second and the fourth side
          addRect(Geometry.segmentRect(ss[1], plot.getGap()));
          addRect(Geometry.segmentRect(ss[3], plot.getGap()));
        }
      }
    }
  }
  
  private double getExtent() {
    // Example: span 7, gap 3, a log plot with scale 4 gives ceil(7/4)*4 = 8, then adds padding for
    // 13.
    double extent = Math.max(plot.getSpan(), plot.getGap());
    double factor = plot.getScale();
    if (plot.isLog() && factor > 1) {
      extent = Math.ceil(extent / factor) * factor;
    }
    return extent + padding;
  }

  private void addRect(Rectangle2D rect) {
    // Rectangles outside the bounds are dropped, and the rest are clipped so that every edge lies
    // within the bounds.
    if (!bounds.intersects(rect)) return;
    rect = bounds.createIntersection(rect);
    Edge startEdge = vertical ? 
        new Edge(rect.getMinX(), rect.getMinY(), rect.getMaxY(), null) : 
        new Edge(rect.getMinY(), rect.getMinX(), rect.getMaxX(), null);
    edges.add(startEdge);
    // The end edge is built from its start edge, which links the pair for Edge.opposite.
    edges.add(new Edge(vertical ? rect.getMaxX() : rect.getMaxY(), startEdge, null));
  }

  private void addSpan(double offset, double start, double width, 
      double extent) {
    
    if (width >= Geometry.EPSILON && extent >= Geometry.EPSILON) {
      // Horizontal bands swap the coordinates so that emit always gets x, y, width and height.
      if (vertical) emit(offset, start, width, extent);
      else emit(start, offset, extent, width);
    }
  }
  
  /**
   * Called once for each free band piece, in sweep order.
   */
  protected abstract void emit(double x, double y, double width, double height);

  // package-level access to computeBands
  static void compute(BandLayout layout, Chart chart, boolean vertical,
      Rectangle2D bounds, TrackList tracks, TrackCursor routes) {
    // Gives package code a way into the private sweep.
    layout.computeBands(chart, vertical, bounds, tracks, routes);
  }
}
