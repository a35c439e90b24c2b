/*
 * Checks that a ConnectionUpdater attached to a port known to the router sets that port's route
 * from the track state's centre to the port state's centre and clears it on detach. It also checks
 * that a DelegatingPort forwards attach and detach to its updater, and that differsFrom compares
 * ports by identity.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import Z.core.Port;
import java.awt.geom.Line2D;
import org.junit.Test;

public class PortListenerTest {
    @Test
    public void updaterRoutesToAttachedPortAndDelegateForwards() {
        ConnectionRouter router = new ConnectionRouter();
        Port from = new Port(new DrawState());
        Port to = new Port(new DrawState(100, 0, 30, 30, null));
        router.add(to);
        RouteInfo info = ConnectionRouter.findInfo(router, to);
        // the track's state, not the port's, is where the route starts
        PortListener u = new ConnectionUpdater(router, from,
                new Z.core.Track(new DrawState(0, 50, 10, 10, null)));
        DelegatingPort d = new DelegatingPort(from, u);
        for (int i = 0; i < 2; i++) {
            PortListener next = (i == 0 ? u : d).attach(to);
            assertSame(to, ((ConnectionUpdater) next).port);
            Line2D r = info.route;
            // The route runs from the track state's centre (0 + 5, 50 + 5) to the target's centre
            // (100 + 15, 0 + 15).
            assertEquals(5, r.getX1(), 0);
            assertEquals(55, r.getY1(), 0);
            assertEquals(115, r.getX2(), 0);
            assertEquals(15, r.getY2(), 0);
            (i == 0 ? u : d).detach(to);
            assertNull(info.route);
        }
        // differsFrom is false for the wrapped port and true for another port that shares its
        // state.
        assertFalse(d.differsFrom(from));
        assertTrue(d.differsFrom(new Port(from.state)));
    }
}
