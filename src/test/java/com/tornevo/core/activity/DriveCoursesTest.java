package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Job 17: the Drive (pen-drive) courses screen lists the courses, a bought one marked purchased
 * and the other offered to buy; a course's details show its name and price, and paying for it
 * creates an order that stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DriveCoursesTest {
    @Test
    public void driveCoursesListedDetailShownAndPayingCreatesAnUnpaidOrder() throws Exception {
        StubServer server = AppRun.server();
        int orders = server.records("orders").size();
        AppRun.home("asha@example.com", "asha@123");
        GoogleDriveCourseActivity drive = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), GoogleDriveCourseActivity.class));
        RecyclerView list = drive.findViewById(R.id.recycler);
        AppRun.waitFor(() -> list.getChildCount() == 2);
        // The screen's delayed action (a second after it opens) runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Mechanics on Drive", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals(drive.getString(R.string.buy_course), ((TextView) first.findViewById(R.id.course_button)).getText().toString());
        assertEquals(drive.getString(R.string.purchased), ((TextView) second.findViewById(R.id.course_button)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.view_details).getVisibility());

        Screens.withText(first, "View Details").performClick();
        AppRun.waitFor(() -> AppRun.showsText(drive.getWindow().getDecorView(), "\u20b9 999"));
        assertTrue(AppRun.showsText(drive.getWindow().getDecorView(), "Mechanics on Drive"));
        drive.onBackPressed();
        AppRun.waitFor(() -> list.isShown());

        Screens.withText(first, drive.getString(R.string.buy_course)).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.razorpay_layout).performClick();
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        JsonArray all = server.records("orders");
        JsonObject order = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("701", order.get("itemid").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
    }
}
