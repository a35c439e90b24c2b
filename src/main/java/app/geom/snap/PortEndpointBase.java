/*
 * Base PortListener holding one port, where differsFrom compares by reference rather than equals.
 */
package app.geom.snap;

abstract class PortEndpointBase implements PortListener {

	final Z.core.Port port;

	PortEndpointBase(Z.core.Port port) {
		this.port = port;
	}

	public boolean differsFrom(Z.core.Port port) {
		return port != this.port;
	}
}
