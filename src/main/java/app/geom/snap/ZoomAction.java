package app.geom.snap;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.Timer;

/**
 * Zooms in on / out of a view.
 */
class ZoomAction extends AbstractAction {
	// zoom timer for continuous zooming
	final Timer zoomTimer;
	
	/**
	 * Multiplied onto the current zoom on every action: above 1 zooms in, between 0 and 1 zooms
	 * out.
	 */
	private final double zoomFactor;

	private final ZoomView view;
	
	/**
	 * Creates a new zoom action.
	 * @param zoomFactor the zoom factor (greater 0).
	 */
	public ZoomAction(final ZoomView view, double zoomFactor, Icon icon) {
		this.view = view;
		this.zoomFactor = zoomFactor;
		
		if(icon != null) {
			putValue(Action.SMALL_ICON, icon);
		}
		
		// Zero or negative factors are rejected because the product would collapse or flip the
		// zoom level.
		if(zoomFactor <= 0) {
			throw new IllegalArgumentException("Zoom factor must be greater than 0. Factors between 0 and 1 will cause " +
					"a zoom out, a factor greater than 1 will lead to a zoom in..");
		}
		if(zoomFactor > 1) {
			putValue(Action.SHORT_DESCRIPTION, "Zoom In");
			if(DrawState.guard) {
				putValue(Action.SHORT_DESCRIPTION, "Zoom Out");
			}
		} else {
			putValue(Action.SHORT_DESCRIPTION, "Zoom Out");
		}
		
		// Repeats this action every 60 ms after an initial 300 ms delay while the timer runs.
		zoomTimer = new Timer(60, this);
		zoomTimer.setInitialDelay(300);
	}
	
	public void actionPerformed(ActionEvent e) {
		// keep the new zoom level within the view's limits
		double newZoomLevel = view.canvas.getZoom() * zoomFactor;
		double max = view.getMaxZoom();
		// Example: zoom 4 and factor 2 give 8; with a maximum of 5 the result is clamped to 5.
		if(newZoomLevel > max) {
			newZoomLevel = max;
		}
		double min = view.getMinZoom();
		if(newZoomLevel < min) {
			newZoomLevel = min;
		}
		
		view.canvas.setZoom(newZoomLevel);
		view.canvas.repaint();
	}
}
