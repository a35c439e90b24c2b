package app.geom.snap;

import Z.B.IP;

/**
 * The bend handler of the default connector configuration.
 */
class DefaultBendHandler implements IP {
}
