package app.geom.snap.style;

/**
 * A fill style object stored in a realizer configuration under the key FillStyle.class.
 */
public interface FillStyle {
}
