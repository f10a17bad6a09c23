/** Stand-in: library internal provider that PopUpDialogBinding names under this name; the served library keeps it private. Only the members called. */
package provider;

public interface Provider {
    Object get();
}
