// Stand-in for the logs page of Amplify's developer menu (Amplify core), which no registry serves
// here: it holds the log lines it is given and filters them by the search text.
package com.amplifyframework.devmenu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** The developer menu's logs: logsText shows the lines of logs that match searchField. */
public final class DevMenuLogsFragment extends Fragment {
    public final List<String> logs = new ArrayList<>();
    public TextView logsText;
    public EditText searchField;

    /** The search button: shows the log lines that contain the search text. */
    public static void handleViewClick(DevMenuLogsFragment fragment, View view) {
        String query = fragment.searchField.getText().toString();
        StringBuilder shown = new StringBuilder();
        for (String line : fragment.logs) {
            if (line.contains(query)) {
                shown.append(line).append('\n');
            }
        }
        fragment.logsText.setText(shown);
    }
}
