package app.geom.graph;

import app.geom.snap.DrawState;

/**
 * A graph node, drawn by its state.
 */
public class Track {
    public final DrawState state;

    public Track(DrawState state) {
        this.state = state;
    }
}
