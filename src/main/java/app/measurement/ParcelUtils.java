/*
 * A matched writer and reader for optional Parcelable values.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads a nullable Parcelable as a presence flag followed by the value. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeBundle(Parcel parcel, Parcelable value) {
        if (value == null) {
            // 0 marks null and 1 marks a present value. readBundle has to read at the same
            // position, in the same order, to get the pair back.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T readBundle(Parcel parcel, Parcelable.Creator<T> creator) {
        // Any nonzero flag counts as present, and the creator then reads the value that follows.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
