/*
 * Exercises the help features from the signed-in home screen. helpForm signs in, opens the drawer,
 * taps its fifth entry and returns the launched HelpActivity once its submit button exists; the
 * form tests then fill it in and submit it. Sent requests are found in the server's help_requests
 * records by their issue text, and the past-requests screen is reached from the help screen. The
 * chat test sends a message, writes an admin reply straight into the chat store under the user's
 * path, closes the screen, and checks that a fresh one shows both messages in order, using top to
 * compare row positions.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;
import com.tornevo.core.model.AdminUserChatModel;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.adapter.NavDrawerAdapter;
import app.adapter.UserHelpAdapter;
import qd.FirebaseDatabase;

/**
 * Job 8: the drawer's help entry opens the help form, filled in with the user's details; a
 * described issue is sent to the server and shows among the past requests, which the help screen
 * opens. The help chat keeps its messages and shows the admin's reply below them. The form's checks (a field
 * left empty, a wrong e-mail).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpRequestTest {
    private static HelpActivity helpForm() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        RecyclerView drawer = main.findViewById(R.id.nav_drawer_recycler);
        main.drawer.open();
        // Position 4 is the fifth entry, so the list must hold more than four items before it can
        // be scrolled to.
        AppRun.waitFor(() -> drawer.getAdapter().getItemCount() > 4);
        drawer.scrollToPosition(4);
        // RecyclerView gives a view holder only for rows it has laid out, so the test scrolls and
        // then waits for the holder before clicking.
        AppRun.waitFor(() -> drawer.findViewHolderForAdapterPosition(4) != null);
        ((NavDrawerAdapter.NavDrawerViewHolder) drawer.findViewHolderForAdapterPosition(4)).binding.getRoot().performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        HelpActivity help = AppRun.launch(next);
        // The form's views may appear after launch, so callers get the screen only once the submit
        // button exists.
        AppRun.waitFor(() -> help.findViewById(R.id.submit_issue) != null);
        return help;
    }

    @Test
    public void describedIssueIsSent() throws Exception {
        HelpActivity help = helpForm();
        // The e-mail field starts filled in with the signed-in user's address.
        assertEquals("asha@example.com", ((EditText) help.findViewById(R.id.email)).getText().toString());
        ((EditText) help.findViewById(R.id.problem)).setText("The video of lesson 3 does not play.");
        ((Spinner) help.findViewById(R.id.issue_spinner)).setSelection(1);
        help.findViewById(R.id.submit_issue).performClick();
        // The request is sent asynchronously; the success toast marks its completion before the
        // records are read.
        AppRun.waitFor(() -> "Request sent".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject sent = null;
        // The loop keeps the last record with this issue text; if there is none, sent stays null
        // and the next check throws.
        for (JsonElement request : AppRun.server().records("help_requests")) {
            if ("The video of lesson 3 does not play.".equals(request.getAsJsonObject().get("issue").getAsString())) {
                sent = request.getAsJsonObject();
            }
        }
        // user_id 1 is the signed-in user's id on the server, the same id the chat test's path
        // uses.
        assertEquals("1", sent.get("user_id").getAsString());
        assertEquals("asha@example.com", sent.get("email").getAsString());
        // The chosen issue goes as the reason.
        String query = (String) ((Spinner) help.findViewById(R.id.issue_spinner)).getSelectedItem();
        assertEquals(query, sent.get("reasonSelect").getAsString());

        // The help screen leads to the past requests, which show it with its name, query and date.
        ContentViews.waitForText(help, help.getString(R.string.j39_my_help)).performClick();
        MyHelpActivity past = AppRun.launch(AppRun.nextStarted());
        // The rows are checked at position 1, where the request just sent is expected to appear.
        RecyclerView list = ContentViews.waitForList(past, R.id.j39_recycler, 2);
        UserHelpAdapter.UserHelpViewHolder row = (UserHelpAdapter.UserHelpViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Issue : The video of lesson 3 does not play.", row.binding.issue.getText().toString());
        assertEquals("Name : Asha Learner", row.binding.name.getText().toString());
        assertEquals("Query : " + query, ((TextView) row.binding.reason).getText().toString());
        // The date must be two digits, a three-letter word and a 12-hour time followed by AM or
        // PM, each part separated by one space.
        assertTrue(row.binding.postedOn.getText().toString().matches("\\d\\d \\w{3} \\d\\d:\\d\\d [AP]M"));
    }

    /** The help chat, opened again, shows the user's earlier message and the admin's reply. */
    @Test
    public void chatShowsEarlierMessagesAndReply() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        AdminUserChatActivity chat = Robolectric.buildActivity(AdminUserChatActivity.class).setup().get();
        // The user's message is sent first, so it is the earlier of the two.
        chat.messageInput.setText("Where is my invoice?");
        chat.findViewById(R.id.j39_send).performClick();
        // The admin answers in the user's chat, as the admin's app writes it.
        AdminUserChatModel reply = new AdminUserChatModel();
        reply.userId = "admin";
        reply.userName = "Support";
        reply.userComment = "We have sent it again.";
        reply.userFlag = "0";
        // The reply is stamped with the current time, which is later than the user's message
        // already sent.
        reply.postedAt = System.currentTimeMillis();
        reply.readStatus = "0";
        // Written under helpChats/1/chats, where 1 is the same user id the help request carried,
        // so the reply lands in this user's chat.
        FirebaseDatabase.a().b().q("helpChats/1/chats").s().t(reply);
        // Finishing the first screen and building a new one makes the second screen load both
        // messages from the stored chat rather than reuse what the first showed.
        chat.finish();

        AdminUserChatActivity again = Robolectric.buildActivity(AdminUserChatActivity.class).setup().get();
        ContentViews.waitForText(again, "We have sent it again.");
        ContentViews.waitForText(again, "Where is my invoice?");
        // Earlier messages above, the newest at the bottom.
        RecyclerView list = again.findViewById(R.id.j39_recycler);
        // Both rows must be laid out before their tops are compared.
        AppRun.waitFor(() -> list.getChildCount() == 2);
        assertTrue(top(list, "Where is my invoice?") < top(list, "We have sent it again."));
    }

    /** Where the list's row that shows the text begins. */
    private static int top(RecyclerView list, String text) {
        // Only the children currently laid out are searched, so the row must be visible; a missing
        // row throws an AssertionError instead of returning a position.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.showsText(list.getChildAt(i), text)) {
                return list.getChildAt(i).getTop();
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void formChecksItsFields() throws Exception {
        HelpActivity help = helpForm();
        ((Spinner) help.findViewById(R.id.issue_spinner)).setSelection(1);
        help.findViewById(R.id.submit_issue).performClick();
        assertEquals(help.getString(R.string.all_fields_are_mandatory), ShadowToast.getTextOfLatestToast());

        ((EditText) help.findViewById(R.id.problem)).setText("Cannot download notes.");
        ((EditText) help.findViewById(R.id.email)).setText("asha-at-example");
        help.findViewById(R.id.submit_issue).performClick();
        assertEquals(help.getString(R.string.invalid_email_address), ShadowToast.getTextOfLatestToast());
        // Checked over the string form of all help_requests records: neither refused submission
        // may have stored the problem text.
        assertEquals(0, AppRun.server().records("help_requests").toString().contains("Cannot download notes.") ? 1 : 0);
    }
}
