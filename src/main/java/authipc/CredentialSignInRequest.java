/*
 * Wraps one CredentialRequest and parcels it by delegation, so its parcel layout is exactly that
 * of the wrapped request: providerId, tenantId, then autoCreate.
 */
package authipc;

import android.os.Parcel;
import android.os.Parcelable;

/** Signs in with a credential. */
public final class CredentialSignInRequest implements Parcelable {
    public final CredentialRequest credentialRequest;

    public CredentialSignInRequest(CredentialRequest credentialRequest) {
        this.credentialRequest = credentialRequest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        credentialRequest.writeToParcel(dest, flags);
    }
}
