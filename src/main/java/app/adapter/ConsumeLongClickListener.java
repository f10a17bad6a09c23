/*
 * Supplies long-click listeners that swallow the long press. onLongClick returns true for every
 * mode, so Android treats the event as handled and runs no further long-click handling for the
 * view. Five shared instances cover modes 0 to 4, so callers can reuse them instead of allocating
 * one per view.
 */
package app.adapter;

import android.view.View;

import app.ui.TestFullSolutionFragment;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    public static final ConsumeLongClickListener CONSUME_MODE_0;
    public static final ConsumeLongClickListener CONSUME_MODE_1;
    public static final ConsumeLongClickListener CONSUME_MODE_2;
    public static final ConsumeLongClickListener CONSUME_MODE_3;
    public static final ConsumeLongClickListener CONSUME_MODE_4;

    public final int mode;

    static {
        CONSUME_MODE_0 = new ConsumeLongClickListener(0);
        CONSUME_MODE_1 = new ConsumeLongClickListener(1);
        CONSUME_MODE_2 = new ConsumeLongClickListener(2);
        CONSUME_MODE_3 = new ConsumeLongClickListener(3);
        CONSUME_MODE_4 = new ConsumeLongClickListener(4);
    }

    public ConsumeLongClickListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Mode 4 and any value outside 0 to 3 reach the default branch, which also returns true.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;
            default:
                int startPosition = TestFullSolutionFragment.START_POSITION;
                return true;
        }
    }
}
