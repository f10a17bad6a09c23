/*
 * A credential made of two strings, v and w, which are parcelled in that order. Its provider id is
 * always "password", for both forms that w may hold.
 */
package authmodel;

import android.os.Parcel;
import android.os.Parcelable;

/** An email address, v, with its password or sign-in link, w. */
public final class EmailCredential extends Credential implements Parcelable {
    public final String v;
    public final String w;

    public EmailCredential(String v, String w) {
        this.v = v;
        this.w = w;
    }

    @Override
    public String getProvider() {
        return "password";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(v);
        dest.writeString(w);
    }
}
