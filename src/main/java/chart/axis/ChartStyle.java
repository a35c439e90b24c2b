package chart.axis;

/**
 * The tick style of a chart: step and unit of the ticks, automatic or fixed
 * placement, and the range of its scale.
 */
class ChartStyle {
  private static final int[] BITS = {1, 2, 4, 8};
  private final int step, unit;
  private final boolean auto;
  private final Scale scale;

  ChartStyle(int step, int unit, boolean auto, double min, double max) {
    this.step = step;
    this.unit = unit;
    this.auto = auto;
    this.scale = new Scale(new Range(min, max));
  }

  int getStep() {
    return step;
  }

  int getUnit() {
    return unit;
  }

  /** True when ticks sit on the unit grid of the scale. */
  boolean isAuto() {
    return auto;
  }

  static Scale scaleOf(ChartStyle style) {
    return style.scale;
  }

  /** Returns the bit of each side, in the order of Geometry.segmentsOf. */
  static int[] getBits() {
    return BITS;
  }

  /**
   * The scale of a style.
   */
  static final class Scale {
    private final Range range;

    Scale(Range range) {
      this.range = range;
    }

    Range getRange() {
      return range;
    }
  }

  /**
   * The range min..max of a scale.
   */
  static final class Range {
    private final double min, max;

    Range(double min, double max) {
      this.min = min;
      this.max = max;
    }

    double getMin() {
      return min;
    }

    double getMax() {
      return max;
    }
  }
}
