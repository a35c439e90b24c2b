package core.chart;

/**
 * A mark of a decor with the count it was added with.
 */
public class Entry {
  private final Mark mark;
  private final int count;

  Entry(Mark mark, int count) {
    this.mark = mark;
    this.count = count;
  }

  public Mark mark() {
    return mark;
  }

  public int count() {
    return count;
  }
}
