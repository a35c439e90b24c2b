package app.geom.snap;

/**
 * Token for the package constructor of RealizerRegistry.
 */
final class RegistryAccess {
}
