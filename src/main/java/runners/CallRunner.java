/*
 * An AuthCall whose send chooses the request type from kind and passes its inner request, with the
 * completion handler, to signInWithCredential.
 */
package runners;

import auth.api.AuthCall;
import auth.api.AuthService;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends a credential sign-in to the auth service (kind 9: ReauthenticateWithCredentialRequest,
 * 10: SignInWithCredentialRequest).
 */
public final class CallRunner extends AuthCall {
    public CallRunner(RetryState request, int kind) {
        super(request, kind);
    }

    @Override
    protected void send(AuthService service, CompletionHandler callback) {
        // Both kinds call the same service method and differ only in how request is cast, so a
        // request of the wrong type for its kind throws ClassCastException.
        switch (kind) {
            case 9:
                service.signInWithCredential(((auth.api.ReauthenticateWithCredentialRequest) request).request, callback);
                break;
            case 10:
                service.signInWithCredential(((auth.api.SignInWithCredentialRequest) request).request, callback);
                break;
            default:
                // Any other kind is reported only when send runs, not at construction.
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
