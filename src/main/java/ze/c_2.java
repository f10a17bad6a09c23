/*
 * An AuthCall that sends kind 8 as linkWithCredential. It first converts the request's email
 * credential with CredentialMapper, passing null as the mapper's second argument. Any other kind
 * throws.
 */
package ze;

import auth.api.AuthCall;
import auth.api.AuthService;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends a link request to the auth service (kind 8: LinkEmailCall).
 */
public final class c_2 extends AuthCall {
    public c_2(RetryState request, int kind) {
        super(request, kind);
    }

    @Override
    protected void send(AuthService service, CompletionHandler callback) {
        // Uses the inherited kind and request. The request must be a LinkEmailCall when kind is 8,
        // or the cast throws ClassCastException.
        switch (kind) {
            case 8:
                service.linkWithCredential(
                        mapping.CredentialMapper.toRequest(((auth.api.LinkEmailCall) request).credential, null), callback);
                break;
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
