package app.geom.snap;

/**
 * Told when a port is attached or detached.
 */
interface PortListener {
    /**
     * Returns the listener for the newly attached port.
     */
    PortListener attach(Z.core.Port port);

    void detach(Z.core.Port port);
}
