/** Stand-in: the shrunk one-argument function interface that ActionDispatcher names under this name; the served library keeps it private. Only the members called. */
package o;

public interface a_2 {
    Object apply(Object input);
}
