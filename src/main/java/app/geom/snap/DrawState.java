package app.geom.snap;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * The drawing state of a graph node: a box with a location, a size and a fill colour.
 */
public class DrawState {
    static boolean guard;
    static boolean flag;
    static boolean verbose;

    private double x;
    private double y;
    private double width = 30;
    private double height = 30;
    private Color fillColor = Color.LIGHT_GRAY;

    public DrawState() {
    }

    public DrawState(double x, double y, double width, double height, Color fillColor) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.fillColor = fillColor;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * A copy with the same box and colour.
     */
    public DrawState copy() {
        return new DrawState(x, y, width, height, fillColor);
    }

    /**
     * Fills the box and draws its border.
     */
    public void paint(Graphics2D g) {
        paintSloppy(g);
        g.setColor(Color.BLACK);
        g.draw(new Rectangle2D.Double(x, y, width, height));
    }

    /**
     * Fills the box only.
     */
    public void paintSloppy(Graphics2D g) {
        g.setColor(fillColor);
        g.fill(new Rectangle2D.Double(x, y, width, height));
    }

    /**
     * Adds the box to the given rectangle.
     */
    public void expandBounds(Rectangle2D r) {
        union(r, new Rectangle2D.Double(x, y, width, height));
    }

    /**
     * Adds b to r; a rectangle with a negative width or height is empty and takes b as it is.
     */
    static void union(Rectangle2D r, Rectangle2D b) {
        if (r.getWidth() < 0 || r.getHeight() < 0) {
            r.setRect(b);
        } else {
            r.add(b);
        }
    }
}
