package app.geom.snap;

/**
 * Token for the package constructor of RealizerFactory.
 */
final class FactoryAccess {
}
