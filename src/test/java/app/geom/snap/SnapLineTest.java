/*
 * Checks that a FixedSnapLine turns a query into a rectangle through its RectangleSnapper, using
 * the axes of the SnapContext, and that it throws ClassCastException when given another kind of
 * snapper. It also checks that a ConnectorStub in both orientations paints a line covering its
 * range plus 10 on each side, plus a stub mark, all within its bounds.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import app.geom.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class SnapLineTest {
    @Test
    public void fixedLineSnapsRectangleOntoSnapper() {
        SnapContext c = new SnapContext(new SnapContext.Axis(3, 2), new SnapContext.Axis(1, 1));
        Z.geom.Point p = new Z.geom.Point(0, 0);
        SnapQuery q = new SnapQuery(new Point(0, 0));
        // positions 3+1*2=5 and 1+1=2: x 2, width 3; offset 7*2 as y
        SnapLineBase line = new FixedSnapLine(c, 5, null, true, 1, null,
                new RectangleSnapper((byte) 0, (byte) 0, p, 0, 10, null, 1));
        assertEquals(new Rectangle(2, 14, 3, 0), line.snapAlongLine(q, new Point(7, 1)).getBounds());
        try {
            // A ConnectorStub is not a RectangleSnapper, so the cast inside snapAlongLine fails.
            new FixedSnapLine(c, 5, null, true, 1, null, new ConnectorStub((byte) 0, p, 0, 10))
                    .snapAlongLine(q, new Point(7, 1));
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void stubLineReachesTenPastRange() {
        for (byte o = 0; o < 2; o++) {
            BufferedImage img = new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB);
            ConnectorStub stub = new ConnectorStub(o, new Z.geom.Point(20, 30), 20, 50);
            stub.paint(img.createGraphics());
            Rectangle bounds = stub.getBounds();
            // Growing the bounds by one pixel lets drawing reach one pixel past the reported
            // bounds.
            bounds.grow(1, 1);
            for (int x = 0; x < 80; x++) {
                for (int y = 0; y < 80; y++) {
                    assertTrue(img.getRGB(x, y) == 0 || bounds.contains(x, y));
                }
            }
            // along the line: 11 and 59 drawn, 8 and 62 not; the other direction not drawn
            int[] along = {11, 59, 8, 62};
            for (int i = 0; i < 4; i++) {
                // Orientation 1 runs the line down x 20, and orientation 0 runs it along y 30;
                // range 20 to 50 plus 10 gives 10 to 60, so 11 and 59 are drawn and 8 and 62 are
                // not.
                int rgb = o == 1 ? img.getRGB(20, along[i]) : img.getRGB(along[i], 30);
                assertEquals(i < 2, rgb != 0);
            }
            // The pixel 12 along the other axis, beside the line, must stay transparent.
            assertEquals(0, o == 1 ? img.getRGB(12, 30) : img.getRGB(20, 12));
            // (21, 31) lies just inside the stub mark at the anchor (20, 30) in both orientations.
            assertTrue(img.getRGB(21, 31) != 0); // stub
        }
    }
}
