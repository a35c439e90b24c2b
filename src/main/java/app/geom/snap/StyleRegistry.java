/*
 * Keeps named ConnectorConfig bundles of handler objects and applies them to connectors by name.
 * createConfig reads each handler from a map keyed by handler Class, requires a path calculator
 * and a bend handler, and stores the config under its name. getComponent looks up one handler of a
 * named config by its Class. applyConfig installs a config on a connector, runs its style handler
 * and refreshes the connector. Every Class key is loaded once through ClassRefCache and kept in
 * its static fields.
 */
package app.geom.snap;

import Z.B.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StyleRegistry {

	/**
	 * Kept apart from configs, so name lookups here do not find it, and getDefaultConfig is the
	 * only way this class exposes it.
	 */
	private final ConnectorConfig defaultConfig = new ConnectorConfig("DEFAULT");

	{
		// Runs on every construction and gives the default config the two handlers that
		// createConfig insists on.
		defaultConfig.bendHandler = new DefaultBendHandler();
		defaultConfig.pathCalculator = new DefaultPathCalculator();
	}

	/**
	 * Configurations by name
	 */
	Map configs = new HashMap();


	/**
	 * Available config names
	 */
	Set configNames = Collections.unmodifiableSet(configs.keySet());

	public Map getDefaults() {

		// Builds a new map with new handler instances on each call. Its two keys are the same
		// cached Class objects that createConfig reads for the bend handler and the path
		// calculator, so a params map started from it passes the required-handler checks.
		Map defaults = new HashMap();

		// Uses the cached Class when it is set, else loads the Class and stores it in the static
		// field so that later calls reuse it.
		defaults.put(ClassRefCache.bendHandlerClass != null ? ClassRefCache.bendHandlerClass : (ClassRefCache.bendHandlerClass = ClassRefCache.loadClass("Z.B.IP")),
				new DefaultBendHandler());

		defaults.put(ClassRefCache.pathCalculatorClass != null ? ClassRefCache.pathCalculatorClass : (ClassRefCache.pathCalculatorClass = ClassRefCache.loadClass("Z.B.MD")),
				new DefaultPathCalculator());

		return defaults;

	}

	public void createConfig(String name, Map params) {
		ConnectorConfig config = new ConnectorConfig(name);
		// An absent key yields null and leaves that handler unset, and a value of the wrong type
		// fails its cast with ClassCastException.
		config.crossHandler = (Iq) params.get(ClassRefCache.crossHandlerClass != null ? ClassRefCache.crossHandlerClass : (ClassRefCache.crossHandlerClass = ClassRefCache.loadClass("Z.B.Iq")));
		config.routeHandler = (hv) params.get(ClassRefCache.routeHandlerClass != null ? ClassRefCache.routeHandlerClass : (ClassRefCache.routeHandlerClass = ClassRefCache.loadClass("Z.B.hv")));
		config.anchorHandler = (Gq) params.get(ClassRefCache.anchorHandlerClass != null ? ClassRefCache.anchorHandlerClass : (ClassRefCache.anchorHandlerClass = ClassRefCache.loadClass("Z.B.Gq")));
		config.snapHandler = (IJ) params.get(ClassRefCache.snapHandlerClass != null ? ClassRefCache.snapHandlerClass : (ClassRefCache.snapHandlerClass = ClassRefCache.loadClass("Z.B.IJ")));
		config.paintHandler = (MI) params.get(ClassRefCache.paintHandlerClass != null ? ClassRefCache.paintHandlerClass : (ClassRefCache.paintHandlerClass = ClassRefCache.loadClass("Z.B.MI")));
		config.pathCalculator = (MD) params.get(ClassRefCache.pathCalculatorClass != null ? ClassRefCache.pathCalculatorClass : (ClassRefCache.pathCalculatorClass = ClassRefCache.loadClass("Z.B.MD")));
		config.hotSpotHandler = (ib) params.get(ClassRefCache.hotSpotHandlerClass != null ? ClassRefCache.hotSpotHandlerClass : (ClassRefCache.hotSpotHandlerClass = ClassRefCache.loadClass("Z.B.ib")));
		config.selectionHandler = (S) params.get(ClassRefCache.selectionHandlerClass != null ? ClassRefCache.selectionHandlerClass : (ClassRefCache.selectionHandlerClass = ClassRefCache.loadClass("Z.B.S")));
		config.updateHandler = (DD) params.get(ClassRefCache.updateHandlerClass != null ? ClassRefCache.updateHandlerClass : (ClassRefCache.updateHandlerClass = ClassRefCache.loadClass("Z.B.DD")));
		config.bendConstraint = (DL) params.get(ClassRefCache.bendConstraintClass != null ? ClassRefCache.bendConstraintClass : (ClassRefCache.bendConstraintClass = ClassRefCache.loadClass("Z.B.DL")));
		config.bendHandler = (IP) params.get(ClassRefCache.bendHandlerClass != null ? ClassRefCache.bendHandlerClass : (ClassRefCache.bendHandlerClass = ClassRefCache.loadClass("Z.B.IP")));
		config.endpointHandler = (DK) params.get(ClassRefCache.endpointHandlerClass != null ? ClassRefCache.endpointHandlerClass : (ClassRefCache.endpointHandlerClass = ClassRefCache.loadClass("Z.B.DK")));
		config.labelHandler = (Iu) params.get(ClassRefCache.labelHandlerClass != null ? ClassRefCache.labelHandlerClass : (ClassRefCache.labelHandlerClass = ClassRefCache.loadClass("Z.B.Iu")));
		config.styleHandler = (Gv) params.get(ClassRefCache.styleHandlerClass != null ? ClassRefCache.styleHandlerClass : (ClassRefCache.styleHandlerClass = ClassRefCache.loadClass("Z.B.Gv")));
		config.nodeHandler = (Md) params.get(ClassRefCache.nodeHandlerClass != null ? ClassRefCache.nodeHandlerClass : (ClassRefCache.nodeHandlerClass = ClassRefCache.loadClass("Z.B.Md")));
		config.drawHandler = (iv) params.get(ClassRefCache.drawHandlerClass != null ? ClassRefCache.drawHandlerClass : (ClassRefCache.drawHandlerClass = ClassRefCache.loadClass("Z.B.iv")));

		// check required
		if (config.pathCalculator == null) {
			// Checked only after every lookup, so a bad cast above throws first, and on either
			// failure nothing is stored.
			throw new IllegalArgumentException("Need PathCalculator instance!");
		}
		if (config.bendHandler == null) {
			throw new IllegalArgumentException("Need BendHandler instance!");
		}

		// Replaces any config already stored under the same name, and the name shows up at once in
		// getConfigNames.
		configs.put(name, config);
	}

	/**
	 * Returns null for an unknown name, for a handler that the config left unset, and for a type
	 * that matches no handler Class. Types compare by identity, so a subclass or any other related
	 * type gives null.
	 */
	public Object getComponent(String name, Class type) {
		ConnectorConfig config = (ConnectorConfig) configs.get(name);
		if (config == null) {
			return null;
		}

		// Each branch loads its Class lazily as createConfig does, so the first lookup of a type
		// may trigger its load.
		if (type == (ClassRefCache.crossHandlerClass != null ? ClassRefCache.crossHandlerClass : (ClassRefCache.crossHandlerClass = ClassRefCache.loadClass("Z.B.Iq")))) {
			return config.crossHandler;
		} else if (type == (ClassRefCache.routeHandlerClass != null ? ClassRefCache.routeHandlerClass : (ClassRefCache.routeHandlerClass = ClassRefCache.loadClass("Z.B.hv")))) {
			return config.routeHandler;
		} else if (type == (ClassRefCache.anchorHandlerClass != null ? ClassRefCache.anchorHandlerClass : (ClassRefCache.anchorHandlerClass = ClassRefCache.loadClass("Z.B.Gq")))) {
			return config.anchorHandler;
		} else if (type == (ClassRefCache.snapHandlerClass != null ? ClassRefCache.snapHandlerClass : (ClassRefCache.snapHandlerClass = ClassRefCache.loadClass("Z.B.IJ")))) {
			return config.snapHandler;
		} else if (type == (ClassRefCache.paintHandlerClass != null ? ClassRefCache.paintHandlerClass : (ClassRefCache.paintHandlerClass = ClassRefCache.loadClass("Z.B.MI")))) {
			return config.paintHandler;
		} else if (type == (ClassRefCache.pathCalculatorClass != null ? ClassRefCache.pathCalculatorClass : (ClassRefCache.pathCalculatorClass = ClassRefCache.loadClass("Z.B.MD")))) {
			return config.pathCalculator;
		} else if (type == (ClassRefCache.hotSpotHandlerClass != null ? ClassRefCache.hotSpotHandlerClass : (ClassRefCache.hotSpotHandlerClass = ClassRefCache.loadClass("Z.B.ib")))) {
			return config.hotSpotHandler;
		} else if (type == (ClassRefCache.selectionHandlerClass != null ? ClassRefCache.selectionHandlerClass : (ClassRefCache.selectionHandlerClass = ClassRefCache.loadClass("Z.B.S")))) {
			return config.selectionHandler;
		} else if (type == (ClassRefCache.updateHandlerClass != null ? ClassRefCache.updateHandlerClass : (ClassRefCache.updateHandlerClass = ClassRefCache.loadClass("Z.B.DD")))) {
			return config.updateHandler;
		} else if (type == (ClassRefCache.bendConstraintClass != null ? ClassRefCache.bendConstraintClass : (ClassRefCache.bendConstraintClass = ClassRefCache.loadClass("Z.B.DL")))) {
			return config.bendConstraint;
		} else if (type == (ClassRefCache.bendHandlerClass != null ? ClassRefCache.bendHandlerClass : (ClassRefCache.bendHandlerClass = ClassRefCache.loadClass("Z.B.IP")))) {
			return config.bendHandler;
		} else if (type == (ClassRefCache.endpointHandlerClass != null ? ClassRefCache.endpointHandlerClass : (ClassRefCache.endpointHandlerClass = ClassRefCache.loadClass("Z.B.DK")))) {
			return config.endpointHandler;
		} else if (type == (ClassRefCache.labelHandlerClass != null ? ClassRefCache.labelHandlerClass : (ClassRefCache.labelHandlerClass = ClassRefCache.loadClass("Z.B.Iu")))) {
			return config.labelHandler;
		} else if (type == (ClassRefCache.styleHandlerClass != null ? ClassRefCache.styleHandlerClass : (ClassRefCache.styleHandlerClass = ClassRefCache.loadClass("Z.B.Gv")))) {
			return config.styleHandler;
		} else if (type == (ClassRefCache.nodeHandlerClass != null ? ClassRefCache.nodeHandlerClass : (ClassRefCache.nodeHandlerClass = ClassRefCache.loadClass("Z.B.Md")))) {
			return config.nodeHandler;
		} else if (type == (ClassRefCache.drawHandlerClass != null ? ClassRefCache.drawHandlerClass : (ClassRefCache.drawHandlerClass = ClassRefCache.loadClass("Z.B.iv")))) {
			return config.drawHandler;
		} else {
			// Example: getComponent("x", String.class) ends here when config x exists.
			return null;
		}
	}

	ConnectorConfig getDefaultConfig() {
		return defaultConfig;
	}

	/**
	 * An unknown name throws IllegalArgumentException with no message. When the connector already
	 * holds this exact config, the method returns at once and skips both the style handler and the
	 * refresh.
	 */
	public void applyConfig(ClassRefCache connector, String name) {
		ConnectorConfig config = (ConnectorConfig) configs.get(name);
		if (config == null) {
			throw new IllegalArgumentException();
		}

		// Compares by reference, so an equal but distinct config is still applied.
		if (ClassRefCache.getConfig(connector) == config) {
			return;
		}
		ClassRefCache.setConfig(connector, config);
		// A null style handler is allowed, and the refresh still runs.
		if (ClassRefCache.getConfig(connector).styleHandler != null) {
			ClassRefCache.getConfig(connector).styleHandler.apply(connector);
		}
		connector.refresh();
		if (DrawState.verbose) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Returns the unmodifiable live view of the map's keys, so it reflects later createConfig and
	 * removeConfig calls, and changing it through the view throws UnsupportedOperationException.
	 */
	public Set getConfigNames() {
		return configNames;
	}

	public void removeConfig(String name) {
		// Removing an unknown name does nothing, and only the map entry goes, not any connector's
		// installed config.
		configs.remove(name);
	}

	/**
	 * Private, so the package-private ConfigToken constructor is the only way to create an
	 * instance from outside this class.
	 */
	private StyleRegistry() {
	}

	StyleRegistry(ConfigToken token) {
		// The token is not read, and both constructors run the same field initializers and
		// default-config setup.
		this();
	}
}
