package app.geom.snap;

/**
 * The only constructor reachable outside the class takes a FactoryAccess, which limits who can
 * subclass it.
 */
public abstract class RealizerFactory {
    private RealizerFactory() {
    }

    abstract RealizerHandler createNodeHandler(NodeRealizer realizer);

    abstract RealizerHandler createEdgeHandler(NodeRealizer sourceRealizer, NodeRealizer targetRealizer);

    abstract RealizerHandler createEdgeHandler(DrawState realizer);

    abstract RealizerHandler createDefaultHandler();

    // lets subclasses elsewhere in the package reach the private constructor
    RealizerFactory(FactoryAccess access) {
        this();
    }
}
