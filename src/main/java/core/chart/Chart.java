package core.chart;

import core.base.Cell;
import core.base.Track;
import core.base.TrackMap;
import core.geom.Point;

import java.util.HashMap;

/**
 * A chart: the box and origin of each track, the path of each cell and the
 * track maps by key.
 */
public class Chart {
  private final HashMap boxes = new HashMap(), origins = new HashMap(),
      shapes = new HashMap(), maps = new HashMap();

  public Box getBox(Track track) {
    return (Box)boxes.get(track);
  }

  public Point getOrigin(Track track) {
    return (Point)origins.get(track);
  }

  /** Places the track at the box, measuring its ticks from the origin. */
  public void place(Track track, Box box, Point origin) {
    boxes.put(track, box);
    origins.put(track, origin);
  }

  /** Returns the map with the key, or null when the chart has none. */
  public TrackMap getTrackMap(Object key) {
    return (TrackMap)maps.get(key);
  }

  public void putTrackMap(Object key, TrackMap map) {
    maps.put(key, map);
  }

  public Shape cellShape(Cell cell) {
    return (Shape)shapes.get(cell);
  }

  /** Sets the path of the cell as x, y pairs. */
  public void setPath(Cell cell, double[] points) {
    shapes.put(cell, new Shape(points));
  }

  /**
   * The path of a cell.
   */
  public static class Shape {
    private final double[] points;

    Shape(double[] points) {
      this.points = points;
    }

    /** Returns the path's points as x, y pairs. */
    public double[] getPoints() {
      return points;
    }
  }
}
