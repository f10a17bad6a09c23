/*
 * Success callback used in two ways, picked by the variant. Variant 0 receives an AppUpdateInfo,
 * logs it and calls onUpdateDownloaded when its install status is 11 (InstallStatus.DOWNLOADED).
 * Any other variant receives an Integer result and shows an Update Cancelled toast unless the
 * result equals -1 (Activity.RESULT_OK).
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;

import java.util.Objects;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import app.logging.Logger2;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class UpdateResultListener implements OnSuccessListener {
    public final int variant;
    public final MainActivity activity;

    public UpdateResultListener(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                AppUpdateInfo updateState = (AppUpdateInfo) obj;
                MainActivity mainActivity = this.activity;
                int i = MainActivity.STATIC_INIT;
                Objects.requireNonNull(mainActivity);
                Logger2.log(updateState.toString());
                if (updateState.installStatus() == 11) {
                    mainActivity.onUpdateDownloaded();
                    return;
                }
                return;
            default:
                // A non-Integer result throws ClassCastException here, and a null one throws
                // NullPointerException at intValue.
                Integer num = (Integer) obj;
                MainActivity mainActivity2 = this.activity;
                int i2 = MainActivity.STATIC_INIT;
                Objects.requireNonNull(mainActivity2);
                if (num.intValue() != -1) {
                    Toast.makeText(mainActivity2, "Update Cancelled", 0).show();
                    return;
                }
                return;
        }
    }
}
