package app.geom.snap;

import Z.B.MD;

/**
 * The path calculator of the default connector configuration.
 */
class DefaultPathCalculator implements MD {
}
