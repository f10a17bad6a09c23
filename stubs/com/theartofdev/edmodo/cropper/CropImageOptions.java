// Stand-in for the image cropper library's CropImageOptions, which no registry serves here.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the crop screen shows. Some callers set the shrunk names C and y, others showCropOverlay
 * and guidelines; validate() (or a()) makes both names agree before the options are sent.
 */
public class CropImageOptions implements Parcelable {
    public boolean showCropOverlay = true;
    /** showCropOverlay under its shrunk name. */
    public boolean C = true;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    /** guidelines under its shrunk name. */
    public CropImageView.Guidelines y = CropImageView.Guidelines.ON_TOUCH;
    /** The crop button's title; null shows "Crop". */
    public CharSequence cropMenuCropButtonTitle;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        showCropOverlay = C = in.readByte() != 0;
        guidelines = y = CropImageView.Guidelines.values()[in.readInt()];
        cropMenuCropButtonTitle = in.readString();
    }

    /**
     * Merges the two names of each option (an overlay turned off under either name stays off, a
     * guideline mode set under either name wins over the default) and checks the result.
     */
    public void validate() {
        // Only a null guideline mode is rejected here; the library's validate also checks its many
        // other options.
        boolean overlay = showCropOverlay && C;
        showCropOverlay = overlay;
        C = overlay;
        CropImageView.Guidelines mode = guidelines != CropImageView.Guidelines.ON_TOUCH ? guidelines : y;
        if (mode == null) {
            throw new IllegalArgumentException("guidelines must be set");
        }
        guidelines = mode;
        y = mode;
    }

    /** validate() under its shrunk name. */
    public void a() {
        validate();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showCropOverlay && C ? 1 : 0));
        dest.writeInt(guidelines.ordinal());
        dest.writeString(cropMenuCropButtonTitle == null ? null : cropMenuCropButtonTitle.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
