package Z.B;

import app.geom.snap.ClassRefCache;

/**
 * The style handler of a connector configuration: styles a connector when the configuration is applied.
 */
public interface Gv {
    void apply(ClassRefCache connector);
}
