/*
 * Dispatches a click to one of several targets by the mode given at construction, casting the
 * target to the type that mode expects. Mode 0 attaches an image to a video doubt, gated first on
 * purchase and then on storage permission. Modes 1 to 3 hand the click to a player component, a
 * read-more toggle or a bottom sheet, and higher modes confirm a date picker.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui2.AppUtils;
import app.widget.ReadMoreToggle;

import com.starwebindia.shubhamclassesapp.R;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DispatchingClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                VideoDoubtsFragment fragment = (VideoDoubtsFragment) target;
                // An unpurchased course stops here with a toast, and neither the picker nor a
                // permission request is started.
                if (fragment.isUnpurchased()) {
                    Toast.makeText(fragment.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.hasStoragePermission(fragment.getActivity())) {
                    // A PICK intent for any image type is wrapped in a chooser titled from a
                    // string resource and sent through the fragment's gallery launcher, which
                    // receives the chosen image.
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = fragment.galleryLauncher;
                    galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)));
                } else {
                    // Without permission only the request is launched; the picker is not opened in
                    // this click.
                    ActivityResultLauncher<String> readStoragePermission = fragment.readStoragePermission;
                    AppUtils.requestStoragePermission(readStoragePermission);
                }
                return;
            }
            case 1:
                com.google.android.exoplayer2.ui.e.a((com.google.android.exoplayer2.ui.e) target);
                return;
            case 2:
                ReadMoreToggle.toggle((ReadMoreToggle) target, view);
                return;
            case 3:
                ((BottomSheetDialog) target).show();
                return;
            default: {
                // Every mode above 3 is treated as a DatePickerDialog. Feedback and the date
                // notification run before the dialog is dismissed.
                DatePickerDialog dateFragment = (DatePickerDialog) target;
                dateFragment.tryVibrate();
                dateFragment.notifyOnDateListener();
                dateFragment.dismiss();
                return;
            }
        }
    }
}
