/*
 * Turns a finger lift on a test option into a click on the holder's option layout, while moves are
 * ignored.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public final class ReleaseClickListener implements View.OnTouchListener {
    public final TestOptionAdapter2.TestOptionViewHolder holder;

    public ReleaseClickListener(TestOptionAdapter2.TestOptionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((LinearLayout) holder.binding.llOption).performClick();
        }
        // Returns false so the touched view still handles the event itself.
        return false;
    }

}
