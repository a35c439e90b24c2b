package app.geom.snap;

/**
 * A handle of an anchored owner.
 */
class Handle {
    final AnchoredBase owner;

    Handle(AnchoredBase owner, Object token) {
        this.owner = owner;
    }
}
