package app.geom.snap;

import Z.B.*;

/**
 * A named connector configuration: one handler component (or null) per handler type.
 */
final class ConnectorConfig {
    final String name;
    Iq crossHandler;
    hv routeHandler;
    Gq anchorHandler;
    IJ snapHandler;
    MI paintHandler;
    MD pathCalculator;
    ib hotSpotHandler;
    S selectionHandler;
    DD updateHandler;
    DL bendConstraint;
    IP bendHandler;
    DK endpointHandler;
    Iu labelHandler;
    Gv styleHandler;
    Md nodeHandler;
    iv drawHandler;

    ConnectorConfig(String name) {
        this.name = name;
    }
}
