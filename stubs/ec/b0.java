/** Stand-in: library internal provider interface that ProviderFactory names under this name; the served library keeps it private. Only the members called. */
package ec;

public interface b0 {
    Object c();
}
