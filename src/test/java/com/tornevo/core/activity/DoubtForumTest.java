/*
 * Tests the doubt forum. DoubtActivity lists doubts in j43_doubt_recycler: with isMyDoubt false it
 * shows everyone's doubts, and launched without the extra it shows the user's own.
 * DoubtCommentActivity shows one doubt and its comments. The tests compare the rows on screen with
 * the server's doubts and doubt_comments records. They post through the ask field and the post
 * buttons, then wait for the row count to change because posts finish asynchronously. hasText and
 * childWithText scan only the recycler's attached children by their doubt_text view, and last
 * takes the newest record.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Job 43: a doubt asked on the discussion screen is posted and listed, opens with its comments,
 * takes a comment; the user's own doubt and comment can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DoubtForumTest {

    /** The discussion tile's screen: everyone's doubts. */
    private static DoubtActivity discussion(MainActivity main) throws Exception {
        // isMyDoubt false selects everyone's doubts; the own list is launched without this extra.
        return AppRun.launch(new Intent(main, DoubtActivity.class).putExtra("isMyDoubt", false));
    }

    @Test
    public void askedDoubtIsListedAndTakesAComment() throws Exception {
        StubServer server = AppRun.server();
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        DoubtActivity doubts = discussion(main);
        RecyclerView list = doubts.findViewById(R.id.j43_doubt_recycler);
        // The wait ends when every server doubt has a row, so before counts the full list;
        // getChildCount counts only the rows laid out.
        AppRun.waitFor(() -> list.getChildCount() == server.records("doubts").size());
        int before = list.getChildCount();

        ((EditText) doubts.findViewById(R.id.j43_ask_question)).setText("What is a limit?");
        doubts.findViewById(R.id.j43_post_doubt).performClick();
        AppRun.waitFor(() -> list.getChildCount() == before + 1);
        // The newest server record holds the posted text and userId 1, the signed-in user.
        JsonObject posted = last(server.records("doubts").asList());
        assertEquals("What is a limit?", posted.get("doubt").getAsString());
        assertEquals("1", posted.get("userId").getAsString());
        // The ask field is emptied after a successful post.
        assertEquals("", ((EditText) doubts.findViewById(R.id.j43_ask_question)).getText().toString());

        View card = childWithText(list, "What is a limit?");
        card.performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(DoubtCommentActivity.class.getName(), next.getComponent().getClassName());
        DoubtCommentActivity detail = AppRun.launch(next);
        assertEquals("What is a limit?", ((TextView) detail.findViewById(R.id.doubt_text)).getText().toString());
        ((EditText) detail.findViewById(R.id.comment)).setText("Where a function heads.");
        detail.findViewById(R.id.post_reply).performClick();
        RecyclerView comments = detail.findViewById(R.id.comments_recycler);
        // A new doubt has no comments, so a single child is the comment just posted.
        AppRun.waitFor(() -> comments.getChildCount() == 1);
        assertEquals("Where a function heads.",
                ((TextView) comments.getChildAt(0).findViewById(R.id.j43_comment_text)).getText().toString());
        JsonObject comment = last(server.records("doubt_comments").asList());
        // The comment is tied to the doubt by the doubt's server id.
        assertEquals(posted.get("id").getAsString(), comment.get("doubt_id").getAsString());
    }

    /** "My doubts" (the drawer's screen) lists the user's own; only own doubts offer delete. */
    @Test
    public void onlyOwnDoubtsAreListedAsMineAndDeleted() throws Exception {
        StubServer server = AppRun.server();
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        DoubtActivity everyone = discussion(main);
        RecyclerView all = everyone.findViewById(R.id.j43_doubt_recycler);
        AppRun.waitFor(() -> all.getChildCount() == server.records("doubts").size());
        String ravis = "Why is the derivative of sin x equal to cos x?";
        // The delete button is hidden on a doubt posted by someone else.
        assertEquals(View.GONE, childWithText(all, ravis).findViewById(R.id.delete).getVisibility());

        DoubtActivity mine = AppRun.launch(new Intent(main, DoubtActivity.class));
        RecyclerView own = mine.findViewById(R.id.j43_doubt_recycler);
        // The own list may start empty, in which case the no-data layout shows instead of rows;
        // either ends the wait.
        AppRun.waitFor(() -> mine.findViewById(R.id.j43_no_data_layout).getVisibility() == View.VISIBLE
                || own.getChildCount() > 0);
        int before = own.getChildCount();
        ((EditText) mine.findViewById(R.id.j43_ask_question)).setText("Is zero even?");
        mine.findViewById(R.id.j43_post_doubt).performClick();
        AppRun.waitFor(() -> own.getChildCount() == before + 1);
        // The own list holds the new doubt but not the other user's.
        assertTrue(hasText(own, "Is zero even?") && !hasText(own, ravis));
        View delete = childWithText(own, "Is zero even?").findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // After delete the row is gone, or the whole list is hidden when it was the only row.
        AppRun.waitFor(() -> !hasText(own, "Is zero even?") || own.getVisibility() == View.GONE);
        assertEquals(mine.getString(R.string.j43_doubt_deleted), ShadowToast.getTextOfLatestToast());
        // The text appears nowhere in the server's records, so the delete reached the server.
        assertTrue(server.records("doubts").toString().indexOf("Is zero even?") < 0);
    }

    /** A blank doubt or comment is refused with a toast and nothing is sent. */
    @Test
    public void blankDoubtAndCommentAreRefused() throws Exception {
        StubServer server = AppRun.server();
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        int doubtsBefore = server.records("doubts").size();
        int commentsBefore = server.records("doubt_comments").size();
        DoubtActivity doubts = discussion(main);
        RecyclerView list = doubts.findViewById(R.id.j43_doubt_recycler);
        AppRun.waitFor(() -> list.getChildCount() == doubtsBefore);
        ((EditText) doubts.findViewById(R.id.j43_ask_question)).setText("   ");
        doubts.findViewById(R.id.j43_post_doubt).performClick();
        assertEquals(doubts.getString(R.string.j43_enter_doubt), ShadowToast.getTextOfLatestToast());

        // The first listed doubt is opened so that posting an empty comment can be tried.
        list.getChildAt(0).performClick();
        DoubtCommentActivity detail = AppRun.launch(AppRun.nextStarted());
        detail.findViewById(R.id.post_reply).performClick();
        assertEquals("Enter a comment to post", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor(() -> true);
        // Neither record count changed, so both refusals were made on the device.
        assertEquals(doubtsBefore, server.records("doubts").size());
        assertEquals(commentsBefore, server.records("doubt_comments").size());
    }

    private static boolean hasText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals compares the String with the CharSequence directly, so the text needs
            // no toString.
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.doubt_text)).getText())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject last(java.util.List<com.google.gson.JsonElement> records) {
        // The newest record is the last one; an empty list throws IndexOutOfBoundsException.
        return records.get(records.size() - 1).getAsJsonObject();
    }

    private static View childWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView doubt = list.getChildAt(i).findViewById(R.id.doubt_text);
            if (text.contentEquals(doubt.getText())) {
                return list.getChildAt(i);
            }
        }
        // The test fails here with the missing text named, so callers never get null.
        throw new AssertionError("no doubt " + text);
    }
}
