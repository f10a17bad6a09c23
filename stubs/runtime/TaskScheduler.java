/** Stand-in: library internal scheduler type that PopUpDialogBinding names under this name; the served library keeps it private. Only the members called. */
package runtime;

public interface TaskScheduler {
}
