package Z.B;

/**
 * A connector handler component, stored in a connector configuration under the key Md.class.
 */
public interface Md {
}
