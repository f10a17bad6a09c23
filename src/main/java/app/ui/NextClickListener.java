/*
 * One listener class serves two quiz buttons, told apart by the action code. Code 0 asks the
 * owner's liveViewModel for the next question from owner.questions, and any other code toggles the
 * solution layout.
 */
package app.ui;

import android.view.View;

/**
 * The quiz's next button (0) moves to the next question; the explanation button (1) shows or hides
 * the question's solution.
 */
public final class NextClickListener implements View.OnClickListener {
    public final QuizQuestionFragment owner;
    public final int action;

    public NextClickListener(QuizQuestionFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            owner.liveViewModel.loadNextQuestion(owner.questions);
        } else {
            View solution = owner.binding.solutionLayout;
            // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
            solution.setVisibility(solution.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
