/** Stand-in: library internal uploader type that PopUpDialogBinding names under this name; the served library keeps it private. Only the members called. */
package runtime;

public interface TaskUploader {
}
