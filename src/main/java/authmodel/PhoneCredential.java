/*
 * A credential made of a verification id and an SMS code; its provider id is always "phone". The
 * parcel holds verificationId, smsCode, then autoCreate as the int 1 or 0.
 */
package authmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone number proven by the SMS code sent for a verification. autoCreate lets the service
 * create an account for a number it does not know.
 */
public final class PhoneCredential extends Credential implements Parcelable {
    public final String verificationId;
    public final String smsCode;
    /**
     * Defaults to true and stays mutable, so it can be cleared before the credential is written.
     */
    public boolean autoCreate = true;

    public PhoneCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    public String getProvider() {
        return "phone";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(verificationId);
        dest.writeString(smsCode);
        dest.writeInt(autoCreate ? 1 : 0);
    }
}
