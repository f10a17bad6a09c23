/*
 * Touch listener that clicks the holder's fullSolutionButton when a touch ends on the view.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class TouchClickListener implements View.OnTouchListener {

    public final QuizAttemptAdapter.QuizAttemptViewHolder owner;

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        // Acts only on ACTION_UP; returning false leaves the event unconsumed, so the touched view
        // still handles it as usual.
        if (e.getAction() != MotionEvent.ACTION_MOVE && e.getAction() == MotionEvent.ACTION_UP) {
            owner.fullSolutionButton.performClick();
        }
        return false;
    }

    public TouchClickListener(QuizAttemptAdapter.QuizAttemptViewHolder owner) {
        this.owner = owner;
    }
}
