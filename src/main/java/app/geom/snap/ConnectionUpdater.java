/*
 * Reacts to a port being attached or detached by rebuilding a route through the shared
 * ConnectionRouter. Attaching creates a fresh updater for the new port and hands its state to
 * RouteUpdate, while detaching passes null in its place.
 */
package app.geom.snap;

final class ConnectionUpdater extends TrackedPortBase {

	private final ConnectionRouter router;


	ConnectionUpdater(ConnectionRouter router, Z.core.Port port) {
		super(port);
		this.router = router;
	}

	ConnectionUpdater(ConnectionRouter router, Z.core.Port port, Z.core.Track track) {
		super(port, track);
		this.router = router;
	}

	public PortListener attach(Z.core.Port port) {
		ConnectionUpdater next = new ConnectionUpdater(router, port);

		// Runs before returning, so the route already reflects next when the caller receives it.
		updateRoute(port, next);

		return next;
	}

	public void detach(Z.core.Port port) {
		updateRoute(port, null);
	}

	private void updateRoute(Z.core.Port port, ConnectionUpdater newUpdate) {
		Z.layout.LayoutNode node = ConnectionRouter.findNode(router, port);
		RouteInfo info = ConnectionRouter.findInfo(router, port);

		RouteUpdate update = new RouteUpdate(router, node, info);
		update.updateRoute(this.port, state.copy(), port, (newUpdate != null ? newUpdate.state : null));
	}


}
