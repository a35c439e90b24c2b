/*
 * Checks RealizerRegistry. lookup must return the styles present when a configuration was put,
 * setConfig must apply a configuration only when it is new or was put again, and getConfigNames
 * must be a read-only view that tracks puts and removes. The holder records each refresh in log,
 * and styles are proxies.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import app.geom.snap.style.FillStyle;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;

public class RealizerRegistryTest {
    RealizerRegistry reg = new RealizerRegistry(new RegistryAccess());
    StringBuilder log = new StringBuilder();
    RealizerHolder holder = new RealizerHolder() {
        public void refreshNodes() { log.append('n'); }
        public void refreshEdges() { log.append('e'); }
    };

    static Object make(Class c) {
        // Each proxy answers every call with null, so only its identity matters to the checks.
        return Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, (p, m, a) -> null);
    }

    @Test
    public void lookupReturnsStylesCopiedAtPut() {
        Class[] kinds = {NodeStyle.class, EdgeStyle.class, LabelStyle.class, HotSpotPainter.class,
            ArrowStyle.class, LineStyle.class, PortStyle.class, BendStyle.class, ShapeStyle.class,
            GroupStyle.class, EdgeLabelStyle.class, FillStyle.class, TextStyle.class,
            PainterFactory.class, ShadowStyle.class, SelectionStyle.class, ViewStyle.class};
        Map m = reg.createMap();
        for (Class c : kinds) m.put(c, make(c));
        reg.putConfig("a", m);
        Object node = m.get(NodeStyle.class);
        // Replacing NodeStyle in the map after putConfig must not change what lookup returns.
        m.put(NodeStyle.class, make(NodeStyle.class));
        for (Class c : kinds) assertSame(c.getName(), c == NodeStyle.class ? node : m.get(c), reg.lookup("a", c));
        // Lookup is keyed by the interface a style was put under, not by the object's own class,
        // and an unknown configuration name gives null.
        assertNull(reg.lookup("a", node.getClass()));
        assertNull(reg.lookup("b", NodeStyle.class));
    }

    @Test
    public void setConfigAppliesOnlyNewConfigurations() {
        Map m = reg.createMap();
        m.put(PainterFactory.class, (PainterFactory) h -> log.append(h == holder ? 'p' : '?'));
        reg.putConfig("a", m);
        reg.putConfig("plain", reg.createMap());
        reg.setConfig(holder, "a");
        reg.setConfig(holder, "a");
        // The first setConfig logs p from the PainterFactory, then n and e from the refreshes; the
        // repeated call adds nothing.
        assertEquals("pne", log.toString());
        reg.putConfig("a", m);
        reg.setConfig(holder, "a");
        reg.setConfig(holder, "plain");
        // Putting "a" again makes the next setConfig log pne once more, and switching to "plain",
        // which has no PainterFactory, only refreshes: ne.
        assertEquals("pnepnene", log.toString());
        try {
            reg.setConfig(holder, "x");
            fail();
        } catch (IllegalArgumentException e) {
        }
    }

    @Test
    public void configNamesFollowPutsAndRemoves() {
        java.util.Set names = reg.getConfigNames();
        reg.putConfig("a", reg.createMap());
        reg.putConfig("b", reg.createMap());
        reg.removeConfig("a");
        // names was fetched before either put, yet it reflects both puts and the remove.
        assertEquals(java.util.Collections.singleton("b"), names);
        try {
            names.add("c");
            fail();
        } catch (UnsupportedOperationException e) {
        }
    }
}
