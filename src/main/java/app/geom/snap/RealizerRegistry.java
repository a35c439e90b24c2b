package app.geom.snap;

import app.geom.snap.style.FillStyle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps named style configurations; each one holds one style object per style class, read from a
 * map when the configuration is created.
 */
public final class RealizerRegistry {
    private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
    Map configs = new HashMap();
    Set configNames;

    private RealizerRegistry() {
        // A live read-only view of the keys in configs, so it follows later puts and removes
        // without being rebuilt.
        this.configNames = Collections.unmodifiableSet(configs.keySet());
    }

    /**
     * Creates a map for registering styles by their style class, to be passed to {@link #putConfig}.
     */
    public Map createMap() {
        return new HashMap();
    }

    /**
     * Adds a new configuration to this style registry.
     * If a configuration with same configName is already registered, the given configuration replaces the existing one.
     * Style classes without an entry in styles get no style in the configuration.
     * @param configName
     *            a string identifying the given style configuration
     * @param styles
     *            a map mapping <code>Class</code> objects to style instances for the style of that respective class
     */
    public void putConfig(String configName, Map styles) {
        // Style references are copied out of the map now, so changing the map afterwards does not
        // change the stored configuration. A null map throws NullPointerException in createConfig.
        RealizerConfig config = createConfig(configName, styles);
        configs.put(configName, config);
    }

    /**
     * @param configName the name of the configuration
     * @param styleClass the requested style class
     * @return the style registered for that class, or null if the configuration does not exist or the class is not a style class
     */
    public Object lookup(String configName, Class styleClass) {
        // An unknown name returns null here, while requireConfig throws.
        RealizerConfig config = (RealizerConfig) configs.get(configName);
        if (config == null) {
            return null;
        }
        // Classes are compared by identity, so a subclass or superinterface of a style class
        // matches nothing and gets null.
        if (styleClass == NodeStyle.class) {
            return config.nodeStyle;
        }
        if (styleClass == EdgeStyle.class) {
            return config.edgeStyle;
        }
        if (styleClass == LabelStyle.class) {
            return config.labelStyle;
        }
        if (styleClass == HotSpotPainter.class) {
            return config.hotSpotPainter;
        }
        if (styleClass == ArrowStyle.class) {
            return config.arrowStyle;
        }
        if (styleClass == LineStyle.class) {
            return config.lineStyle;
        }
        if (styleClass == PortStyle.class) {
            return config.portStyle;
        }
        if (styleClass == BendStyle.class) {
            return config.bendStyle;
        }
        if (styleClass == ShapeStyle.class) {
            return config.shapeStyle;
        }
        if (styleClass == GroupStyle.class) {
            return config.groupStyle;
        }
        if (styleClass == EdgeLabelStyle.class) {
            return config.edgeLabelStyle;
        }
        if (styleClass == FillStyle.class) {
            return config.fillStyle;
        }
        if (styleClass == TextStyle.class) {
            return config.textStyle;
        }
        if (styleClass == PainterFactory.class) {
            return config.painterFactory;
        }
        if (styleClass == ShadowStyle.class) {
            return config.shadowStyle;
        }
        if (styleClass == SelectionStyle.class) {
            return config.selectionStyle;
        }
        if (styleClass == ViewStyle.class) {
            return config.viewStyle;
        }
        return null;
    }

    /**
     * @return the default RealizerConfig
     */
    RealizerConfig getDefaultConfig() {
        return this.defaultConfig;
    }

    /**
     * Use this where a missing name is an error, not a null result.
     */
    RealizerConfig requireConfig(String configName) {
        RealizerConfig c = (RealizerConfig) configs.get(configName);
        if (c == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
        }
        return c;
    }

    /**
     * Assigns the named configuration to the holder and applies it if it differs from the current one.
     * @param configName the configName of the new style configuration
     */
    public void setConfig(RealizerHolder holder, String configName) {
        RealizerConfig c = requireConfig(configName);
        // Identity check: setting the same object again does nothing. A putConfig under the same
        // name creates a new object, so that one is applied again.
        if (holder.config != c) {
            holder.config = c;
            applyConfig(holder);
        }
    }

    /**
     * @return an unmodifiable Set containing all configNames of style configurations.
     */
    public Set getConfigNames() {
        return this.configNames;
    }

    /**
     * Removes a configuration from this style registry.
     * @param configName
     *            the style configuration identifier previously added by {@link RealizerRegistry#putConfig(String, java.util.Map)}
     */
    public void removeConfig(String configName) {
        // Holders that already use this configuration keep their reference to it.
        configs.remove(configName);
    }

    /**
     * holder.config must not be null. A configuration without a PainterFactory skips that step,
     * but nodes and edges are still refreshed.
     */
    static void applyConfig(RealizerHolder holder) {
        PainterFactory pf = holder.config.painterFactory;
        if (pf != null) {
            pf.apply(holder);
        }
        holder.refreshNodes();
        holder.refreshEdges();
    }

    /**
     * The configuration is not registered in configs, and it is applied even if an equal one is
     * already in place.
     */
    static void assignConfig(RealizerHolder holder, String name, Map map) {
        holder.config = createConfig(name, map);
        applyConfig(holder);
    }

    /**
     * A class missing from the map leaves its field null. A value of the wrong type throws
     * ClassCastException here.
     */
    private static RealizerConfig createConfig(String name, Map styles) {
        RealizerConfig result = new RealizerConfig(name);
        result.nodeStyle = (NodeStyle) styles.get(NodeStyle.class);
        result.edgeStyle = (EdgeStyle) styles.get(EdgeStyle.class);
        result.labelStyle = (LabelStyle) styles.get(LabelStyle.class);
        result.hotSpotPainter = (HotSpotPainter) styles.get(HotSpotPainter.class);
        result.arrowStyle = (ArrowStyle) styles.get(ArrowStyle.class);
        result.lineStyle = (LineStyle) styles.get(LineStyle.class);
        result.portStyle = (PortStyle) styles.get(PortStyle.class);
        result.bendStyle = (BendStyle) styles.get(BendStyle.class);
        result.shapeStyle = (ShapeStyle) styles.get(ShapeStyle.class);
        result.groupStyle = (GroupStyle) styles.get(GroupStyle.class);
        result.edgeLabelStyle = (EdgeLabelStyle) styles.get(EdgeLabelStyle.class);
        result.fillStyle = (FillStyle) styles.get(FillStyle.class);
        result.textStyle = (TextStyle) styles.get(TextStyle.class);
        result.painterFactory = (PainterFactory) styles.get(PainterFactory.class);
        result.shadowStyle = (ShadowStyle) styles.get(ShadowStyle.class);
        result.selectionStyle = (SelectionStyle) styles.get(SelectionStyle.class);
        result.viewStyle = (ViewStyle) styles.get(ViewStyle.class);
        return result;
    }

    // lets other classes of the package reach the private constructor
    RealizerRegistry(RegistryAccess access) {
        this();
    }
}
