package chart.axis;

import core.base.Cell;
import core.base.Track;
import core.base.TrackCursor;
import core.base.TrackList;
import core.base.TrackMap;
import core.chart.Chart;
import core.chart.Decor;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis of a chart: the tracks it marks.
 */
class Axis {
  private final Chart chart;
  private final List tracks;

  Axis(Chart chart, List tracks) {
    this.chart = chart;
    this.tracks = tracks;
  }

  Chart getChart() {
    return chart;
  }

  /** Returns a new cursor at the first track. */
  TrackList getTracks() {
    return new TrackList(tracks);
  }

  /** Returns a cursor over the cells of the track. */
  TrackCursor getCells(Track track) {
    ArrayList cells = new ArrayList();
    for (Cell c = track.first(); c != null; c = c.next()) cells.add(c);
    return new TrackCursor(cells);
  }

  /** Stores the decor of the track in the chart's Decor.KEY map. */
  void setDecor(Track track, Decor decor) {
    TrackMap map = chart.getTrackMap(Decor.KEY);
    if (map == null) chart.putTrackMap(Decor.KEY, map = new TrackMap());
    map.put(track, decor);
  }
}
