package app.geom.layout;

/**
 * The geometry of an edge label.
 */
public interface EdgeLabelGeometry {
}
