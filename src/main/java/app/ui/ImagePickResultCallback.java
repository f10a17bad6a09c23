/*
 * Handles two activity results for CustomDoubtFragment, chosen by mode. Mode 0 receives the
 * storage permission outcome and only reports a denial with a toast. Any other mode receives
 * whether a photo was taken: on success it opens the cropper on the saved photo file, on failure
 * it shows a toast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public final class ImagePickResultCallback implements ActivityResultCallback {
    public final int mode;
    public final CustomDoubtFragment owner;

    public ImagePickResultCallback(CustomDoubtFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (mode) {
            case 0: {
                Boolean granted = (Boolean) result;
                if (!granted) {
                    Toast.makeText(owner.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                Boolean success = (Boolean) result;
                if (success) {
                    String takePhotoPath = owner.pendingAudio;
                    // The captured image is read from the path stored in owner.pendingAudio.
                    Uri uri = Uri.fromFile(new File(takePhotoPath));
                    // Guidelines are turned on, and validate() runs before the options are packed
                    // into the bundle.
                    CropImageOptions options = new CropImageOptions();
                    options.C = true;
                    options.guidelines = CropImageView.Guidelines.ON;
                    Context context = owner.requireContext();
                    options.validate();
                    // The intent is built by hand with the cropper's extra keys: the source URI
                    // and options go in a nested bundle stored under CROP_IMAGE_EXTRA_BUNDLE.
                    Intent intent = new Intent();
                    intent.setClass(context, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // Started with request code 203, so the crop result comes back to the
                    // fragment's onActivityResult under that code.
                    owner.startActivityForResult(intent, 203);
                } else {
                    Toast.makeText(owner.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
