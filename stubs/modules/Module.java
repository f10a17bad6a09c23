/** Stand-in: library internal module type that ScreenComponentProvider names under this name; the served library keeps it private. Only the members called. */
package modules;

public interface Module {
}
