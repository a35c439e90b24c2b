package app.geom.layout;

/**
 * The geometry of a node label.
 */
public interface NodeLabelGeometry {
}
