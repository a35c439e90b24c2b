package Z.B;

/**
 * A connector handler component, stored in a connector configuration under the key MI.class.
 */
public interface MI {
}
