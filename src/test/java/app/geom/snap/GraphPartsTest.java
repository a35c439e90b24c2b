/*
 * Checks that CanvasRenderer draws edges as black lines and nodes in their fill colour, and that
 * AnchoredHandle finds its anchor node by index and owns each handle it adds.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import Z.core.Track;
import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class GraphPartsTest {
    @Test
    public void canvasRendererPaintsPathsAndStates() {
        Graph graph = new Graph();
        Track a = graph.createNode();
        Track b = graph.createNode();
        a.state.setFillColor(Color.RED);
        b.state.setLocation(60, 0);
        graph.connect(a, b);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        new CanvasRenderer().render(img.createGraphics(), graph);
        assertEquals(Color.RED.getRGB(), img.getRGB(10, 10));
        // (50, 15) lies on the edge between the centres (15, 15) and (75, 15), outside both nodes;
        // (70, 10) is inside b, which is drawn light grey because it has no fill set.
        assertEquals(Color.BLACK.getRGB(), img.getRGB(50, 15));
        assertEquals(Color.LIGHT_GRAY.getRGB(), img.getRGB(70, 10));
    }

    @Test
    public void anchoredHandleFindsNodeAndAddsHandles() {
        Graph graph = new Graph();
        graph.createNode();
        Track node = graph.createNode();
        // Index 1 selects the second created node as the anchor.
        AnchoredHandle h = new AnchoredHandle(graph, graph.getGroups(), 1);
        assertSame(node, AnchoredHandle.getAnchorNode(h));
        h.addHandle();
        h.addHandle();
        assertEquals(2, h.handles.size());
        assertSame(h, ((Handle) h.handles.get(1)).owner);
    }
}
