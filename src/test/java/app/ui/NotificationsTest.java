/*
 * Tests notifications end to end on Robolectric. AppMessagingService is built and called as the
 * messaging library would call it: first onNewToken, whose token must reach the first users record
 * on the server. Then two onMessageReceived calls, which the app keeps and counts as unread in
 * default shared preferences. A fresh MainActivity shows the count on the bell badge. openBell
 * taps the bell and waits for the fragment tagged "NotificationFragment". The tests check
 * ordering, clearing of the count, the course link, and the empty state covering the home grid.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.function.Predicate;


import com.google.firebase.messaging.RemoteMessage;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.service.AppMessagingService;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.NotificationAdapter;
import server.StubServer;

/**
 * Job 7: the app's messaging service, run as the messaging library runs it, sends a new device
 * token to the user's server record and keeps each received message; the home screen's bell shows
 * the unread count and opens the kept notifications, newest first, clearing the count; with none
 * kept it says so.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private static NotificationFragment openBell(MainActivity main) {
        main.findViewById(R.id.notification_button).performClick();
        // The fragment is added asynchronously after the click, so the lookup by tag is repeated
        // on the main looper until it appears.
        AppRun.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("NotificationFragment") != null);
        return (NotificationFragment) main.getSupportFragmentManager().findFragmentByTag("NotificationFragment");
    }

    @Test
    public void bellOpensTheReceivedNotificationsNewestFirst() throws Exception {
        // The server is started before home so that the token update below can be checked in its
        // records.
        StubServer server = AppRun.server();
        AppRun.home("asha@example.com", "asha@123");
        // The messaging library hands the app's service a new device token, then two messages.
        AppMessagingService service = Robolectric.buildService(AppMessagingService.class).create().get();
        service.onNewToken("token-asha-1");
        // Reads the first users record, so the signed-in user must be that first record for the
        // wait to end.
        AppRun.waitFor(() -> "token-asha-1".equals(server.records("users").get(0).getAsJsonObject().get("devicetoken").getAsString()));
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Batch starts").addData("message", "Monday 9 AM").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "New test").addData("message", "Mock 4 is live").addData("type", "1").addData("id", "101").build());

        // The app opened again shows both as unread.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // A new MainActivity is built so its badge reads the count saved after both messages: 2.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("2", main.notificationBadge.getText().toString());
        assertTrue(main.notificationBadge.isShown());

        NotificationFragment notifications = openBell(main);
        AppRun.waitFor(() -> notifications.recyclerView != null && notifications.recyclerView.getChildCount() == 2);
        NotificationAdapter.NotificationViewHolder first = (NotificationAdapter.NotificationViewHolder)
                notifications.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("New test", ((TextView) first.binding.sixthView).getText().toString());
        assertEquals("Mock 4 is live", ((TextView) first.binding.fourthView).getText().toString());
        assertEquals(View.GONE, main.notificationBadge.getVisibility());
        // -1 is only the default, so 0 shows the key was written as zero when the list opened, not
        // left missing.
        assertEquals(0, prefs.getInt("unreadNotification", -1));
        assertEquals(View.GONE, notifications.noItemLayout.getVisibility());

        // Tapping the newest one opens the course it names.
        AppRun.tapText(first.itemView, "New test");
        Intent next = AppRun.nextStarted();
        assertEquals(SliderCourseActivity.class.getName(), next.getComponent().getClassName());
        // The course id comes from the message's "id" data.
        assertEquals("101", next.getStringExtra("id"));
    }

    @Test
    public void noNotificationsShowsTheEmptyState() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // No message was received in this test, so the badge starts hidden.
        assertEquals(View.GONE, main.notificationBadge.getVisibility());
        NotificationFragment notifications = openBell(main);
        AppRun.waitFor(() -> notifications.noItemLayout != null && notifications.noItemLayout.isShown());
        assertTrue(AppRun.showsText(notifications.noItemLayout, "No notifications yet"));
        // The screen covers the home grid: a finger on a tile's spot under it opens nothing.
        Predicate<View> tile = v -> v instanceof TextView && "Google Drive Courses".contentEquals(((TextView) v).getText());
        // The home tile is looked up by its text in the whole window, which still holds it under
        // the notification screen.
        AppRun.waitFor(() -> !AppRun.find(main.getWindow().getDecorView(), tile).isEmpty());
        // The touch goes to the window at the tile's position, so whatever is topmost there
        // receives it. A tile taking it would start an activity.
        AppRun.touch(main, AppRun.find(main.getWindow().getDecorView(), tile).get(0));
        // Reads the application's started-activity queue directly: a null result means the touch
        // opened nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, notifications.recyclerView.getAdapter().getItemCount());
    }
}
