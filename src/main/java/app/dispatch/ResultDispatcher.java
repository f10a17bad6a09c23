/*
 * Activity-result callback for picking and cropping a video doubt's image; every kind, not only
 * 24, takes the VideoDoubtsFragment branch. The picked image's Uri and the crop options are packed
 * into the bundle the cropper's activity reads. The crop screen is started from the fragment, so
 * its result returns there.
 */
package app.dispatch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.ui.VideoDoubtsFragment;

/**
 * Activity-result callback; kind picks the screen. Kind 24: the image picked from the gallery for
 * a video doubt goes to the crop screen, whose answer comes back to the fragment's
 * onActivityResult under request code 203.
 */
public final class ResultDispatcher implements ActivityResultCallback<ActivityResult> {
    /**
     * Always cast to VideoDoubtsFragment, so it must be one.
     */
    public final Object owner;
    public final int kind;

    public ResultDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 24:
            // default shares the branch, so any kind behaves like 24.
            default: {
                VideoDoubtsFragment fragment = (VideoDoubtsFragment) owner;
                Intent data = result.getData();
                // A cancelled picker gives no data and changes nothing.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // Data without a Uri means the pick failed, and the user is told with a toast.
                if (uri == null) {
                    Toast.makeText(fragment.requireContext(), "Failed to pick the image", Toast.LENGTH_SHORT).show();
                    return;
                }
                CropImageOptions options = new CropImageOptions();
                options.guidelines = CropImageView.Guidelines.ON;
                // Checks the option values before they are sent to the crop screen.
                options.validate();
                Intent intent = new Intent(fragment.requireContext(), CropImageActivity.class);
                Bundle bundle = new Bundle();
                // These keys must be the ones CropImageActivity reads: the source Uri and the
                // options go in a bundle stored under CROP_IMAGE_EXTRA_BUNDLE.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                // Request code 203 is the same value as AudioResultCallback.CROP_REQUEST_CODE,
                // which the other doubt screens use.
                fragment.startActivityForResult(intent, 203);
                return;
            }
        }
    }
}
