/** Stand-in: library internal clock type that PopUpDialogBinding names under this name; the served library keeps it private. Only the members called. */
package logging;

public interface Logger2 {
}
