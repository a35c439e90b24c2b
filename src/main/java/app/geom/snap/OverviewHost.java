package app.geom.snap;

import java.awt.BorderLayout;

/**
 * Shows an overview canvas inside a viewport that the mouse wheel zooms; remembers the zoom it
 * was last told about.
 */
class OverviewHost {
    final Viewport viewport;
    private final OverviewCanvas canvas = new OverviewCanvas();
    /** The zoom of the viewport at the last notifyZoom. */
    double zoom;

    OverviewHost(Viewport viewport) {
        this.viewport = viewport;
        this.zoom = viewport.getZoom();
        viewport.setLayout(new BorderLayout());
        viewport.add(canvas);
        new ZoomWheelListener(this);
    }

    OverviewCanvas getCanvas() {
        return canvas;
    }

    /**
     * Takes the viewport's new zoom and repaints the canvas.
     */
    void notifyZoom(Viewport v) {
        zoom = v.getZoom();
        canvas.repaint();
    }
}
