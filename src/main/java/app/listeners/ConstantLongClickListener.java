/*
 * A long-click listener that returns true in every mode, so the long click counts as consumed. Its
 * two shared instances, for modes 0 and 1, behave the same.
 */
package app.listeners;

import android.view.View;

public final class ConstantLongClickListener implements View.OnLongClickListener {

    public static final ConstantLongClickListener testListener = new ConstantLongClickListener(0);
    public static final ConstantLongClickListener defaultListener = new ConstantLongClickListener(1);

    public final int mode;

    public ConstantLongClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Every mode consumes the long click
        switch (mode) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
