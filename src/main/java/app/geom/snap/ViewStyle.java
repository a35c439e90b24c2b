package app.geom.snap;

/**
 * A style object stored in a realizer configuration under the key ViewStyle.class.
 */
public interface ViewStyle {
}
