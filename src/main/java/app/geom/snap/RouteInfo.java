package app.geom.snap;

import java.awt.geom.Line2D;

/**
 * The route of a port: the line between the centres of its two ends, or null when it has none.
 */
class RouteInfo {
    Line2D route;
}
