package app.geom.snap;

import Z.layout.LayoutNode;
import java.awt.geom.Line2D;

/**
 * Updates the route info of a layout node.
 */
class RouteUpdate {
    final ConnectionRouter router;
    final LayoutNode node;
    private final RouteInfo info;

    RouteUpdate(ConnectionRouter router, LayoutNode node, RouteInfo info) {
        this.router = router;
        this.node = node;
        this.info = info;
    }

    /**
     * Stores the line from the centre of state to the centre of otherState; clears the route when
     * otherState is null.
     */
    void updateRoute(Z.core.Port port, DrawState state, Z.core.Port otherPort, DrawState otherState) {
        info.route = otherState == null ? null : new Line2D.Double(
                state.getX() + state.getWidth() / 2, state.getY() + state.getHeight() / 2,
                otherState.getX() + otherState.getWidth() / 2, otherState.getY() + otherState.getHeight() / 2);
    }
}
