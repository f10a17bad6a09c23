/*
 * Static mapper with no instances. toRequest rejects a null credential and otherwise pairs it with
 * the tenant id, which may be null.
 */
package mapping;

import authipc.CredentialRequest;

/** Turns credentials into the requests the auth service takes. */
public final class CredentialMapper {
    private CredentialMapper() {
    }

    /** The request for credential in tenantId (null for none). */
    public static CredentialRequest toRequest(authmodel.Credential credential, String tenantId) {
        // A null credential is caught here, before any request is built.
        if (credential == null) {
            throw new NullPointerException("null reference");
        }
        return new CredentialRequest(credential, tenantId);
    }
}
