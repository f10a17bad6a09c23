/*
 * An AuthCall that sends kind 9 as linkWithCredential with the request's credential. Any other
 * kind throws.
 */
package yb;

import auth.api.AuthCall;
import auth.api.AuthService;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends a link request to the auth service (kind 9: LinkFederatedCall).
 */
public final class g_2 extends AuthCall {
    public g_2(RetryState request, int kind) {
        super(request, kind);
    }

    @Override
    protected void send(AuthService service, CompletionHandler callback) {
        // Uses the inherited kind and request. Only 9 is sent, and the request must then be a
        // LinkFederatedCall, or the cast throws ClassCastException.
        switch (kind) {
            case 9:
                service.linkWithCredential(((auth.api.LinkFederatedCall) request).credential, callback);
                break;
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
