/*
 * Carries an email, a password and a tenant id. The parcel holds three strings in the order email,
 * password, tenantId; a reader must take them in that order, and any of them may be null.
 */
package authipc;

import android.os.Parcel;
import android.os.Parcelable;

/** Signs in with an email and password, in a tenant (null for none). */
public final class EmailPasswordRequest implements Parcelable {
    public final String email;
    public final String password;
    public final String tenantId;

    public EmailPasswordRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(tenantId);
    }
}
