/*
 * Wraps another Drawable and paints it under a transform built from the viewport: a translation to
 * the view point followed by a scale of one over the zoom. getBounds maps the wrapped bounds
 * through the same transform, and paint restores the graphics transform afterwards.
 */
package app.geom.snap;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * Delegator implementation for {@link app.geom.snap.Drawable} that applies the
 * Viewport transform before painting the content and ensuring correct bounds
 * are returned.
 */
public class TransformedDrawable implements Drawable {
	protected Viewport viewport;
	
	protected Drawable drawable;
	
	public TransformedDrawable(Viewport viewport, Drawable drawable)
	{
		this.viewport = viewport;

		this.drawable = drawable;
	}
	
	public Rectangle getBounds() {
		Rectangle r = computeBounds();
		Point2D p = viewport.getViewPoint();
		// A zoom of 2 gives a scale of 0.5, so a 100 by 40 box becomes 50 by 20, offset by the
		// view point.
		double s = 1d / viewport.getZoom();

		AffineTransform t = new AffineTransform();
		t.translate(p.getX(), p.getY());
		t.scale(s, s);
		
		return t.createTransformedShape(r).getBounds();
	}
	
	public void paint(Graphics2D g) {
		AffineTransform previous = g.getTransform();
		
		TransformHolder wth = TransformRegistry.lookup(g);
		// A transform registered for this graphics object takes precedence over the viewport
		// transform; the saved transform is put back on both paths.
		if(wth != null && wth.getTransform() != null) {
			g.setTransform(wth.getTransform());
			if(!DrawState.guard) {
				paintContent(g);
				g.setTransform(previous);
				return;
			}
		}
		
		Point2D p = viewport.getViewPoint();
		double s = 1d / viewport.getZoom();
		
		g.translate(p.getX(), p.getY());
		g.scale(s, s);
		paintContent(g);
		g.setTransform(previous);
	}

	protected Rectangle computeBounds() {
		return drawable.getBounds();
	}
	
	protected void paintContent(Graphics2D g2) {
		drawable.paint(g2);
	}
}
