/*
 * Wraps one EmailCredential, and writeToParcel delegates to it. The parcel therefore holds the
 * credential's v and then w, and a null credential throws NullPointerException when written.
 */
package authipc;

import android.os.Parcel;
import android.os.Parcelable;

/** Signs in with an email credential: an email with a password or a sign-in link. */
public final class CreditsCheckedListener implements Parcelable {
    public final authmodel.EmailCredential credential;

    public CreditsCheckedListener(authmodel.EmailCredential credential) {
        this.credential = credential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        credential.writeToParcel(dest, flags);
    }
}
