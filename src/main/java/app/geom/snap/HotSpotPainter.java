package app.geom.snap;

import java.awt.Graphics2D;

/**
 * An interface that can be implemented to manually paint hot spots.
 */
public interface HotSpotPainter {
	/**
	 * Paints hot spots.
	 * @param di the current DrawState instance.
	 * @param gfx the Graphics2D instance for painting the hot spots.
	 */
	public void paintHotSpots(DrawState di, Graphics2D gfx);
}
