/** Stand-in: dependency-injection library internal provider that ScreenComponentProvider names under this name; the served library keeps it private. Only the members called. */
package di;

public interface Supplier {
    Object provide();
}
