package app.geom.snap;

/**
 * Token for the package constructor of StyleRegistry.
 */
final class ConfigToken {
}
