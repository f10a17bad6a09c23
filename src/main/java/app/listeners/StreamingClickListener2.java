/*
 * Handles storage access and player settings on the streaming screen by action code. Action 0 sets
 * requestType to "2", then opens storage directly on API 33 or later or when read permission is
 * held; otherwise it requests the permission with code 10011. Action 1 shows the settings dialog
 * with the current selection and wires its two rows, the second to a new instance with code 3.
 * Action 2 forwards the click to the settings button. Any other code swaps the settings dialog for
 * an options list that marks the current selection.
 */
package app.listeners;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.StreamingActivity;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PlayerSettingsAdapter;
import app.ui2.AppUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class StreamingClickListener2 implements View.OnClickListener {
    public final StreamingActivity activity;

    public StreamingClickListener2(StreamingActivity streamingActivity, int i) {
        this.action = i;
        this.activity = streamingActivity;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StreamingActivity streamingActivity = this.activity;
                // requestType is set before the permission check, so it holds "2" on every path,
                // including the ones that only request permission.
                streamingActivity.requestType = "2";
                // On API 33 and later, no permission check or request is made.
                if (Build.VERSION.SDK_INT >= 33) {
                    streamingActivity.openStorageAction();
                    break;
                } else if (ContextCompat.checkSelfPermission(streamingActivity, "android.permission.READ_EXTERNAL_STORAGE") ==
                        0) {
                    streamingActivity.openStorageAction();
                    break;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(streamingActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // When the user has denied the permission before, a toast appears before the
                    // permission is requested again.
                    Toast.makeText(streamingActivity, streamingActivity.getResources().getString(R.string.storage_permission)
                        , Toast.LENGTH_SHORT).show();
                    // 10011 is the request code passed back to the activity's permission callback,
                    // and both request branches use it.
                    ActivityCompat.requestPermissions(streamingActivity, new String[]{"android.permission" +
                        ".READ_EXTERNAL_STORAGE"}, 10011);

                    break;
                } else {
                    ActivityCompat.requestPermissions(streamingActivity, new String[]{"android.permission" +
                        ".READ_EXTERNAL_STORAGE"}, 10011);

                    break;
                }
            case 1:
                StreamingActivity streamingActivity2 = this.activity;
                ((LinearLayout)streamingActivity2.settingsBinding.firstOption).setVisibility(View.GONE);
                ((TextView) streamingActivity2.settingsBinding.selectedValueText).setText(streamingActivity2.selectedOption);
                ((LinearLayout)streamingActivity2.settingsBinding.firstOption).setOnClickListener(new QuizFragment2(streamingActivity2, 2));
                ((LinearLayout)streamingActivity2.settingsBinding.secondOption).setOnClickListener(new StreamingClickListener2(streamingActivity2, 3));
                // firstOption is hidden before the dialog shows, so only the second row, which
                // opens the options list, is visible; the first row still gets a QuizFragment2
                // listener with code 2.
                streamingActivity2.settingsDialog.show();
                break;
            case 2:
                this.activity.playerBinding.settingsButton.performClick();
                break;
            default:
                StreamingActivity streamingActivity3 = this.activity;
                // The settings dialog is dismissed before the options dialog opens, so only one of
                // them is shown.
                streamingActivity3.settingsDialog.dismiss();
                // One list feeds the adapter, and the other, cast to ArrayList, finds the selected
                // index. getOptionList must return an ArrayList, and a selection not in the list
                // gives -1.
                List<String> options = AppUtils.getOptionList();
                List<String> optionList = AppUtils.getOptionList();
                PlayerSettingsAdapter playerSettingsAdapter = new PlayerSettingsAdapter(options, ((ArrayList) optionList)
                    .indexOf(streamingActivity3.selectedOption), true, streamingActivity3);
                ((RecyclerView)streamingActivity3.optionsBinding.optionsList).setLayoutManager(new LinearLayoutManager(streamingActivity3));
                ((RecyclerView)streamingActivity3.optionsBinding.optionsList).setAdapter(playerSettingsAdapter);
                streamingActivity3.optionsDialog.show();
                break;
        }
    }
}
