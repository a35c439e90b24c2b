package app.geom.snap;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

/**
 * Builds and hit-tests the paths of edge realizers.
 */
final class HitTester {
    private HitTester() {
    }

    /**
     * Builds the straight path from the realizer's start through its vertices to its end, then
     * tests it.
     */
    static byte test(NodeRealizer realizer, GeneralPath path, Point2D p, Point2D sourceLoc) {
        double[] points = realizer.points();
        path.reset();
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        return result(path, p, sourceLoc);
    }

    /**
     * Tests the built path and copies it into the buffer.
     */
    static byte testWithBuffer(NodeRealizer realizer, GeneralPath path, GeneralPath buffer, Point2D p,
            Point2D sourceLoc) {
        buffer.append(path, false);
        return result(path, p, sourceLoc);
    }

    /**
     * 1 when p lies within 5 of the path, else 0; sourceLoc receives the path's start.
     */
    private static byte result(GeneralPath path, Point2D p, Point2D sourceLoc) {
        if (sourceLoc != null) {
            float[] coords = new float[6];
            path.getPathIterator(null).currentSegment(coords);
            sourceLoc.setLocation(coords[0], coords[1]);
        }
        return (byte) (p != null && outline(path, 10).contains(p) ? 1 : 0);
    }

    /**
     * The area covered by the path drawn with the given line width.
     */
    static Shape outline(GeneralPath path, float width) {
        return new BasicStroke(width).createStrokedShape(path);
    }
}
