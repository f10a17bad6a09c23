/*
 * Long-click listener that returns true, which tells Android the event was handled so no other
 * long-click handling follows. Three shared instances exist for modes 0, 1 and 2, and the mode
 * never changes the result because both switch branches return true.
 */
package app.listeners;

import android.view.View;

public final class ModeLongClickListener implements View.OnLongClickListener {
    public static final ModeLongClickListener MODE_ZERO = new ModeLongClickListener(0);
    public static final ModeLongClickListener MODE_ONE = new ModeLongClickListener(1);
    public static final ModeLongClickListener MODE_TWO = new ModeLongClickListener(2);
    public final int mode;

    public ModeLongClickListener(int mode) {
        this.mode = mode;
    }

    // Consumes the long click in every mode
    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
