/*
 * Has no instances and only declares the HideAction callback.
 */
package com.amplifyframework.devmenu;

/** The developer menu. */
public final class DeveloperMenu {
    private DeveloperMenu() {
    }

    /** Hides the developer menu. */
    public interface HideAction {
        void hideDeveloperMenu();
    }
}
