/*
 * Submits objective tests through the Screens helpers and reads the result views that TestActivity
 * shows afterwards. The second test finishes the screen and taps the same row again, which must
 * start TestActivity on the stored result.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 39: the answers of a submitted test give the score the result screen shows: a right
 * answer (2 marks) and a wrong one (minus 0.5) of a 4-mark test show 1.5/4, one right, one wrong
 * and 50% accuracy. A finished test opens again on its result.
 */
@RunWith(RobolectricTestRunner.class)
public class TestResultTest {
    @Test
    public void answersGiveTheScoreShown() throws Exception {
        TestActivity test = Screens.startTest(Screens.seriesTests(AppRun.home("asha@example.com", "asha@123")), "SSC Mock 3");
        // One right and one wrong answer: 2 − 0.5 = 1.5 of 4 marks, and accuracy is 1 right of 2
        // answered, shown as 50.0%.
        Screens.answer(test, 1);
        Screens.answer(test, 0);
        Screens.submit(test);

        // A one-element array, because the lambda may not assign a local variable but may fill
        // this slot.
        TextView[] score = new TextView[1];
        // Waits until the score view exists and is shown, not only inflated.
        AppRun.waitFor(() -> (score[0] = test.findViewById(R.id.your_score)) != null && score[0].isShown());
        assertEquals("1.5/4", score[0].getText().toString());
        assertEquals("1", ((TextView) test.findViewById(R.id.correct_count)).getText().toString());
        assertEquals("1", ((TextView) test.findViewById(R.id.incorrect_count)).getText().toString());
        assertEquals("50.0%", ((TextView) test.findViewById(R.id.accuracy)).getText().toString());
    }

    @Test
    public void finishedTestOpensOnItsResult() throws Exception {
        NewTestTitleActivity tests = Screens.seriesTests(AppRun.home("ravi@example.com", "ravi@123"));
        TestActivity test = Screens.startTest(tests, "SSC Mock 1");
        Screens.answer(test, 1);
        Screens.submit(test);
        test.finish();

        Screens.testRow(tests, "SSC Mock 1").binding.priceLayout.performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        TestActivity result = AppRun.launch(next);
        TextView[] score = new TextView[1];
        AppRun.waitFor(() -> (score[0] = result.findViewById(R.id.your_score)) != null && score[0].isShown());
        // The single answer scored 2 of the test's 4 marks, shown with one decimal.
        assertEquals("2.0/4", score[0].getText().toString());
    }
}
