/*
 * Describes a provider credential with its tenant. The parcel carries providerId, tenantId and
 * autoCreate, in that order, with autoCreate written as 1 or 0.
 */
package authipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A credential of some provider as the auth service takes it, in a tenant (null for none).
 * autoCreate lets the service create an account for a credential it does not know.
 */
public final class CredentialRequest implements Parcelable {
    public final authmodel.Credential credential;
    public final String providerId;
    public final String tenantId;
    /**
     * Defaults to true. Set it before writeToParcel, which reads its current value.
     */
    public boolean autoCreate = true;

    public CredentialRequest(authmodel.Credential credential, String tenantId) {
        this.credential = credential;
        // The provider id is read once here, so a null credential throws NullPointerException at
        // construction.
        this.providerId = credential.getProvider();
        this.tenantId = tenantId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerId);
        dest.writeString(tenantId);
        dest.writeInt(autoCreate ? 1 : 0);
    }
}
