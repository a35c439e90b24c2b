package core.util;

/**
 * A list of comparable values kept in their natural order.
 */
public class IntervalTree {
  private IntervalNode head;

  /** Inserts the value behind all values that are not greater. */
  public void add(Comparable value) {
    IntervalNode node = find(value);
    if (node != null) {
      insertAfter(node, value);
      return;
    }
    node = new IntervalNode(value);
    node.next = head;
    if (head != null) head.prev = node;
    head = node;
  }

  /** Returns the last node whose value is not greater than the value, or null. */
  public IntervalNode find(Comparable value) {
    IntervalNode last = null;
    for (IntervalNode n = head; n != null && 
        ((Comparable)n.value).compareTo(value) <= 0; n = n.next) {
      last = n;
    }
    return last;
  }

  /** Inserts the value behind the node and returns its new node. */
  public IntervalNode insertAfter(IntervalNode node, Object value) {
    IntervalNode n = new IntervalNode(value);
    n.prev = node;
    n.next = node.next;
    if (node.next != null) node.next.prev = n;
    node.next = n;
    return n;
  }

  /** Unlinks the run of nodes from first to last, both included. */
  public void link(IntervalNode first, IntervalNode last) {
    if (first.prev == null) head = last.next;
    else first.prev.next = last.next;
    if (last.next != null) last.next.prev = first.prev;
  }
}
