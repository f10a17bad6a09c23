/*
 * Handles two actions of the web view player screen, chosen by kind. Kind 0 sets the picker type
 * to "1" and opens the file picker, first obtaining read storage permission on older platforms.
 * Any other kind opens AllCommentsActivity with the current record's title and the activity's
 * firebaseNode as the key extra.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.starwebindia.shubhamclassesapp.R;

public final class WebViewPlayerActionListener implements View.OnClickListener {
    public final int kind;
    public final WebViewPlayerActivity activity;

    public WebViewPlayerActionListener(WebViewPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // pickerType is set before any branch, so it already reads "1" whether the picker
                // opens now or after a permission result.
                activity.pickerType = "1";
                // Storage permission is only requested below API 33
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.openFilePicker();
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    activity.openFilePicker();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        "android.permission.READ_EXTERNAL_STORAGE")) {
                    // When a rationale is due, a toast is shown before the permission is requested.
                    Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), 0).show();
                    // Both request paths use request code 10001; the answer comes back to the
                    // activity under that code, and nothing here opens the picker after a grant.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                } else {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                }
                break;
            default:
                Intent intent = new Intent(activity, AllCommentsActivity.class);
                AllRecordModel allRecordModel = activity.allRecordModel;
                intent.putExtra("title", allRecordModel.getTitle());
                String firebaseNode = activity.firebaseNode;
                intent.putExtra("key", firebaseNode);
                activity.startActivity(intent);
        }
    }
}
