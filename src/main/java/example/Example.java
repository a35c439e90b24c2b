/*
 * Drives the graph library through a full run in a fixed order. Nodes are created and placed
 * first, the curved edge is built from the edge's existing realizer, and the selection is set
 * before ConnectAllAction runs, because the action works only on selected nodes. The printouts
 * read the graph after the action. Both registries copy or apply their configuration maps only
 * when putConfig or createConfig and then setConfig or applyConfig are called, so the maps must be
 * filled before those calls. Painting comes last, after every change to the graph and its
 * configurations.
 */
package example;

import Z.B.Gv;
import Z.core.Track;
import Z.core.TrackIterator;
import app.geom.graph.Cell;
import app.geom.graph.TrackCursor;
import app.geom.snap.ClassRefCache;
import app.geom.snap.ConnectAllAction;
import app.geom.snap.Curve;
import app.geom.snap.DrawState;
import app.geom.snap.Graph;
import app.geom.snap.PainterFactory;
import app.geom.snap.RealizerHolder;
import app.geom.snap.RealizerRegistry;
import app.geom.snap.StyleRegistry;
import app.geom.snap.Viewport;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Builds a small graph in a viewport, connects its selected nodes to a hub, applies a realizer and
 * a connector configuration, and paints the viewport into the PNG file named by the first argument.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Graph graph = new Graph();
        Viewport view = new Viewport(graph);
        Track[] nodes = new Track[4];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = graph.createNode();
            // Even indexes sit at y 40 and odd ones at y 220, with x stepping by 100 from 40; node
            // 2, for example, lands at (240, 40).
            graph.getEdgeRealizer(nodes[i]).setLocation(40 + 100 * i, i % 2 == 0 ? 40 : 220);
        }

        Cell edge = graph.connect(nodes[0], nodes[3]);
        Curve curve = new Curve(graph.getNodeRealizer(edge));
        // The inner call's result becomes the outer call's third argument, as a cursor's current
        // vertex does in the curve tests, so (250, 300) follows (30, 280) along the edge.
        curve.addVertex(250, 300, curve.addVertex(30, 280, null, 1), 1);
        graph.setNodeRealizer(edge, curve);
        graph.getEdgeRealizer(nodes[3]).setFillColor(Color.ORANGE);

        graph.setSelected(nodes[0], true);
        graph.setSelected(nodes[1], true);
        graph.setSelected(nodes[2], true);
        // Joins nodes 0 to 2 to a new hub node that the action adds; afterwards the hub is the
        // only selected node, and with nothing selected the action would change nothing.
        new ConnectAllAction(view).actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "connect"));
        // Prints 5 nodes and 4 edges: the four created nodes plus the hub, and the curved edge
        // plus the three edges to the hub.
        System.out.println("nodes: " + count(graph) + ", edges: " + edgeCount(graph));
        // Only the hub is still selected here, so this loop prints one position.
        for (TrackIterator it = graph.nodes(); it.ok(); it.advance()) {
            if (graph.isSelected(it.track())) {
                DrawState hub = graph.getEdgeRealizer(it.track());
                System.out.println("selected node at (" + hub.getX() + ", " + hub.getY() + ")");
            }
        }

        RealizerRegistry realizers = RealizerHolder.registry();
        // putConfig copies the map's entries at the time of the call, so changing styles
        // afterwards would not alter "bold".
        Map styles = realizers.createMap();
        styles.put(PainterFactory.class, new PainterFactory() {
            public void apply(RealizerHolder holder) {
                System.out.println("realizer configuration \"bold\" applied");
            }
        });
        realizers.putConfig("bold", styles);
        // setConfig calls the PainterFactory's apply with the holder, then refreshNodes, then
        // refreshEdges; setting the same name again does nothing unless it was put again, and an
        // unknown name throws IllegalArgumentException.
        realizers.setConfig(new RealizerHolder() {
            public void refreshNodes() {
                view.repaint();
            }

            public void refreshEdges() {
                view.repaint();
            }
        }, "bold");

        // Registers "plain" from the default component map with a Gv entry set, then applies it to
        // a cache whose refresh repaints the viewport.
        StyleRegistry connectors = ClassRefCache.registry();
        Map components = connectors.getDefaults();
        components.put(Gv.class, new Gv() {
            public void apply(ClassRefCache connector) {
                System.out.println("connector configuration \"plain\" applied");
            }
        });
        connectors.createConfig("plain", components);
        connectors.applyConfig(new ClassRefCache() {
            public void refresh() {
                view.repaint();
            }
        }, "plain");

        // The viewport and the image are both 480 by 320; the white fill comes first because a
        // TYPE_INT_RGB image starts black wherever the paint leaves pixels untouched.
        view.setSize(480, 320);
        BufferedImage image = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 480, 320);
        view.paint(g);
        g.dispose();
        // args[0] must be present, or this throws ArrayIndexOutOfBoundsException only after all
        // the painting is done.
        ImageIO.write(image, "png", new File(args[0]));
        System.out.println("painted " + args[0]);
    }

    /**
     * Counts the nodes by stepping the iterator until ok() returns false.
     */
    private static int count(Graph graph) {
        int n = 0;
        for (TrackIterator it = graph.nodes(); it.ok(); it.advance()) {
            n++;
        }
        return n;
    }

    /**
     * Counts the edges the same way, through the cursor's valid() and next().
     */
    private static int edgeCount(Graph graph) {
        int n = 0;
        for (TrackCursor c = graph.edgeCursor(); c.valid(); c.next()) {
            n++;
        }
        return n;
    }
}
