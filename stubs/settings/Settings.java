/** Stand-in: library internal settings type that ScreenComponentProvider names under this name; the served library keeps it private. Only the members called. */
package settings;

public interface Settings {
}
