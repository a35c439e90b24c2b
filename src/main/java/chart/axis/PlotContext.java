package chart.axis;

/**
 * The settings of a band layout: gap around blocked segments, span and scale
 * of the boxes' margin, and the routing and stacking modes.
 */
class PlotContext {
  private final double gap, span, scale;
  private final boolean log, routing, stacked;

  PlotContext(double gap, double span, double scale, boolean log,
      boolean routing, boolean stacked) {
    this.gap = gap;
    this.span = span;
    this.scale = scale;
    this.log = log;
    this.routing = routing;
    this.stacked = stacked;
  }

  double getGap() {
    return gap;
  }

  double getSpan() {
    return span;
  }

  double getScale() {
    return scale;
  }

  boolean isLog() {
    return log;
  }

  /** With routing only the segments across the bands block them. */
  static boolean isRouting(PlotContext plot) {
    return plot.routing;
  }

  /** Stacked: flagged boxes block all four sides. */
  static boolean isStacked(PlotContext plot) {
    return plot.stacked;
  }
}
