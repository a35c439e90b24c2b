package Z.B;

/**
 * A connector handler component, stored in a connector configuration under the key Iq.class.
 */
public interface Iq {
}
