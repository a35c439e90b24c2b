/*
 * Tests StyleRegistry, which keeps named configurations built from a map from component class to
 * instance. getDefaults supplies a map with two default components, createConfig checks and stores
 * such a map under a name, getComponent looks a component up by its key class, and applyConfig
 * runs the configuration's Gv style on a ClassRefCache and then refreshes it.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import Z.B.*;
import java.util.Map;
import org.junit.Test;

public class StyleRegistryTest {
    StyleRegistry reg = new StyleRegistry(new ConfigToken());

    @Test
    public void defaultsMakeAConfigAndComponentsAreFoundByExactClass() {
        Map d = reg.getDefaults();
        assertEquals(2, d.size());
        assertTrue(d.get(IP.class) instanceof DefaultBendHandler);
        assertTrue(d.get(MD.class) instanceof DefaultPathCalculator);
        Gv style = c -> { };
        d.put(Gv.class, style);
        reg.createConfig("a", d);
        assertSame(d.get(IP.class), reg.getComponent("a", IP.class));
        assertSame(style, reg.getComponent("a", Gv.class));
        // Lookup goes by the class used as the key: Iq was never put, DefaultBendHandler is only
        // the value's class and "b" was never created, so all three give null.
        assertNull(reg.getComponent("a", Iq.class));
        assertNull(reg.getComponent("a", DefaultBendHandler.class));
        assertNull(reg.getComponent("b", IP.class));
    }

    @Test
    public void createConfigRejectsMissingOrWrongComponents() {
        // Each pass breaks one rule: dropping IP or MD gives IllegalArgumentException, while a
        // String under Iq gives ClassCastException; after all three failures no name has been
        // registered.
        for (Object key : new Object[] {IP.class, MD.class, Iq.class}) {
            Map d = reg.getDefaults();
            if (key == Iq.class) d.put(key, "x"); else d.remove(key);
            try {
                reg.createConfig("a", d);
                fail();
            } catch (IllegalArgumentException | ClassCastException e) {
                assertEquals(key == Iq.class, e instanceof ClassCastException);
            }
        }
        assertTrue(reg.getConfigNames().isEmpty());
    }

    @Test
    public void applyConfigStylesThenRefreshesOncePerConfig() {
        StringBuilder log = new StringBuilder();
        ClassRefCache con = new ClassRefCache() {
            public void refresh() { log.append('r'); }
        };
        Map d = reg.getDefaults();
        // The style logs 's' when ClassRefCache.getConfig finds a config on the cache, and refresh
        // logs 'r', so the log records both the order and the count of calls.
        d.put(Gv.class, (Gv) c -> log.append(ClassRefCache.getConfig(c) != null ? 's' : '?'));
        reg.createConfig("a", d);
        reg.createConfig("plain", reg.getDefaults());
        reg.applyConfig(con, "a");
        reg.applyConfig(con, "a");
        // Applying "a" a second time adds nothing to the log.
        assertEquals("sr", log.toString());
        reg.createConfig("a", d);
        reg.applyConfig(con, "a");
        reg.applyConfig(con, "plain");
        // Creating "a" again lets it apply once more ("sr"), "plain", which has no Gv, only
        // refreshes ("r"), and an unknown name throws.
        assertEquals("srsrr", log.toString());
        try {
            reg.applyConfig(con, "x");
            fail();
        } catch (IllegalArgumentException e) {
        }
    }
}
