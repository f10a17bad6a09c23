/*
 * Static helpers that write call arguments into a Parcel; the private constructor blocks
 * instances.
 */
package fa;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes the arguments of calls to the auth service. */
public final class f0_2 {
    private f0_2() {
    }

    /** A callback, as its binder (null stays null). */
    public static void b(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }

    /** A request: 0 for null, else 1 followed by the request. */
    public static void c(Parcel parcel, Parcelable request) {
        // The leading 0 or 1 lets the reader tell whether a request follows. writeToParcel is
        // given flags 0.
        if (request == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
        }
    }
}
