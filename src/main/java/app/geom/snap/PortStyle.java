package app.geom.snap;

/**
 * A style object stored in a realizer configuration under the key PortStyle.class.
 */
public interface PortStyle {
}
