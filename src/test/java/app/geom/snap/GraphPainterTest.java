/*
 * Checks that GraphPainter.paintNodes paints only the node states that meet the clip, and that
 * while a user object is set each paint call runs holding it as a lock. Two passes run, the first
 * with no user object and the second with one.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import org.junit.Test;

public class GraphPainterTest {
    @Test
    public void paintsOnlyItemsInClipUnderLock() {
        Graph graph = new Graph();
        DrawState in = graph.createNode().state;
        DrawState out = graph.createNode().state;
        in.setLocation(10, 10);
        in.setFillColor(Color.RED);
        out.setLocation(100, 100);
        final Object lock = new Object();
        final ArrayList painted = new ArrayList();
        GraphPainter painter = new GraphPainter() {
            protected void paintEdgeRealizer(Graphics2D g, DrawState s) {
                painted.add(s);
                // holdsLock must be true exactly when a user object is set, so painting
                // synchronises on it only in that case.
                assertEquals(getUserObject() != null, Thread.holdsLock(lock));
                super.paintEdgeRealizer(g, s);
            }
        };
        for (int pass = 0; pass < 2; pass++) {
            painter.setUserObject(pass == 0 ? null : lock);
            painted.clear();
            BufferedImage img = new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 150, 150);
            // The 50 by 50 clip covers the red node at (10, 10) but not the node at (100, 100), so
            // exactly one state reaches paintEdgeRealizer and the far pixel stays white.
            g.setClip(0, 0, 50, 50);
            painter.paintNodes(g, graph);
            assertEquals(Color.RED.getRGB(), img.getRGB(15, 15));
            assertEquals(Color.WHITE.getRGB(), img.getRGB(110, 110));
            assertEquals(1, painted.size());
            assertSame(in, painted.get(0));
        }
    }
}
