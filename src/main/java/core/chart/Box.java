/*
 * Stores the fixed position and size of a rectangle; Chart.place keeps one per track and getBox
 * hands the same object back.
 */
package core.chart;

/**
 * The rectangle a track takes on the chart.
 */
public class Box {
  private final double x, y, width, height;

  public Box(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }
}
