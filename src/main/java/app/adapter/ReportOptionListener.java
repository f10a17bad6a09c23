/*
 * Forwards a finished tap on an option's web view to its row, by calling performClick on the
 * holder's itemView. The row's own click listener then runs as if the row had been tapped.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on an option's web view (in a solution) is passed to the option's row, which the web view
 * would otherwise keep; the touch itself is left to the web view (scrolling, zoom).
 */
public final class ReportOptionListener implements View.OnTouchListener {
    public final TestOptionAdapter2.TestOptionViewHolder holder;

    public ReportOptionListener(TestOptionAdapter2.TestOptionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP triggers the click. A drag that ends on the view also clicks the row,
        // while a cancelled gesture does not.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.itemView.performClick();
        }
        return false;
    }
}
