// Stand-in for the file-issue page of Amplify's developer menu (Amplify core), which no registry
// serves here: it opens the library's new-issue page with the description typed in.
package com.amplifyframework.devmenu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/** The developer menu's issue form; a description shorter than 20 characters is refused. */
public final class DevMenuFileIssueFragment extends Fragment {
    public static final int MIN_DESCRIPTION_LENGTH = 20;
    public static final String NEW_ISSUE_URL = "https://github.com/aws-amplify/amplify-android/issues/new";

    public EditText issueDescription;

    /** The file-issue button: opens the new-issue page with the description as its body. */
    public static void R(DevMenuFileIssueFragment fragment, View view) {
        String description = fragment.issueDescription.getText().toString();
        if (description.length() < MIN_DESCRIPTION_LENGTH) {
            fragment.issueDescription.setError("Issue description must be at least " + MIN_DESCRIPTION_LENGTH + " characters.");
            return;
        }
        Uri link = Uri.parse(NEW_ISSUE_URL).buildUpon().appendQueryParameter("title", "")
                .appendQueryParameter("body", description).build();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, link));
    }
}
