/*
 * Wraps a Screen that owns a mutable item list. The callback keeps a reference to that screen
 * rather than a copy, so a later read sees items added after the callback was built.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.List;

/** Belongs to the screen a pop-up was opened from; a posted task reads that screen's items. */
public final class PopUpCallback {
    public final Screen activity;

    public PopUpCallback(Screen activity) {
        this.activity = activity;
    }

    /** The screen and the items it lists. */
    public static final class Screen {
        public final List<Object> items = new ArrayList<>();
    }
}
