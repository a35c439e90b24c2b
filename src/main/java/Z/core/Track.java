package Z.core;

import app.geom.snap.DrawState;

/**
 * A graph node as the selection and grouping code sees it.
 */
public class Track extends app.geom.graph.Track {
    public Track(DrawState state) {
        super(state);
    }
}
