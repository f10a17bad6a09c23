/*
 * Handles clicks on HelpFragment views, with mode choosing the action. Mode 0 opens the image
 * source dialog only once the write storage, read storage and camera permissions are all granted.
 * Any other mode starts the tutorial activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.AppTutorialActivity;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final HelpFragment fragment;

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                HelpFragment fragment = (HelpFragment) this.fragment;
                int i = HelpFragment.INITIAL_ROTATION;
                // A result of 0 is PackageManager.PERMISSION_GRANTED, and all three permissions
                // must be granted before the dialog opens.
                if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
                    androidx.core.content.ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.CAMERA") == 0 &&
                    androidx.core.content.ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0
                ) {
                    fragment.showImageSourceDialog();
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") ||
                    androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), "android.permission.CAMERA") ||
                    androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE")
                ) {
                    // If a rationale is due for any of the three permissions, only a settings
                    // alert toast is shown and no request is made.
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.storage_setting_alert), 0).show();
                } else {
                    // All three permissions are requested at once through the activity, so the
                    // result comes back to it under request code 10011.
                    androidx.core.app.ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 10011);
                }
                break;
            default:
                Fragment fragment2 = this.fragment;
                int i2 = HelpFragment.INITIAL_ROTATION;
                // Throws NullPointerException before startActivity if no fragment was supplied.
                Objects.requireNonNull(fragment2);
                fragment2.startActivity(new Intent(fragment2.getActivity(), AppTutorialActivity.class));
                break;
        }

    }

    public PermissionClickListener(
        final HelpFragment fragment,
        final int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

}
