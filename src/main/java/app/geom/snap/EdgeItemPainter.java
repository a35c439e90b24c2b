package app.geom.snap;

/**
 * Paints the items of the edge source.
 */
class EdgeItemPainter extends ItemPainter {
    EdgeItemPainter(GraphPainter owner, Object token) {
        super(owner);
    }

    ItemSource itemSource() {
        return owner.getEdgeSource();
    }
}
