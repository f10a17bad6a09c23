/*
 * Opens the registration form of an offline test series from the test series list and checks what
 * the form sends. openForm signs in, taps the row of the series by its title and launches the form
 * the tap starts. fill enters every field with a fixed mobile number and lets the caller choose
 * the confirming number. A matching pair must post one offline_test record and close the form; a
 * differing pair must show a toast and post nothing.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import app.adapter.TestSeriesAdapter;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 41: an offline test series opens its registration form; the filled form is sent with the
 * series and the screen closes, while a form whose mobile numbers differ is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTestFormTest {
    @Test
    public void filledFormRegistersForTheOfflineTest() throws Exception {
        // Counted before the form opens, so the sent record is the one at index before.
        int before = AppRun.server().records("offline_test").size();
        OfflineTestFormActivity form = openForm();
        fill(form, "9100000001");
        form.findViewById(R.id.proceed).performClick();
        // The form closes only after the send, so its finishing is the signal that the post is
        // done.
        AppRun.waitFor(form::isFinishing);

        assertEquals("Posted Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, AppRun.server().records("offline_test").size());
        JsonObject sent = AppRun.server().records("offline_test").get(before).getAsJsonObject();
        // The record carries the series the tapped row belongs to, as well as the form's own
        // fields.
        assertEquals("14", sent.get("test_series_id").getAsString());
        assertEquals("Asha Learner", sent.get("full_name").getAsString());
        assertEquals("1", sent.get("user_id").getAsString());
    }

    @Test
    public void mismatchedMobileIsRefused() throws Exception {
        int before = AppRun.server().records("offline_test").size();
        OfflineTestFormActivity form = openForm();
        fill(form, "9100000009");
        form.findViewById(R.id.proceed).performClick();
        // The always-true condition checks no state; it stands before the toast is read so the
        // click's handling has its turn.
        AppRun.waitFor(() -> true);

        assertEquals("Mobile number doesn't match", ShadowToast.getTextOfLatestToast());
        // The record count is unchanged, so the refusal happens before anything is sent.
        assertEquals(before, AppRun.server().records("offline_test").size());
        assertTrue(!form.isFinishing());
    }

    private static OfflineTestFormActivity openForm() throws Exception {
        TestSeriesActivity screen = Screens.testSeries(AppRun.home("asha@example.com", "asha@123"));
        // The series is found by its title in the list whose adapter is a TestSeriesAdapter, and
        // its row layout is clicked.
        Screens.seriesRow(Screens.list(screen.getWindow().getDecorView(), TestSeriesAdapter.class), "State Offline Mock")
                .layout.performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(OfflineTestFormActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.launch(next);
    }

    /**
     * Enters every field of the form. The mobile number is always 9100000001, so only
     * confirmMobile decides whether the two numbers match.
     */
    private static void fill(OfflineTestFormActivity form, String confirmMobile) {
        ((EditText) form.findViewById(R.id.full_name)).setText("Asha Learner");
        ((EditText) form.findViewById(R.id.mobile)).setText("9100000001");
        ((EditText) form.findViewById(R.id.confirm_mobile)).setText(confirmMobile);
        ((EditText) form.findViewById(R.id.email)).setText("asha@example.com");
        ((EditText) form.findViewById(R.id.care_of)).setText("R. Learner");
        ((EditText) form.findViewById(R.id.dob)).setText("01/01/2000");
        ((EditText) form.findViewById(R.id.address)).setText("12 Park Street");
        // Each spinner moves to its second entry in turn, with a wait after each, before the next
        // one is set.
        for (int id : new int[] {R.id.select_exam, R.id.language_1, R.id.language_2, R.id.exam_city, R.id.district, R.id.select_option}) {
            ((Spinner) form.findViewById(id)).setSelection(1);
            AppRun.waitFor(() -> true);
        }
        ((Spinner) form.findViewById(R.id.tehsil)).setSelection(1);
        ((RadioButton) form.findViewById(R.id.radio_yes)).setChecked(true);
        // The final wait gives the tehsil selection and the radio button their turn before the
        // caller clicks proceed.
        AppRun.waitFor(() -> true);
    }
}
