/*
 * AuthCall whose send picks the service method from the kind fixed at construction and passes it
 * the callback.
 */
package f;

import auth.api.AuthCall;
import auth.api.AuthService;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends a token request to the auth service (kind 9: GetAccessTokenCall).
 */
public final class o_2 extends AuthCall {
    public o_2(RetryState request, int kind) {
        super(request, kind);
    }

    @Override
    protected void send(AuthService service, CompletionHandler callback) {
        switch (kind) {
            case 9:
                // The request is cast to GetAccessTokenCall, so a request of another class throws
                // ClassCastException here. Its refreshToken goes to updateProfile.
                service.updateProfile(((auth.api.GetAccessTokenCall) request).refreshToken, callback);
                break;
            // The constructor never checks kind, so an unknown kind only throws
            // IllegalStateException when the call is sent.
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
