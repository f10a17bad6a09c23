/*
 * One click listener serves three kinds of row, and the constructor that is used sets which kind.
 * Type 0 sends a tapped test-attempt question to the test adapter's listener, together with the
 * question models of the primary or secondary list. Type 1 sends a tapped quiz question to the
 * quiz adapter's controller. Type 2 looks up an entry in a SparseArray by position and calls a()
 * on it. All fields are fixed at construction. host, item and extra are stored as Object and cast
 * back in onClick, so each constructor's argument order must match the casts in its branch.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

import app.logging.Logger2;

import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.Objects;

public final class ClickActionListener implements View.OnClickListener {
    // 0: test attempt question, 1: quiz attempt question, 2: message view click
    public final int type;
    /**
     * The object the click reads state from: a TestAttemptAdapter for type 0, a
     * QuizAttemptAdapter2 for type 1, or a SparseArray for type 2.
     */
    public final Object host;
    public final int position;
    public final Object item;
    public final Object extra;

    public ClickActionListener(QuizAttemptAdapter2 quizAttemptAdapter2, TestQuestionModel testQuestionModel, int position, TestQuestionModel otherQuestionModel) {
        this.type = 1;
        this.host = quizAttemptAdapter2;
        this.item = testQuestionModel;
        this.position = position;
        this.extra = otherQuestionModel;
    }

    @Override
    public final void onClick(View view) {
        // The constructors only set 0, 1 or 2, so the default branch is reached only by type 2.
        switch (this.type) {
            case 0: {
                TestAttemptAdapter testAttemptAdapter = (TestAttemptAdapter) this.host;
                NewTestQuestionCombinedModel newTestQuestionCombinedModel = (NewTestQuestionCombinedModel) this.item;
                NewTestQuestionCombinedModel question = (NewTestQuestionCombinedModel) this.extra;
                int position = this.position;
                // In secondary mode the item model is used with the secondaryQuestions list, and a
                // null item makes the click do nothing. Outside secondary mode the extra model is
                // used with the primary questions list.
                if (testAttemptAdapter.fragment.isSecondaryMode()) {
                    if (newTestQuestionCombinedModel != null) {
                        testAttemptAdapter.listener.showQuestion(newTestQuestionCombinedModel.getQuestionModel(), testAttemptAdapter.extractQuestionModels(testAttemptAdapter.secondaryQuestions), position);
                    }
                } else {
                    testAttemptAdapter.listener.showQuestion(question.getQuestionModel(), testAttemptAdapter.extractQuestionModels(testAttemptAdapter.questions), position);
                }
                return;
            }
            case 1: {
                QuizAttemptAdapter2 quizAttemptAdapter2 = (QuizAttemptAdapter2) this.host;
                TestQuestionModel testQuestionModel = (TestQuestionModel) this.item;
                int position = this.position;
                TestQuestionModel otherQuestionModel = (TestQuestionModel) this.extra;
                // A null host throws NullPointerException here, before anything is logged or
                // shown.
                Objects.requireNonNull(quizAttemptAdapter2);
                Logger2.log("Test : " + testQuestionModel + " " + position);
                // Without a controller the tap is only logged.
                if (quizAttemptAdapter2.controller != null) {
                    // When the solution language has changed, the extra question is shown against
                    // attemptedQuestions. Otherwise the item question is shown against questions.
                    // The same position is passed in both cases.
                    if (quizAttemptAdapter2.quizHost.isSolutionLanguageChanged()) {
                        quizAttemptAdapter2.controller.showQuestion(otherQuestionModel, quizAttemptAdapter2.attemptedQuestions, position);
                    } else {
                        quizAttemptAdapter2.controller.showQuestion(testQuestionModel, quizAttemptAdapter2.questions, position);
                    }
                }
                return;
            }
            // The stored position is the SparseArray key. SparseArray.get returns null for a
            // missing key, and the call on that null result would throw.
            default: {
                ((MessagesListAdapter.a_2) ((SparseArray) this.host).get(this.position)).a();
                return;
            }
        }
    }

    /**
     * Type 0 takes the secondary-mode model before the primary one, and position comes last,
     * unlike the type 1 constructor.
     */
    public ClickActionListener(TestAttemptAdapter testAttemptAdapter, NewTestQuestionCombinedModel newTestQuestionCombinedModel, NewTestQuestionCombinedModel question, int position) {
        this.type = 0;
        this.host = testAttemptAdapter;
        this.item = newTestQuestionCombinedModel;
        this.extra = question;
        this.position = position;
    }

    /**
     * Type 2 keeps the view and object only in item and extra. The click itself reads only host
     * and position.
     */
    public ClickActionListener(SparseArray sparseArray, int position, View view, Object obj) {
        this.type = 2;
        this.host = sparseArray;
        this.position = position;
        this.item = view;
        this.extra = obj;
    }
}
