/*
 * Receives activity results for DoubtFragment and branches on the action number fixed at
 * construction. Action 0 handles a permission answer and shows a toast only when storage
 * permission was refused. Any other action handles a take-picture answer. On success it wraps the
 * fragment's takePhotoPath file in a Uri and opens the crop screen with an overlay and guidelines,
 * and the result goes back to the fragment. On failure it shows a toast. The fragment must set
 * takePhotoPath before the photo launcher runs.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int action;
    public final DoubtFragment owner;

    @Override
    public final void onActivityResult(Object o) {
        // Only 0 has its own case, so every other value, not just one, goes to the photo branch.
        switch (this.action) {
            case 0: {
                Fragment fragment = this.owner;
                Boolean success = (Boolean) o;
                final int defaultIndex = DoubtFragment.NO_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!success) {
                    Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images / audio", Toast.LENGTH_SHORT).show();
                }

                return;
            }

            default: {

                DoubtFragment fragment = owner;
                Boolean success = (Boolean)o;
                final int defaultIndex = DoubtFragment.NO_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                if (success.booleanValue()) {
                    String photoPath = fragment.takePhotoPath;
                    if (photoPath == null) {
                        // Throws when takePhotoPath was never set, so the Uri below is never built
                        // from a null path.
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                    }
                    Uri uri = Uri.fromFile(new File(photoPath));
                    CropImageOptions cropOptions = new CropImageOptions();
                    cropOptions.showCropOverlay = true;
                    cropOptions.guidelines = CropImageView.Guidelines.ON;
                    Context context = fragment.requireContext();
                    // validate() checks the option values before they are parcelled, so bad
                    // settings fail here rather than inside the crop screen.
                    cropOptions.validate();
                    Intent intent = new Intent();
                    intent.setClass(context, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    // CropImageActivity reads its source Uri and options from these keys, nested
                    // in one bundle under CROP_IMAGE_EXTRA_BUNDLE.
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // 203 is the crop library's request code, so the cropped result reaches the
                    // fragment's onActivityResult and not this callback.
                    fragment.startActivityForResult(intent, 203);
                } else {
                    Toast.makeText(fragment.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }

    }

    public ActivityResultHandler(DoubtFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
