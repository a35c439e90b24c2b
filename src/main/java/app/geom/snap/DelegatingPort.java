/*
 * A PortListener for one fixed port that forwards attach and detach calls unchanged to another
 * listener.
 */
package app.geom.snap;

final class DelegatingPort extends PortEndpointBase {

	private final PortListener delegate;

	DelegatingPort(Z.core.Port port, PortListener delegate) {
		super(port);
		this.delegate = delegate;
	}

	public PortListener attach(Z.core.Port port) {
		return delegate.attach(port);
	}

	public void detach(Z.core.Port port) {
		delegate.detach(port);
	}
}
