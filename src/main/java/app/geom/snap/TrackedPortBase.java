package app.geom.snap;

/**
 * A port endpoint that keeps the draw state it sits at: its port's, or its track's when one is
 * given.
 */
abstract class TrackedPortBase extends PortEndpointBase {
    final DrawState state;

    TrackedPortBase(Z.core.Port port) {
        super(port);
        state = port.state;
    }

    TrackedPortBase(Z.core.Port port, Z.core.Track track) {
        super(port);
        state = track.state;
    }
}
