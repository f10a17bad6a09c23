/*
 * Forwards an OTP read by AutoReadOTPReceiver to OTPAuthenticationActivity.verify, so an SMS code
 * passes the same length check and request as a typed one.
 */
package com.tornevo.core.activity;

import com.tornevo.core.receiver.AutoReadOTPReceiver;

/**
 * Checks a code read from an SMS on its OTP screen.
 */
public final class OTPAuthenticationActivity$OtpReceiveListener implements AutoReadOTPReceiver.OtpReceiveListener {
    public final OTPAuthenticationActivity activity;

    public OTPAuthenticationActivity$OtpReceiveListener(OTPAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOtpReceived(String otp) {
        activity.verify(otp);
    }
}
