/*
 * Failure listener with three shared instances that differ only in how they report the exception.
 * OTP_ERROR_LOGGER prints the stack trace. TOKEN_ERROR_LOGGER and SIGN_UP_ERROR_LOGGER send a
 * "Token Generation Error" debug line with the exception text to Logger2.
 */
package app.listeners;

import app.logging.Logger2;
import com.google.android.gms.tasks.OnFailureListener;

public final class TokenErrorCallback implements OnFailureListener {
    public static final TokenErrorCallback OTP_ERROR_LOGGER = new TokenErrorCallback(0);
    public static final TokenErrorCallback TOKEN_ERROR_LOGGER = new TokenErrorCallback(1);
    public static final TokenErrorCallback SIGN_UP_ERROR_LOGGER = new TokenErrorCallback(2);
    public final int kind;

    public TokenErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0:
                e.printStackTrace();
                break;
            case 1:
                Logger2.debug(android.support.v4.media.c_2.l("Token Generation Error :").append(e.toString()).toString());
                break;
            default:
                Logger2.debug("Token Generation Error :%s", e.toString());
        }
    }
}
