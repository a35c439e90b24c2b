package app.geom.layout;

import java.awt.Rectangle;

/**
 * Gives the geometry of a graph's nodes and edges.
 */
public interface GraphProvider {
    NodeGeometry getNodeGeometry(Object node);

    EdgeGeometry getEdgeGeometry(Object edge);

    NodeLabelGeometry[] getNodeLabels(Object node);

    EdgeLabelGeometry[] getEdgeLabels(Object edge);

    /**
     * The union of the bounds of all nodes and edges.
     */
    Rectangle computeBounds();
}
