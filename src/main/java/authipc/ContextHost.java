/*
 * Pairs a phone credential with a tenant id. The parcel holds the credential's own entries first
 * (verificationId, smsCode, then autoCreate as an int) and tenantId last, so a reader must take
 * them in that order.
 */
package authipc;

import android.os.Parcel;
import android.os.Parcelable;

/** Signs in with a phone credential, in a tenant (null for none). */
public final class ContextHost implements Parcelable {
    public final authmodel.PhoneCredential credential;
    public final String tenantId;

    public ContextHost(authmodel.PhoneCredential credential, String tenantId) {
        this.credential = credential;
        this.tenantId = tenantId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null credential throws NullPointerException here.
        credential.writeToParcel(dest, flags);
        dest.writeString(tenantId);
    }
}
