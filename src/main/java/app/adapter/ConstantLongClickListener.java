/*
 * A long-click listener with four shared instances that differ only in mode; whatever the mode,
 * onLongClick returns true, so every long press it receives is consumed.
 */
package app.adapter;

import android.view.View;

import app.ui.TestFullSolutionFragment;
import app.ui.WebViewFragment;

public final class ConstantLongClickListener implements View.OnLongClickListener {
    public static final ConstantLongClickListener MODE_ZERO = new ConstantLongClickListener(0);
    public static final ConstantLongClickListener MODE_ONE = new ConstantLongClickListener(1);
    public static final ConstantLongClickListener MODE_TWO = new ConstantLongClickListener(2);
    public static final ConstantLongClickListener MODE_THREE = new ConstantLongClickListener(3);
    /**
     * Chosen once at construction; values other than 0, 1 and 2 reach the default branch.
     */
    public final int mode;

    public ConstantLongClickListener(int m) {
        this.mode = m;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Returning true tells Android the long press was handled, so it is not passed on further.
        switch (mode) {
            case 0: {
                return true;
            }
            case 1: {
                return true;
            }
            case 2: {
                int i = TestFullSolutionFragment.START_POSITION;
                return true;
            }
            default: {
                int j = WebViewFragment.DEFAULT_ARG;
                return true;
            }
        }
    }
}
