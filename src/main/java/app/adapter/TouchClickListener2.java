/*
 * Touch listener that turns a finger lift into a click on a view inside the given holder. Type 0
 * targets a QuizAttemptAdapter2 question's full-solution button, and any other type targets a
 * TestOptionAdapter option's layout. It always returns false, so the touched view still handles
 * the event itself.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TouchClickListener2 implements View.OnTouchListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;

    // On ACTION_UP (1), but not ACTION_MOVE (2), the touch is passed on as a click
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The holder's class must match type, or the cast throws ClassCastException on the first
        // touch.
        switch (this.type) {
            case 0:
                QuizAttemptAdapter2.QuestionViewHolder questionViewHolder = (QuizAttemptAdapter2.QuestionViewHolder) this.holder;
                if (motionEvent.getAction() != 2) {
                    if (motionEvent.getAction() == 1) {
                        questionViewHolder.fullSolutionButton.performClick();
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs after the forwarded click.
                return false;
            default:
                TestOptionAdapter.OptionViewHolder optionViewHolder = (TestOptionAdapter.OptionViewHolder) this.holder;
                if (motionEvent.getAction() != 2) {
                    if (motionEvent.getAction() == 1) {
                        ((LinearLayout) optionViewHolder.binding.thirdView).performClick();
                    }
                }
                return false;
        }
    }

    /**
     * Only type 0 is special; every other value takes the option-row path.
     */
    public TouchClickListener2(RecyclerView.ViewHolder viewHolder, int i10) {
        this.type = i10;
        this.holder = viewHolder;
    }
}
