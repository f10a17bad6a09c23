/*
 * AuthCall whose send switches on the kind fixed at construction, casts the request to the class
 * that kind expects, and hands the request's own request field to one service method along with
 * the callback.
 */
package handlers;

import auth.api.AuthCall;
import auth.api.AuthService;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends an email sign-in to the auth service (kind 9: SendSignInLinkToEmailRequest, 10:
 * ReauthenticateWithEmailLinkRequest, 11: SignInWithEmailAndPasswordRequest).
 */
public final class CallHandler extends AuthCall {
    public CallHandler(RetryState request, int kind) {
        super(request, kind);
    }

    @Override
    protected void send(AuthService service, CompletionHandler callback) {
        switch (kind) {
            case 9:
                // Each cast throws ClassCastException when the request is not of the class its
                // kind expects.
                service.reauthenticateWithEmailLink(((auth.api.SendSignInLinkToEmailRequest) request).request, callback);
                break;
            case 10:
                service.reauthenticateWithEmailLink(((auth.api.ReauthenticateWithEmailLinkRequest) request).request, callback);
                break;
            case 11:
                service.signInWithEmailAndPassword(((auth.api.SignInWithEmailAndPasswordRequest) request).request, callback);
                break;
            // The kind is checked only here, so a kind outside 9 to 11 surfaces as
            // IllegalStateException when the call is sent.
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
