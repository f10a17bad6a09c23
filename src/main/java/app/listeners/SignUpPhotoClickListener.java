/*
 * Handles two clicks on the sign-up screen with extra fields, chosen by mode. Mode 0 opens the
 * phone dialer with a fixed number filled in. Any other mode closes the image dialog and takes a
 * photo with the camera. It creates an image file, stores the file's path on the activity, exposes
 * the file through a FileProvider URI and launches the activity's take-picture launcher with that
 * URI. When camera permission is missing, it requests the permission instead.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;

import java.io.File;
import java.io.IOException;

import app.ui2.AppUtils;

public final class SignUpPhotoClickListener implements View.OnClickListener {

    public final SignUpWithExtraFieldsActivity activity;
    public final int mode;

    public SignUpPhotoClickListener(SignUpWithExtraFieldsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                SignUpWithExtraFieldsActivity signUpActivity = activity;
                int i = SignUpWithExtraFieldsActivity.CODE;
                b4.b_2.i(signUpActivity, "this$0");
                // ACTION_DIAL only fills the number into the dialer and the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:5550100123"));
                signUpActivity.startActivity(intent);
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
                if (AppUtils.hasCameraPermission(activity)) {
                    Intent takePictureViaCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Continues only when some app can handle the capture intent; otherwise the
                    // click ends after closing the dialog.
                    if (takePictureViaCamera.resolveActivity(activity.getPackageManager()) != null) {
                        File imageFile = null;
                        try {
                            // keeps the IOException handler valid when createImageFile declares no checked exception
                            if (false) {
                                throw (IOException) null;
                            }
                            imageFile = AppUtils.createImageFile(activity);
                        } catch (IOException unused) {
                        }
                        if (imageFile != null) {
                            String path = imageFile.getAbsolutePath();
                            b4.b_2.h(path, "it.absolutePath");
                            // Stored on the activity before the camera is launched, so the path is
                            // already set whenever the result comes back.
                            activity.currentPhotoPath = path;
                            // The authority is the app's package name plus ".provider". It must
                            // match a declared FileProvider, or getUriForFile throws
                            // IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", imageFile);
                            b4.b_2.h(uri, "getUriForFile(\n         \u2026                        )");
                            ActivityResultLauncher<Uri> takePicture = activity.takePicture;
                            if (takePicture != null) {
                                takePicture.launch(uri);
                            } else {
                                b4.b_2.o("takePicture");
                                throw null;
                            }
                        }
                    }
                } else {
                    ActivityResultLauncher<String> cameraPermission = activity.cameraPermission;
                    if (cameraPermission != null) {
                        // Without camera permission only the request is launched, and no picture
                        // is taken on this click.
                        cameraPermission.launch("android.permission.CAMERA");
                    } else {
                        b4.b_2.o("cameraPermission");
                        throw null;
                    }
                }
            }
        }
    }
}
