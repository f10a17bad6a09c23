/*
 * Handles two buttons on HelpFragment, with the action chosen by the constructor. Action 0 calls
 * AppUtils.contactSupport with an empty string. Any other value opens the camera if write-storage,
 * camera and read-storage permissions are all granted. Otherwise it shows a settings toast when a
 * rationale is due, or requests the three permissions, and then dismisses the fragment's dialog.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.ui2.AppUtils;

import com.starwebindia.shubhamclassesapp.R;

public final class PermissionClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the support contact; every other value runs the camera path.
     */
    public final int action;

    public final HelpFragment fragment;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HelpFragment helpFragment = this.fragment;
        switch (action) {
            case 0:
                AppUtils.contactSupport(helpFragment.getActivity(), "");
                return;
            default:
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) for each permission; all
                // three are required before openCamera runs.
                if (androidx.core.content.ContextCompat.checkSelfPermission(helpFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && androidx.core.content.ContextCompat.checkSelfPermission(helpFragment.getActivity(), "android.permission.CAMERA") == 0 && androidx.core.content.ContextCompat.checkSelfPermission(helpFragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    helpFragment.openCamera();
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(helpFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(helpFragment.getActivity(), "android.permission.CAMERA") || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(helpFragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(helpFragment.getActivity(), helpFragment.getResources().getString(R.string.storage_setting_alert), 0).show();
                } else {
                    // The user's answer is delivered to the activity's onRequestPermissionsResult
                    // with request code 10012.
                    androidx.core.app.ActivityCompat.requestPermissions(helpFragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 10012);
                }
                // Reached after each of the three camera-path outcomes; the action 0 branch
                // returns without dismissing.
                helpFragment.dialog.dismiss();
                return;
        }
    }

    public PermissionClickListener2(HelpFragment helpFragment, int action) {
        this.action = action;
        this.fragment = helpFragment;
    }
}
