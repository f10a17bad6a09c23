/*
 * AuthCall whose send switches on the kind given at construction and forwards the matching request
 * to the auth service along with the callback.
 */
package invokers;

import auth.api.AuthCall;
import auth.api.AuthService;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends a request to the auth service (kind 10: LinkEmailAuthCredentialRequest, 11:
 * ReauthenticateWithPhoneCredentialRequest, 12: SignInWithPhoneNumberRequest).
 */
public final class CallInvoker extends AuthCall {
    public CallInvoker(RetryState request, int kind) {
        super(request, kind);
    }

    @Override
    protected void send(AuthService service, CompletionHandler callback) {
        switch (kind) {
            case 10:
                // Kind 10 first converts the email credential through CredentialMapper with no
                // tenant, so a null credential throws NullPointerException before any service
                // call.
                service.linkWithCredential(
                        mapping.CredentialMapper.toRequest(((auth.api.LinkEmailAuthCredentialRequest) request).request, null), callback);
                break;
            case 11:
                service.signInWithPhoneNumber(((auth.api.ReauthenticateWithPhoneCredentialRequest) request).request, callback);
                break;
            case 12:
                service.signInWithPhoneNumber(((auth.api.SignInWithPhoneNumberRequest) request).request, callback);
                break;
            // A kind outside 10 to 12 throws IllegalStateException when sent, and a request of the
            // wrong class throws ClassCastException at its cast.
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
