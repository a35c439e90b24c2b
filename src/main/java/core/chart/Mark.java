package core.chart;

/**
 * A tick mark at x, y of the given length on the sides in bits, or a flag.
 */
public class Mark {
  public final double x, y, length;
  private final int bits;
  private final boolean flag;

  public Mark(double x, double y, int bits, double length, boolean flag) {
    this.x = x;
    this.y = y;
    this.bits = bits;
    this.length = length;
    this.flag = flag;
  }

  /** Returns a tick mark (not a flag). */
  public static Mark of(double x, double y, int bits, double length) {
    return new Mark(x, y, bits, length, false);
  }

  public boolean isFlag() {
    return flag;
  }

  public int bits() {
    return bits;
  }
}
