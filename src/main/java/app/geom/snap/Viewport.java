package app.geom.snap;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import javax.swing.JComponent;

/**
 * Shows a graph at a zoom from a view point: world = view point + pixel / zoom.
 */
public class Viewport extends JComponent {
    private final Graph graph;
    private final Painter painter = new GraphPainter();
    private double zoom = 1;
    private double viewX;
    private double viewY;

    public Viewport(Graph graph) {
        this.graph = graph;
        graph.views.add(this);
    }

    public Graph getGraph() {
        return graph;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /**
     * The world point shown at the top left corner.
     */
    public Point2D getViewPoint() {
        return new Point2D.Double(viewX, viewY);
    }

    public void setViewPoint(double x, double y) {
        viewX = x;
        viewY = y;
    }

    /**
     * Paints the graph in world coordinates; the node source yields the edges, then the nodes.
     */
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.scale(zoom, zoom);
        g2.translate(-viewX, -viewY);
        painter.paintNodes(g2, graph);
        g2.dispose();
    }
}
