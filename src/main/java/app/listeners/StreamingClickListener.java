/*
 * Handles three kinds of clicks on the streaming screen, picked by the int passed at construction:
 * picking documents after a storage-permission check, opening the comments screen for the current
 * lecture, and rebuilding and showing the sort dialog. Each branch reads or writes fields on the
 * StreamingActivity, such as actionType, currentLecture, videoId and the sort bindings, so those
 * fields must be set before a click arrives.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PlayerSettingsAdapter;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

public final class StreamingClickListener implements View.OnClickListener {
    public final int action;
    public final StreamingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StreamingActivity streamingActivity = activity;
                // actionType is set before the permission branches, so it holds "1" whether the
                // documents open now or only a permission request is sent.
                streamingActivity.actionType = "1";
                // Android 13+ needs no storage permission for picking documents
                if (Build.VERSION.SDK_INT >= 33) {
                    streamingActivity.openDocuments();
                    return;
                }
                // 0 is PackageManager.PERMISSION_GRANTED; when the permission is already held, the
                // picker opens straight away.
                if (ContextCompat.checkSelfPermission(streamingActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    streamingActivity.openDocuments();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(streamingActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // When a rationale is due, a short toast (duration 0) is shown before the
                    // permission is requested again.
                    Toast.makeText(streamingActivity, streamingActivity.getResources().getString(R.string.storage_permission), 0).show();
                    ActivityCompat.requestPermissions(streamingActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                    return;
                } else {
                    // Both request branches pass the same request code, so the permission result
                    // carries 10011 whichever path asked.
                    ActivityCompat.requestPermissions(streamingActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                    return;
                }
            case 1:
                StreamingActivity streamingActivity2 = activity;
                int requestCode = StreamingActivity.COMMENTS_REQUEST;
                Objects.requireNonNull(streamingActivity2);
                Intent intent = new Intent(streamingActivity2, AllCommentsActivity.class);
                // currentLecture must be non-null here, or getTitle throws. The title and videoId
                // travel to the comments screen as the "title" and "key" extras.
                intent.putExtra("title", streamingActivity2.currentLecture.getTitle());
                intent.putExtra("key", streamingActivity2.videoId);
                streamingActivity2.startActivity(intent);
                return;
            default:
                StreamingActivity streamingActivity3 = activity;
                // Any action other than 0 or 1 lands here. The sort dialog is dismissed first, and
                // its title is then set to the option at the spinner's selected index, so
                // sortOptions must have an entry at that index.
                streamingActivity3.sortDialog.dismiss();
                ((TextView) streamingActivity3.sortBinding.titleView).setText((CharSequence) streamingActivity3.sortOptions.get(((MaterialSpinner) streamingActivity3.spinnerBinding.spinner).getSelectedIndex()));
                // A new adapter and layout manager replace the previous ones on every click, so
                // the list shows the current sortOptions contents each time.
                PlayerSettingsAdapter playerSettingsAdapter = new PlayerSettingsAdapter(streamingActivity3.sortOptions, -1, false, streamingActivity3);
                ((RecyclerView) streamingActivity3.sortBinding.recyclerView).setLayoutManager(new LinearLayoutManager(streamingActivity3));
                ((RecyclerView) streamingActivity3.sortBinding.recyclerView).setAdapter(playerSettingsAdapter);
                // The dialog shown is resultDialog, a different field from the sortDialog
                // dismissed above.
                streamingActivity3.resultDialog.show();
                return;
        }
    }

    public StreamingClickListener(StreamingActivity streamingActivity, int i) {
        this.action = i;
        this.activity = streamingActivity;
    }
}
