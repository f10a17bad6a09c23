package td;

/**
 * A deferred piece of work of the shrunk libraries; no member of it is called through this type.
 */
public interface c_2 {
}
