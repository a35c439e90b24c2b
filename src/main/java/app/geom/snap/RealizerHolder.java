package app.geom.snap;

/**
 * Something whose nodes and edges are drawn by a realizer configuration of the shared RealizerRegistry.
 */
public abstract class RealizerHolder {
    private static final RealizerRegistry REGISTRY = new RealizerRegistry(new RegistryAccess());

    /** The configuration in use; set by RealizerRegistry.setConfig. */
    RealizerConfig config;

    /** The one RealizerRegistry of the library. */
    public static RealizerRegistry registry() {
        return REGISTRY;
    }

    public abstract void refreshNodes();

    public abstract void refreshEdges();
}
