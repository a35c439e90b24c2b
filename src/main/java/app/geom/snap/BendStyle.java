package app.geom.snap;

/**
 * A style object stored in a realizer configuration under the key BendStyle.class.
 */
public interface BendStyle {
}
