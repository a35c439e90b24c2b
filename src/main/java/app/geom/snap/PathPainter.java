package app.geom.snap;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Strategy interface to control the actual drawing of a {@link GeneralPath}
 * that describes the visual representation of a realizer.
 */
public interface PathPainter {
	
	/**
	 * Paints the realizer's already built path onto g2d using the given render state.
	 */
	public void paint(NodeRealizer node, RenderState renderState, GeneralPath path, Graphics2D g2d);

}
