/*
 * Checks Curve, a realizer whose path runs from its start state's centre to its end state's centre
 * through the added vertices. The path must be a smooth spline that hits each vertex, and hit
 * tests must map points to path pieces and insert vertices there. writeData and readData must
 * round-trip the vertices and reject a wrong format, and a ShapeCopy must paint the same pixels as
 * the realizer it copies. curve() builds the shared fixture, and points() rebuilds a path and
 * flattens it into a list.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import app.geom.io.SegmentException;
import java.awt.Graphics2D;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class CurveTest {
    /** A curve from centre (15,15) to centre (215,15) through (80,80) and (150,-40). */
    private Curve curve() {
        DrawState a = new DrawState();
        DrawState b = new DrawState();
        // The path ends at b's centre, 15 past its location on each axis: (215, 15).
        b.setLocation(200, 0);
        Curve c = new Curve(new NodeRealizer(a, b));
        c.addVertex(80, 80, null, 1);
        // Passing the cursor's current vertex places (150, -40) after (80, 80) along the path.
        c.addVertex(150, -40, c.vertexCursor().current(), 1);
        return c;
    }

    private ArrayList points(NodeRealizer r) {
        // rebuildPath has to run before path is read, so that vertices added or removed since the
        // last build appear in the result.
        r.rebuildPath();
        ArrayList list = new ArrayList();
        float[] c = new float[6];
        // Keeps the first coordinate pair of each segment, so the list has one entry per segment,
        // the opening move included.
        for (PathIterator it = r.path.getPathIterator(null); !it.isDone(); it.next()) {
            it.currentSegment(c);
            list.add(new double[] {c[0], c[1]});
        }
        return list;
    }

    @Test
    public void pathIsSmoothSplineThroughVertices() {
        ArrayList p = points(curve());
        // 37 entries are one move plus 12 steps for each of the three pieces, which puts the
        // vertices at steps 12 and 24.
        assertEquals(37, p.size());
        assertArrayEquals(new double[] {15, 15}, (double[]) p.get(0), 1e-3);
        assertArrayEquals(new double[] {80, 80}, (double[]) p.get(12), 1e-3);
        assertArrayEquals(new double[] {150, -40}, (double[]) p.get(24), 1e-3);
        assertArrayEquals(new double[] {215, 15}, (double[]) p.get(36), 1e-3);
        // no corner: the direction turns by less than 30 degrees from one step to the next
        for (int i = 2; i < p.size(); i++) {
            double[] a = (double[]) p.get(i - 2), b = (double[]) p.get(i - 1), c = (double[]) p.get(i);
            // The difference of two atan2 headings is folded by IEEEremainder into the range -pi
            // to pi, so a turn across the negative x axis does not count as nearly a full circle.
            double turn = Math.atan2(c[1] - b[1], c[0] - b[0]) - Math.atan2(b[1] - a[1], b[0] - a[0]);
            assertTrue(Math.abs(Math.IEEEremainder(turn, 2 * Math.PI)) < Math.PI / 6);
        }
    }

    @Test
    public void segmentIndexAndVertexAt() {
        Curve c = curve();
        // Point 6 lies halfway along the first piece and point 18 halfway along the second, both
        // away from any vertex.
        double[] onFirst = (double[]) points(c).get(6);
        double[] onSecond = (double[]) points(c).get(18);
        // segmentIndexAt counts pieces from 1 and returns 0 for a point off the path, such as (15,
        // 200).
        assertEquals(1, c.segmentIndexAt(onFirst[0], onFirst[1]));
        assertEquals(2, c.segmentIndexAt(onSecond[0], onSecond[1]));
        assertEquals(0, c.segmentIndexAt(15, 200));

        // A miss returns null and leaves the vertex count unchanged.
        assertNull(c.vertexAt(15, 200));
        assertEquals(2, c.vertexCount());
        // a hit on piece k puts the vertex between that piece's two ends
        Vertex v = c.vertexAt(onFirst[0], onFirst[1]);
        assertEquals(3, c.vertexCount());
        // A hit on the first piece puts the new vertex before (80, 80), so it becomes index 0.
        assertSame(v, c.vertices.get(0));

        // removeVertex returns the removed vertex; the path then has 37 points again, and a hit on
        // the second piece inserts between (80, 80) and (150, -40) at index 1.
        assertSame(v, c.removeVertex(v));
        assertEquals(2, c.vertexCount());
        assertEquals(37, points(c).size());
        assertSame(c.vertexAt(onSecond[0], onSecond[1]), c.vertices.get(1));

        // With no vertices the path is one straight piece from (15, 15) to (215, 15); y 17 counts
        // as on it while y 40 does not, and a hit adds the first vertex.
        Curve straight = new Curve(new NodeRealizer(new DrawState(), curve().getEndState()));
        assertEquals(1, straight.segmentIndexAt(100, 17));
        assertEquals(0, straight.segmentIndexAt(100, 40));
        assertNotNull(straight.vertexAt(100, 15));
        assertEquals(1, straight.vertexCount());
    }

    @Test
    public void dataRoundTripAndWrongFormat() throws Exception {
        Curve c = curve();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        c.writeData(out);
        out.close();
        Curve read = new Curve();
        read.readData(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(2, read.vertexCount());
        // A delta of 0 requires the coordinates to come back exactly as they were written.
        assertEquals(150, ((Vertex) read.vertices.get(1)).getX(), 0);
        assertEquals(-40, ((Vertex) read.vertices.get(1)).getY(), 0);

        bytes.reset();
        out = new ObjectOutputStream(bytes);
        // A stream that holds a lone byte 1 must fail with SegmentException instead of being read
        // as vertices.
        out.writeByte(1);
        out.close();
        try {
            read.readData(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
            fail();
        } catch (SegmentException expected) {
        }
    }

    @Test
    public void shapeCopyPaintsItsPathOnly() {
        DrawState b = new DrawState();
        // The path runs between the centres (15, 15) and (75, 55), so at x 45 it passes y 35, the
        // pixel that render requires to be black.
        b.setLocation(60, 40);
        NodeRealizer plain = new NodeRealizer(new DrawState(), b);
        NodeRealizer copy = new ShapeCopy().createCopy(plain);
        assertTrue(copy instanceof ShapeCopy);
        // Comparing every pixel means the copy must draw exactly what the plain realizer draws.
        assertTrue(Arrays.equals(render(plain), render(copy)));
    }

    private int[] render(NodeRealizer r) {
        BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // fillRect uses the default colour of a new image's graphics, white, so the path shows up
        // as black.
        g.fillRect(0, 0, 100, 100);
        r.paint(g);
        g.dispose();
        assertEquals(0, img.getRGB(45, 35) & 0xffffff);
        return img.getRGB(0, 0, 100, 100, null, 0, 100);
    }
}
