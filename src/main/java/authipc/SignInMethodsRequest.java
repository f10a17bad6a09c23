/*
 * Wraps a single email string, fixed at construction, and writes it to the parcel as one string
 * entry, even when it is null.
 */
package authipc;

import android.os.Parcel;
import android.os.Parcelable;

/** Asks the auth service which sign-in methods an email has. */
public final class SignInMethodsRequest implements Parcelable {
    public final String email;

    public SignInMethodsRequest(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
    }
}
