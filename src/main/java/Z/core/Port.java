package Z.core;

import app.geom.snap.DrawState;

/**
 * A port: the connection point of an edge, sitting at a draw state.
 */
public class Port {
    public final DrawState state;

    public Port(DrawState state) {
        this.state = state;
    }
}
