package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;


import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;
import com.tornevo.core.activity.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.NotificationAdapter;

/**
 * Job 7: the home screen's bell shows the unread count and opens the notifications the app has
 * kept, newest first, clearing the count; with none kept it says so.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private static NotificationFragment openBell(MainActivity main) {
        main.findViewById(R.id.notification_button).performClick();
        AppRun.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("NotificationFragment") != null);
        return (NotificationFragment) main.getSupportFragmentManager().findFragmentByTag("NotificationFragment");
    }

    @Test
    public void bellOpensTheKeptNotificationsNewestFirst() throws Exception {
        // Two notifications received earlier, as the app keeps them (oldest first), both unread.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("NOTIFICATION_LIST", "[{\"title\":\"Batch starts\",\"message\":\"Monday 9 AM\","
                + "\"timestamp\":\"1700000000000\"},{\"title\":\"New test\",\"message\":\"Mock 4 is live\","
                + "\"timestamp\":\"1700003600000\"}]").putInt("unreadNotification", 2).apply();
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        assertEquals("2", main.notificationBadge.getText().toString());
        assertTrue(main.notificationBadge.isShown());

        NotificationFragment notifications = openBell(main);
        AppRun.waitFor(() -> notifications.recyclerView != null && notifications.recyclerView.getChildCount() == 2);
        NotificationAdapter.NotificationViewHolder first = (NotificationAdapter.NotificationViewHolder)
                notifications.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("New test", ((TextView) first.binding.sixthView).getText().toString());
        assertEquals(View.GONE, main.notificationBadge.getVisibility());
        assertEquals(0, prefs.getInt("unreadNotification", -1));
        assertEquals(View.GONE, notifications.noItemLayout.getVisibility());
    }

    @Test
    public void noNotificationsShowsTheEmptyState() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        assertEquals(View.GONE, main.notificationBadge.getVisibility());
        NotificationFragment notifications = openBell(main);
        AppRun.waitFor(() -> notifications.noItemLayout != null && notifications.noItemLayout.isShown());
        assertEquals(0, notifications.recyclerView.getAdapter().getItemCount());
    }
}
