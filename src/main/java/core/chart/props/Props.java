package core.chart.props;

/**
 * Keys of the chart's track maps.
 */
public final class Props {
  /** The key of the map whose Boolean.TRUE values flag tracks. */
  public static final Object FLAGS = "flags";

  private Props() {
  }
}
