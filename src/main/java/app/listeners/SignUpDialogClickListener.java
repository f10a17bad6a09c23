/*
 * Handles two clicks on the sign-up screen with extra fields, chosen by mode. Mode 0 leaves
 * sign-up for the sign-in screen. Any other mode closes the image dialog and opens a gallery
 * picker for a photo, first requesting storage permission when it is missing. The dialog and
 * launchers used here must already be set on the activity, or the branch ends by throwing.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.starwebindia.shubhamclassesapp.R;

import app.ui2.AppUtils;

public final class SignUpDialogClickListener implements View.OnClickListener {

    public final SignUpWithExtraFieldsActivity activity;
    public final int mode;

    public SignUpDialogClickListener(SignUpWithExtraFieldsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                SignUpWithExtraFieldsActivity activity = this.activity;
                int i = SignUpWithExtraFieldsActivity.CODE;
                b4.b_2.i(activity, "this$0");
                Intent intent = new Intent(activity, SignInActivity.class);
                // finish is called before startActivity; the new screen still starts, and the
                // sign-up screen leaves the back stack.
                activity.finish();
                activity.startActivity(intent);
            }
            default -> {
                SignUpWithExtraFieldsActivity activity = this.activity;
                int i = SignUpWithExtraFieldsActivity.CODE;
                b4.b_2.i(activity, "this$0");
                Dialog dialog = activity.imageDialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    b4.b_2.o("imageDialog");
                    throw null;
                }
                // Without storage permission this click only launches the permission request and
                // opens no picker.
                if (AppUtils.hasStoragePermission(activity)) {
                    Intent selectImage = new Intent();
                    selectImage.setType("image/*");
                    selectImage.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = activity.galleryLauncher;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(Intent.createChooser(selectImage, AppUtils.getString(R.string.select_image)));
                    } else {
                        b4.b_2.o("galleryLauncher");
                        throw null;
                    }
                } else {
                    ActivityResultLauncher<String> permissionLauncher = activity.readStoragePermission;
                    if (permissionLauncher != null) {
                        AppUtils.requestStoragePermission(permissionLauncher);
                    } else {
                        b4.b_2.o("readStoragePermission");
                        throw null;
                    }
                }
            }
        }
    }
}
