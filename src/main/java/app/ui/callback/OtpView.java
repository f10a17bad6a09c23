/*
 * Extends BaseView with callbacks for an OTP sent signal, a sign-in response and a message.
 */
package app.ui.callback;

import com.tornevo.core.model.OTPSignInResponse;

public interface OtpView extends BaseView {
    void onOtpSent();
    void showOtpSignIn(OTPSignInResponse response);
    void showOtpMessage(String message);
}
