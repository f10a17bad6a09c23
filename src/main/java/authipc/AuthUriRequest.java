/*
 * Wraps a single identifier string and parcels it as one string entry; a null identifier is
 * written as a null string.
 */
package authipc;

import android.os.Parcel;
import android.os.Parcelable;

/** Asks the auth service for the sign-in address of an identifier. */
public final class AuthUriRequest implements Parcelable {
    public final String identifier;

    public AuthUriRequest(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
    }
}
