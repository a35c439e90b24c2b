package app.geom.graph;

import app.geom.snap.NodeRealizer;

/**
 * A graph edge, drawn by its realizer.
 */
public class Cell {
    public NodeRealizer realizer;

    public Cell(NodeRealizer realizer) {
        this.realizer = realizer;
    }
}
