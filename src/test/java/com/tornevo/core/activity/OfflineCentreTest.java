/*
 * Checks the offline centres, a centre's courses, the Zoom classes and the audio classes, which
 * all show their items in the same R.id.j22_list and their messages in R.id.j22_message. Each test
 * signs in, launches a screen and waits for both the adapter count and the laid-out rows before
 * reading or tapping a row. The centre test follows one course through its payment sheet to an
 * unpaid order and the checkout. The static helpers list, shown and showsText are shared with
 * OfflineBookPurchaseTest and OfflineCourseDetailTest.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 29: offline centres list the server's centres and a centre opens its courses, where a course
 * not bought is paid for online (an unpaid order, then the checkout); the Zoom classes open their
 * meeting link and the audio classes play in the player screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineCentreTest {
    /**
     * One id serves every screen tested here, so the same helper finds the list on the centres,
     * courses, Zoom and audio screens.
     */
    static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.j22_list);
    }

    /**
     * Returns -1 while no adapter is set, so a wait for any count, including 0, cannot pass before
     * the adapter exists.
     */
    static int shown(android.app.Activity activity) {
        RecyclerView list = list(activity);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Matches the whole text of any TextView under root, so a partial text does not count. False
     * when no view matches.
     */
    static boolean showsText(View root, String text) {
        return !AppRun.find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).isEmpty();
    }

    @Test
    public void centreOpensItsCourses() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        OfflineCenterActivity centres = AppRun.launch(new Intent(main, OfflineCenterActivity.class));
        int count = AppRun.server().records("zoomcategory").size();
        // Both counts are needed: the adapter can report its items before the RecyclerView has
        // laid out child views, and getChildAt(0) would then be null.
        AppRun.waitFor(() -> shown(centres) == count && list(centres).getChildCount() == count);
        assertTrue(showsText(list(centres).getChildAt(0), "Delhi Centre"));
        AppRun.tapText(list(centres).getChildAt(0), "Delhi Centre");
        Intent next = AppRun.nextStarted();
        assertEquals(OfflineCenterCoursesActivity.class.getName(), next.getComponent().getClassName());
        // The centre's name is passed as "centerName". The courses screen later shows it as its
        // toolbar title.
        assertEquals("Delhi Centre", next.getStringExtra("centerName"));

        OfflineCenterCoursesActivity courses = AppRun.launch(next);
        // Delhi Centre has two courses. Only the first row is used, so one laid-out child is
        // enough.
        AppRun.waitFor(() -> shown(courses) == 2 && list(courses).getChildCount() > 0);
        assertTrue(showsText(list(courses).getChildAt(0), "Delhi Weekend Batch"));
        assertEquals("Delhi Centre", ((TextView) courses.findViewById(R.id.toolbar_text)).getText().toString());

        // The course not bought: its button opens the payment sheet, whose Pay Online creates
        // the course's order, unpaid.
        server.StubServer server = AppRun.server();
        // Taken before the tap, so the order made by Pay Online is the record at index orders.
        int orders = server.records("orders").size();
        AppRun.tapText(list(courses).getChildAt(0), "View Course");
        // The sheet appears after the tap, and getLatestDialog may be null or an older dialog
        // until then, so the wait asks for one that is showing.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        JsonObject order = server.records("orders").get(orders).getAsJsonObject();
        assertEquals("301", order.get("itemid").getAsString());
        // The order is recorded before any payment, so paid is false when the checkout opens.
        assertFalse(order.get("paid").getAsBoolean());
        // The order opens Razorpay's checkout (after its status dialog, which closes itself).
        assertEquals("com.razorpay.CheckoutActivity", AppRun.checkoutStarted().getComponent().getClassName());
    }

    /** A centre with no courses shows the no-data message instead of a list. */
    @Test
    public void centreWithoutCoursesSaysSo() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // Opened directly with a centre whose course list is empty.
        OfflineCenterCoursesActivity courses = AppRun.launch(new Intent(main, OfflineCenterCoursesActivity.class)
                .putExtra("centerName", "Nagpur Centre"));
        TextView message = courses.findViewById(R.id.j22_message);
        AppRun.waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_data_available), message.getText().toString());
        // With no courses the list is hidden, not just left empty.
        assertEquals(View.GONE, list(courses).getVisibility());
    }

    @Test
    public void zoomClassOpensItsMeetingLink() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // The screen is launched with its "title" extra.
        ZoomRecordActivity zoom = AppRun.launch(new Intent(main, ZoomRecordActivity.class).putExtra("title", "Zoom"));
        // Two Zoom classes are listed. The second, Optics revision, is the one whose link is
        // checked.
        AppRun.waitFor(() -> shown(zoom) == 2 && list(zoom).getChildCount() == 2);
        assertTrue(showsText(list(zoom).getChildAt(1), "Optics revision"));
        AppRun.tapText(list(zoom).getChildAt(1), "Watch");
        Intent next = AppRun.nextStarted();
        // Watch sends an ACTION_VIEW Intent with the meeting link as its data, so the link opens
        // outside the app.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://zoom.example/j/222", next.getDataString());
    }

    @Test
    public void audioClassPlaysInThePlayer() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        AudioActivity audio = AppRun.launch(new Intent(main, AudioActivity.class));
        AppRun.waitFor(() -> shown(audio) == 2 && list(audio).getChildCount() == 2);
        assertTrue(showsText(list(audio).getChildAt(0), "Kinematics in ten minutes"));
        AppRun.tapText(list(audio).getChildAt(0), "Play");
        // Play starts StreamingActivity in the app rather than an outside player.
        assertEquals(StreamingActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** Offline, the lists load nothing and say why. */
    @Test
    public void withoutNetworkTheListsSaySo() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The network is removed before either screen is launched.
        shadowOf(manager).setActiveNetworkInfo(null);
        OfflineCenterActivity centres = AppRun.launch(new Intent(main, OfflineCenterActivity.class));
        // The centres screen shows no_internet_connection as it starts, with no wait.
        assertEquals(main.getString(R.string.no_internet_connection), ((TextView) centres.findViewById(R.id.j22_message)).getText().toString());
        AudioActivity audio = AppRun.launch(new Intent(main, AudioActivity.class));
        AppRun.waitFor(() -> audio.findViewById(R.id.j22_message).getVisibility() == View.VISIBLE);
        // The audio screen shows no_data_available, not the no-internet message, and only after
        // the wait.
        assertEquals(main.getString(R.string.no_data_available), ((TextView) audio.findViewById(R.id.j22_message)).getText().toString());
    }
}
