/*
 * Drives the daily quiz from its home tile. attempt() taps Attempt on the single listed quiz and
 * waits until the QuizFragment tag holds a QuizQuestionFragment whose questions have loaded and
 * whose first question is shown. The first test answers both questions with auto-next and then
 * checks what follows: the question fragment is removed, the server holds exactly one quizattempt,
 * the overview shows 0/2, and a touch on the list beneath starts no quiz. The second test skips a
 * question and goes back to it. Both read the fragment's state through its fields optionButtons,
 * liveViewModel.currentQuestion and currentIndex.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizListAdapter;
import app.ui.QuizOverviewFragment;
import app.ui.QuizQuestionFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.AppRun;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 42: the daily quiz tile lists the quizzes of the server's quiz exams; a quiz is answered
 * (auto-next ends it at the last answer), the server holds the one attempt and the overview shows
 * the score (one right, one wrong, with negative marking: 0/2) over the list, which takes no taps under it.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyQuizTest {
    @Test
    public void quizIsAnsweredSubmittedAndScored() throws Exception {
        DailyQuizActivity quizzes = ContentViews.openTile(AppRun.home("asha@example.com", "asha@123"), "Daily Quiz", DailyQuizActivity.class);
        // The fragment is held in a one-element array so that the lambdas below can read it.
        QuizQuestionFragment[] quiz = {attempt(quizzes)};
        // The question is shown without its solution.
        assertFalse(AppRun.showsText(quiz[0].getView(), "Mars looks red."));
        // With auto-next on, the right answer to the first question moves on to the second, and a
        // wrong answer to the last one ends the quiz.
        quiz[0].optionButtons.get(1).performClick();
        // Auto-next moves on after a delay, so the main looper is run forward one second before
        // the move is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Option 1 answers the first question correctly; currentQuestion becomes 1 only once
        // auto-next has fired.
        AppRun.waitFor(() -> quiz[0].liveViewModel.currentQuestion == 1);
        // Option 0 answers the last question wrongly; auto-next then ends the quiz and adds the
        // overview.
        quiz[0].optionButtons.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.waitFor(() -> quizzes.getSupportFragmentManager().findFragmentByTag("QuizOverviewFragment") != null);

        // The attempt is posted once, and the questions are gone from under the overview.
        assertFalse(quiz[0].isAdded());
        JsonArray attempts = AppRun.server().records("quizattempt");
        // Exactly one record means that ending the quiz posted the attempt once.
        assertEquals(1, attempts.size());
        JsonObject attempt = attempts.get(0).getAsJsonObject();
        assertEquals("501", attempt.get("quizid").getAsString());
        assertEquals("1", attempt.get("userid").getAsString());
        assertTrue(attempt.get("answer").getAsString().contains("601"));
        QuizOverviewFragment overview = (QuizOverviewFragment) quizzes.getSupportFragmentManager().findFragmentByTag("QuizOverviewFragment");
        AppRun.waitFor(() -> overview.getView() != null);
        assertEquals("0/2", ((TextView) overview.binding.footerText).getText().toString());

        // The overview covers the list: a finger on the list's Attempt under it starts no quiz.
        AppRun.touch(quizzes, Screens.withText(Screens.list(quizzes.getWindow().getDecorView(), QuizListAdapter.class), "Attempt"));
        // No fragment with the QuizFragment tag means the touch started no new attempt.
        assertNull(quizzes.getSupportFragmentManager().findFragmentByTag("QuizFragment"));
    }

    /** A skipped question, shown again through Previous, shows no answer and keeps Skip gone. */
    @Test
    public void skippedQuestionIsShownAgain() throws Exception {
        DailyQuizActivity quizzes = ContentViews.openTile(AppRun.home("asha@example.com", "asha@123"), "Daily Quiz", DailyQuizActivity.class);
        QuizQuestionFragment quiz = attempt(quizzes);
        // Skip moves to the second question without answering the first.
        quiz.binding.skip.performClick();
        AppRun.waitFor(() -> quiz.liveViewModel.currentQuestion == 1);
        quiz.binding.previous.performClick();
        // Previous changes currentIndex, so the wait reads that field rather than
        // liveViewModel.currentQuestion.
        AppRun.waitFor(() -> quiz.currentIndex == 0);
        assertTrue(AppRun.showsText(quiz.getView(), "known as the red planet"));
        // Skip stays hidden on the question shown again.
        assertEquals(View.GONE, quiz.binding.skip.getVisibility());
    }

    /** The list's one quiz, attempted: its first question is shown. */
    private static QuizQuestionFragment attempt(DailyQuizActivity quizzes) {
        RecyclerView list = Screens.list(quizzes.getWindow().getDecorView(), QuizListAdapter.class);
        // The list must hold exactly one quiz, the one whose first question mentions the red
        // planet.
        assertEquals(1, list.getAdapter().getItemCount());
        AppRun.tapText(list.getChildAt(0), "Attempt");
        QuizQuestionFragment[] quiz = new QuizQuestionFragment[1];
        // The assignment inside the condition picks up the fragment on each check. The questions
        // must also be present and non-empty, because the fragment exists before they load.
        AppRun.waitFor(() -> (quiz[0] = (QuizQuestionFragment) quizzes.getSupportFragmentManager().findFragmentByTag("QuizFragment")) != null
                && quiz[0].questions != null && !quiz[0].questions.isEmpty());
        AppRun.waitFor(() -> AppRun.showsText(quiz[0].getView(), "known as the red planet"));
        return quiz[0];
    }
}
