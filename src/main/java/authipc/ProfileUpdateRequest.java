/*
 * Wraps one string, v, fixed at construction, and parcels it as a single string entry, which may
 * be null.
 */
package authipc;

import android.os.Parcel;
import android.os.Parcelable;

/** Asks the auth service for fresh tokens for a refresh token, v. */
public final class ProfileUpdateRequest implements Parcelable {
    public final String v;

    public ProfileUpdateRequest(String v) {
        this.v = v;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(v);
    }
}
