/*
 * Checks the live-class screens against the server's records after signing in through AppRun.home.
 * Each test starts a screen by an Intent with no extras, as the app's own entry points do, and
 * waits on adapter counts before it reads any row. Navigation is read from the next started Intent
 * and launched only when the test needs the following screen. The featured list, its paging, the
 * special classes' live player with its chat, and the no-network layout are each covered by one
 * test. The helpers row and openSpecialClasses are shared by these tests.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LiveClassFragment;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 23: the featured (live) classes list the server's live classes and Watch opens the live
 * player; a class that is live now opens the live player screen with its chat; offline, no list.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {
    /**
     * Returns the item view bound at the given adapter position. findViewHolderForAdapterPosition
     * gives null for a position with no bound holder, so the list is scrolled there and waited on
     * first; otherwise the last lookup could throw a NullPointerException for a row off screen.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Special classes, as the home screen's item starts them (no extras). */
    private static RecyclerView openSpecialClasses(MainActivity main) throws Exception {
        SpecialClassActivity special = AppRun.launch(new Intent(main, SpecialClassActivity.class));
        RecyclerView list = special.findViewById(R.id.specialClassRecycler);
        // The wait needs exactly three items, not just a set adapter, so callers can pick a row by
        // position. Row 1 is then the class that is live now.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return list;
    }

    @Test
    public void featuredClassesOpenTheLivePlayer() throws Exception {
        // Every test here starts from the home activity this sign-in returns, and uses it as the
        // Context for its Intents.
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // As the home screen's "Must Watch" tile starts it (no extras).
        NavigationLiveClassActivity live = AppRun.launch(new Intent(main, NavigationLiveClassActivity.class));
        RecyclerView list = live.findViewById(R.id.live_class_list);
        // The expected count is read from the server's live_classv2 records. Waiting for an equal
        // item count, not just a non-empty list, keeps the row checks from running on a list that
        // is still filling.
        int count = AppRun.server().records("live_classv2").size();
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        View first = row(list, 0);
        assertEquals("Daily live: Thermodynamics", ((TextView) first.findViewById(R.id.video_layout_title)).getText().toString());
        // The tag is decided per row: the first class shows it and the second hides it, so a tag
        // copied from one row to the next would fail here.
        assertEquals(View.VISIBLE, first.findViewById(R.id.livetag).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.livetag).getVisibility());

        // Tapping the row's title text is what sends the class to the player, as the Watch action.
        AppRun.tapText(first, "Daily live: Thermodynamics");
        Intent next = AppRun.nextStarted();
        assertEquals(YoutubePlayer2Activity.class.getName(), next.getComponent().getClassName());
        // The video id travels as the "videoId" extra; launching the Intent then checks that the
        // player starts from it.
        assertEquals("yt-live-1", next.getStringExtra("videoId"));
        AppRun.launch(next);
    }

    /**
     * Back at its top, the list asks for its next page (its end is near); swiped to its last class
     * meanwhile, it stays there when the page arrives.
     */
    @Test
    public void listKeepsItsPlaceWhenAPageArrives() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        NavigationLiveClassActivity live = AppRun.launch(new Intent(main, NavigationLiveClassActivity.class));
        LiveClassFragment page = (LiveClassFragment) live.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = live.findViewById(R.id.live_class_list);
        int count = AppRun.server().records("live_classv2").size();
        // The wait also needs isLoadingMore to be false, so the first page's load is over before
        // scrolling. Otherwise the assertion after the upward scroll could see the first load's
        // flag, not a new request.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && !page.isLoadingMore);
        // 10,000 pixels is more than the list's whole height, so each scroll reaches an end of the
        // list.
        list.scrollBy(0, 10_000);
        list.scrollBy(0, -10_000);
        assertTrue(page.isLoadingMore);
        // The list is sent back to its end while the next page is still pending.
        list.scrollBy(0, 10_000);
        AppRun.waitFor(() -> !page.isLoadingMore);
        // With, say, five records the last fully visible position must be 4: the arriving page
        // left the list on its last class rather than moving it.
        assertEquals(count - 1, ((LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition());
    }

    /** A class live now (special classes) opens the live player with the class's title and chat. */
    @Test
    public void liveClassOpensThePlayerWithChat() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        RecyclerView list = openSpecialClasses(main);
        AppRun.tapText(row(list, 1), "Special: Motion (live now)");
        Intent next = AppRun.nextStarted();
        assertEquals(ExoLiveActivity.class.getName(), next.getComponent().getClassName());
        ExoLiveActivity player = AppRun.launch(next);
        // The player stays open, so the Intent from the special classes list carried what
        // ExoLiveActivity needs to start.
        assertFalse(player.isFinishing());
        assertEquals("Special: Motion (live now)", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.live_chat).getVisibility());
        RecyclerView chat = player.findViewById(R.id.chat_list);
        // The chat starts with no messages for this class.
        assertEquals(0, chat.getAdapter().getItemCount());
        AppRun.playsToTheEnd(player.player);
        // No toast after playing to the end: the live player reports nothing when the stream
        // finishes.
        assertNull(ShadowToast.getLatestToast());

        // An empty comment is not sent.
        player.findViewById(R.id.send_button).performClick();
        // Clicking send with the comment box untouched must show the enter_comment_first message,
        // not post an empty comment.
        assertEquals(main.getString(R.string.enter_comment_first), ShadowToast.getTextOfLatestToast());
    }

    /** Offline, the live classes screen shows its no-network layout instead of a list. */
    @Test
    public void withoutNetworkNoClassesAreListed() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // The network is removed before the screen is launched. The assertions follow the launch
        // with no wait, so the screen decides between its layouts while it starts.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NavigationLiveClassActivity live = AppRun.launch(new Intent(main, NavigationLiveClassActivity.class));
        assertEquals(View.VISIBLE, live.findViewById(R.id.no_network_layout).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.live_class_layout).getVisibility());
    }
}
