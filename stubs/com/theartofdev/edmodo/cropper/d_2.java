// Stand-in for the image cropper library's CropImage under its shrunk name d_2, which no registry
// serves here.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;

/**
 * Reads the crop screen's answer (the shrunk getActivityResult).
 */
public final class d_2 {
    private d_2() {
    }

    /** The crop screen's answer in data, or null when there is none. */
    public static CropImageView.b_2 a(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
    }
}
