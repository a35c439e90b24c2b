/*
 * Holds one value of an IntervalTree list; IntervalTree links nodes by writing the package-private
 * prev and next fields directly.
 */
package core.util;

/**
 * A node of an interval tree.
 */
public class IntervalNode {
  final Object value;
  IntervalNode prev, next;

  IntervalNode(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  public IntervalNode next() {
    return next;
  }

  public IntervalNode prev() {
    return prev;
  }
}
