package app.geom.snap;

/**
 * The render state handed to a {@link PathPainter}.
 */
public class RenderState {
}
