package app.geom.snap;

/**
 * A view whose canvas zooms between a minimum and a maximum zoom.
 */
class ZoomView {
    final Viewport canvas;
    private final double minZoom;
    private final double maxZoom;

    ZoomView(Viewport canvas, double minZoom, double maxZoom) {
        this.canvas = canvas;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    double getMinZoom() {
        return minZoom;
    }

    double getMaxZoom() {
        return maxZoom;
    }
}
