package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
 * and submitted, the server holds the attempt and the overview shows the score (one right, one
 * left unanswered: 1/2).
 */
@RunWith(RobolectricTestRunner.class)
public class DailyQuizTest {
    @Test
    public void quizIsAnsweredSubmittedAndScored() throws Exception {
        DailyQuizActivity quizzes = ContentViews.openTile(AppRun.home("asha@example.com", "asha@123"), "Daily Quiz", DailyQuizActivity.class);
        RecyclerView list = Screens.list(quizzes.getWindow().getDecorView(), QuizListAdapter.class);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        QuizQuestionFragment[] quiz = new QuizQuestionFragment[1];
        AppRun.waitFor(() -> (quiz[0] = (QuizQuestionFragment) quizzes.getSupportFragmentManager().findFragmentByTag("QuizFragment")) != null
                && quiz[0].questions != null && !quiz[0].questions.isEmpty());
        // The right answer to the first question moves on to the second, which is left unanswered.
        quiz[0].optionButtons.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.waitFor(() -> quiz[0].liveViewModel.currentQuestion == 1);
        quiz[0].binding.submit.performClick();
        Screens.tapInDialog("Yes");
        AppRun.waitFor(() -> quizzes.getSupportFragmentManager().findFragmentByTag("QuizOverviewFragment") != null);

        JsonArray attempts = AppRun.server().records("quizattempt");
        JsonObject attempt = attempts.get(attempts.size() - 1).getAsJsonObject();
        assertEquals("501", attempt.get("quizid").getAsString());
        assertEquals("1", attempt.get("userid").getAsString());
        assertTrue(attempt.get("answer").getAsString().contains("601"));
        QuizOverviewFragment overview = (QuizOverviewFragment) quizzes.getSupportFragmentManager().findFragmentByTag("QuizOverviewFragment");
        AppRun.waitFor(() -> overview.getView() != null);
        assertEquals("1/2", ((TextView) overview.binding.footerText).getText().toString());
    }
}
