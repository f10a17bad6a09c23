package ed;

/** The native crash-reporting component. */
public interface a_2 {
}
