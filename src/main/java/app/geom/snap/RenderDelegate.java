package app.geom.snap;

import java.awt.Graphics2D;

/**
 * Internal render visitor that delegates back to the enclosing {@link app.geom.snap.CanvasRenderer}.
 */
final class RenderDelegate implements RenderVisitor {
	private final CanvasRenderer renderer;
	
	RenderDelegate(CanvasRenderer renderer) {
		this.renderer = renderer;
	}

	/* (non-Javadoc)
	 * @see app.geom.snap.RenderVisitor#renderPath(java.awt.Graphics2D, int, app.geom.snap.NodeRealizer)
	 */
	public void renderPath(Graphics2D g2d, int index, NodeRealizer edge) {
		// The index is not used; each realizer is painted by the renderer on its own.
		renderer.paintRealizer(g2d, edge);
	}

	/* (non-Javadoc)
	 * @see app.geom.snap.RenderVisitor#renderState(java.awt.Graphics2D, int, app.geom.snap.DrawState)
	 */
	public void renderState(Graphics2D g2d, int emphasis, DrawState drawState) {
		// The emphasis value is not passed on; only the draw state reaches the renderer.
		renderer.paintState(g2d, drawState);
	}
}
