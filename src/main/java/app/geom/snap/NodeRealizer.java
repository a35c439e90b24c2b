package app.geom.snap;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The realizer of a graph edge: a path from its start state through its vertices to its end state.
 */
public class NodeRealizer {
    private DrawState startState;
    private DrawState endState;
    private Sampler startSampler = new Sampler(0, 0);
    private Sampler endSampler = new Sampler(0, 0);
    final VertexList vertices = new VertexList();
    protected GeneralPath path = new GeneralPath();
    private boolean pathDirty = true;

    public NodeRealizer() {
        this(new DrawState(), new DrawState());
    }

    public NodeRealizer(DrawState startState, DrawState endState) {
        this.startState = startState;
        this.endState = endState;
    }

    /**
     * A realizer between the same states, with the same port offsets and copies of the vertices.
     */
    public NodeRealizer(NodeRealizer other) {
        this(other.startState, other.endState);
        startSampler = other.startSampler;
        endSampler = other.endSampler;
        for (PointCursor pc = other.vertexCursor(); pc.ok(); pc.next()) {
            vertices.add(new Vertex(this, pc.current().getX(), pc.current().getY()));
        }
    }

    public DrawState getStartState() {
        return startState;
    }

    public DrawState getEndState() {
        return endState;
    }

    public Sampler getStartSampler() {
        return startSampler;
    }

    public Sampler getEndSampler() {
        return endSampler;
    }

    public int vertexCount() {
        return vertices.size();
    }

    public PointCursor vertexCursor() {
        return new PointCursor(vertices);
    }

    /**
     * Marks the path stale, so it is rebuilt before it is next read.
     */
    protected void pathChanged() {
        pathDirty = true;
    }

    protected boolean isPathDirty() {
        return pathDirty;
    }

    /**
     * Rebuilds the path from the states and vertices.
     */
    protected void rebuildPath() {
        hitTest(null, null);
        pathDirty = false;
    }

    /**
     * Builds the path and tests p against it: 1 for a hit, else 0. sourceLoc, if given, receives
     * the start of the path.
     */
    protected byte hitTest(Point2D p, Point2D sourceLoc) {
        return HitTester.test(this, path, p, sourceLoc);
    }

    /**
     * The 1-based index of the straight piece that passes within 5 of (x, y), or 0 for a miss.
     */
    public int segmentIndexAt(double x, double y) {
        double[] points = points();
        for (int i = 2; i < points.length; i += 2) {
            if (Line2D.ptSegDist(points[i - 2], points[i - 1], points[i], points[i + 1], x, y) < 5.0) {
                return i / 2;
            }
        }
        return 0;
    }

    /**
     * The start point, the vertices and the end point, as x, y pairs.
     */
    double[] points() {
        double[] points = new double[2 * vertexCount() + 4];
        points[0] = startSampler.xOf(startState);
        points[1] = startSampler.yOf(startState);
        int j = 2;
        for (PointCursor pc = vertexCursor(); pc.ok(); pc.next()) {
            points[j++] = pc.current().getX();
            points[j++] = pc.current().getY();
        }
        points[j++] = endSampler.xOf(endState);
        points[j] = endSampler.yOf(endState);
        return points;
    }

    /**
     * Writes the vertices' coordinates.
     */
    public void writeData(ObjectOutputStream out) throws IOException {
        out.writeInt(vertexCount());
        for (PointCursor pc = vertexCursor(); pc.ok(); pc.next()) {
            out.writeDouble(pc.current().getX());
            out.writeDouble(pc.current().getY());
        }
    }

    /**
     * Replaces the vertices by those that writeData wrote.
     */
    public void readData(ObjectInputStream in) throws IOException, ClassNotFoundException {
        vertices.clear();
        for (int n = in.readInt(); n > 0; n--) {
            vertices.add(new Vertex(this, in.readDouble(), in.readDouble()));
        }
        pathChanged();
    }

    /**
     * Draws the path, rebuilt from the states' current places.
     */
    public void paint(Graphics2D g) {
        rebuildPath();
        g.setColor(Color.BLACK);
        g.draw(path);
    }

    public void paintSloppy(Graphics2D g) {
        paint(g);
    }

    /**
     * True when the drawn line passes through the region.
     */
    public boolean intersects(Rectangle2D region) {
        rebuildPath();
        return HitTester.outline(path, 1).intersects(region);
    }

    public void expandBounds(Rectangle2D r) {
        rebuildPath();
        DrawState.union(r, path.getBounds2D());
    }
}
