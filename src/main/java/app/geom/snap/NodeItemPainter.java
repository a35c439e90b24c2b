package app.geom.snap;

/**
 * Paints the items of the node source.
 */
class NodeItemPainter extends ItemPainter {
    NodeItemPainter(GraphPainter owner, Object token) {
        super(owner);
    }

    ItemSource itemSource() {
        return owner.getNodeSource();
    }
}
