/** Stand-in: ExoPlayer internal set of event flags (FlagSet) that ActionDispatcher names under this name; the served library keeps it private. Only the members called. */
package b9;

public final class g_2 {
}
