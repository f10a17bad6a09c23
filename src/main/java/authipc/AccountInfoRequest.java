/*
 * Carries one ID token string to the service; writeToParcel writes it as a single string entry,
 * even when it is null.
 */
package authipc;

import android.os.Parcel;
import android.os.Parcelable;

/** Asks the auth service for the account of an ID token. */
public final class AccountInfoRequest implements Parcelable {
    public final String idToken;

    public AccountInfoRequest(String idToken) {
        this.idToken = idToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idToken);
    }
}
