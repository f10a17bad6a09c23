package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.adapter.NavDrawerAdapter;

/**
 * Job 8: the drawer's help entry opens the help form, filled in with the user's details; a
 * described issue is sent to the server, and the help screen opens the user's earlier requests.
 * The form's checks (a field left empty, a wrong e-mail).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpRequestTest {
    private static HelpActivity helpForm() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        RecyclerView drawer = main.findViewById(R.id.nav_drawer_recycler);
        main.drawer.open();
        AppRun.waitFor(() -> drawer.getAdapter().getItemCount() > 4);
        drawer.scrollToPosition(4);
        AppRun.waitFor(() -> drawer.findViewHolderForAdapterPosition(4) != null);
        ((NavDrawerAdapter.NavDrawerViewHolder) drawer.findViewHolderForAdapterPosition(4)).binding.getRoot().performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        HelpActivity help = AppRun.launch(next);
        AppRun.waitFor(() -> help.findViewById(R.id.submit_issue) != null);
        return help;
    }

    @Test
    public void describedIssueIsSent() throws Exception {
        HelpActivity help = helpForm();
        assertEquals("asha@example.com", ((EditText) help.findViewById(R.id.email)).getText().toString());
        ((EditText) help.findViewById(R.id.problem)).setText("The video of lesson 3 does not play.");
        ((Spinner) help.findViewById(R.id.issue_spinner)).setSelection(1);
        help.findViewById(R.id.submit_issue).performClick();
        AppRun.waitFor(() -> "Request sent".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject sent = null;
        for (JsonElement request : AppRun.server().records("help_requests")) {
            if ("The video of lesson 3 does not play.".equals(request.getAsJsonObject().get("issue").getAsString())) {
                sent = request.getAsJsonObject();
            }
        }
        assertEquals("1", sent.get("user_id").getAsString());
        assertEquals("asha@example.com", sent.get("email").getAsString());
        // The chosen issue goes as the reason.
        assertEquals(((Spinner) help.findViewById(R.id.issue_spinner)).getSelectedItem(), sent.get("reason").getAsString());

        // The help screen leads to the user's earlier requests.
        ContentViews.waitForText(help, help.getString(R.string.j39_my_help)).performClick();
        assertEquals(MyHelpActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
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
        assertEquals(0, AppRun.server().records("help_requests").toString().contains("Cannot download notes.") ? 1 : 0);
    }
}
