package app.geom.snap;

/**
 * A connector styled by a configuration of the shared StyleRegistry; also caches the handler
 * Class objects that StyleRegistry uses as keys.
 */
public abstract class ClassRefCache {
    private static final StyleRegistry REGISTRY = new StyleRegistry(new ConfigToken());

    static Class crossHandlerClass;
    static Class routeHandlerClass;
    static Class anchorHandlerClass;
    static Class snapHandlerClass;
    static Class paintHandlerClass;
    static Class pathCalculatorClass;
    static Class hotSpotHandlerClass;
    static Class selectionHandlerClass;
    static Class updateHandlerClass;
    static Class bendConstraintClass;
    static Class bendHandlerClass;
    static Class endpointHandlerClass;
    static Class labelHandlerClass;
    static Class styleHandlerClass;
    static Class nodeHandlerClass;
    static Class drawHandlerClass;

    private ConnectorConfig config;

    /** The one StyleRegistry of the library. */
    public static StyleRegistry registry() {
        return REGISTRY;
    }

    /** Redraws the connector after a configuration was applied. */
    public abstract void refresh();

    static ConnectorConfig getConfig(ClassRefCache connector) {
        return connector.config;
    }

    static void setConfig(ClassRefCache connector, ConnectorConfig config) {
        connector.config = config;
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
