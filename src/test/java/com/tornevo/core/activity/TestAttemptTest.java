/*
 * Exercises objective tests through the Screens helpers: seriesTests opens a bought series' tests,
 * startTest launches one, answer picks an option and moves on, and submit sends the attempt. The
 * first test checks the new test_attempts record on the stub server. The second taps a
 * password-protected row and tries a wrong password and then the right one in its dialog.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 38: a bought series' test is started from its instructions, answered question by question
 * and submitted; the server then holds the user's finished attempt and the result is shown. A
 * test with a password opens only with the right one.
 */
@RunWith(RobolectricTestRunner.class)
public class TestAttemptTest {
    @Test
    public void testIsAnsweredAndSubmitted() throws Exception {
        NewTestTitleActivity tests = Screens.seriesTests(AppRun.home("asha@example.com", "asha@123"));
        int before = AppRun.server().records("test_attempts").size();
        // A test not yet attempted offers no Report on its row.
        assertFalse(AppRun.showsText(Screens.testRow(tests, "SSC Mock 1").itemView, "Report"));
        TestActivity test = Screens.startTest(tests, "SSC Mock 1");
        // Answering moves the screen on to the next question's number.
        assertEquals("Question 1", test.questionNumberText.getText().toString());
        Screens.answer(test, 1);
        assertEquals("Question 2", test.questionNumberText.getText().toString());
        Screens.answer(test, 2);
        Screens.submit(test);

        JsonArray attempts = AppRun.server().records("test_attempts");
        // Exactly one new attempt, found at the old count's index: 3 records before puts it at
        // index 3.
        assertEquals(before + 1, attempts.size());
        JsonObject attempt = attempts.get(before).getAsJsonObject();
        assertEquals("101", attempt.get("test_id").getAsString());
        assertEquals("1", attempt.get("user_id").getAsString());
        assertTrue(test.resultShown);
    }

    @Test
    public void passwordTestOpensOnlyWithItsPassword() throws Exception {
        NewTestTitleActivity tests = Screens.seriesTests(AppRun.home("ravi@example.com", "ravi@123"));
        // Tapping the row's price area opens the password dialog instead of starting the test.
        Screens.testRow(tests, "SSC Mock 2").binding.priceLayout.performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.test_password_input);

        password.setText("ssc101");
        dialog.findViewById(R.id.test_password_submit).performClick();
        AppRun.waitFor(() -> true);
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // peek reads without taking, so null means the refused submit started nothing.
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        password.setText("ssc102");
        dialog.findViewById(R.id.test_password_submit).performClick();
        assertEquals(TestActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }
}
