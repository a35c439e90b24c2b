/*
 * Holds a named realizer configuration as one nullable field per style type, covering nodes,
 * edges, labels, ports, fills, text, shadows, selection, the view and the painter factory.
 */
package app.geom.snap;

import app.geom.snap.style.FillStyle;

/**
 * A named realizer configuration: one style object (or null) per style class.
 */
final class RealizerConfig {
    final String name;
    NodeStyle nodeStyle;
    EdgeStyle edgeStyle;
    LabelStyle labelStyle;
    HotSpotPainter hotSpotPainter;
    ArrowStyle arrowStyle;
    LineStyle lineStyle;
    PortStyle portStyle;
    BendStyle bendStyle;
    ShapeStyle shapeStyle;
    GroupStyle groupStyle;
    EdgeLabelStyle edgeLabelStyle;
    FillStyle fillStyle;
    TextStyle textStyle;
    PainterFactory painterFactory;
    ShadowStyle shadowStyle;
    SelectionStyle selectionStyle;
    ViewStyle viewStyle;

    /**
     * Only the name is set here, so every style field starts as null until assigned.
     */
    RealizerConfig(String name) {
        this.name = name;
    }
}
