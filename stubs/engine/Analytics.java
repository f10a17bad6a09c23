/** Stand-in: library internal dependency type that ScreenComponentProvider names under this name; the served library keeps it private. Only the members called. */
package engine;

public interface Analytics {
}
