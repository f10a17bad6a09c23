/*
 * Adds to OtpView a getter that the reset flow reads and a final success signal with its message.
 */
package app.ui.callback;

/**
 * Forgot-password callback: the OTP steps of OtpView, the account the code went to, and the end
 * of a successful reset.
 */
public interface PasswordResetView extends OtpView {
    /** The e-mail or phone the reset code was sent to. */
    String getResetAccount();
    void onPasswordReset(String message);
}
