/*
 * Handles the SMS Retriever broadcast in stages: it drops anything that is not the retrieved
 * action, has no extras or lacks a success status. It then pulls the first 4-to-6-digit run from
 * the message text and passes it to the static listener. With no listener set, the message is
 * never matched.
 */
package com.tornevo.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS the SMS Retriever caught and hands the code in it (4 to 6 digits) to the
 * listener of the OTP screen waiting for it.
 */
public class AutoReadOTPReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion();
    /**
     * Word boundaries stop partial matches: "Code 482913." yields 482913, while "1234567" yields
     * nothing, since no 4-to-6-digit run there has a boundary on both sides.
     */
    private static final Pattern CODE = Pattern.compile("\\b(\\d{4,6})\\b");

    /** The screen waiting for a code; only the latest one set gets it. */
    public static OtpReceiveListener listener;

    /** Gets the code read from the SMS. */
    public interface OtpReceiveListener {
        void onOtpReceived(String otp);
    }

    /** The receiver's static part, as the callers name it. */
    public static final class Companion {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // Any status other than SUCCESS, such as a timeout, ends handling here.
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null || listener == null) {
            return;
        }
        Matcher matcher = CODE.matcher(message);
        // Only the first match is used, so in "Ref 1234, code 567890" the listener gets 1234.
        if (matcher.find()) {
            listener.onOtpReceived(matcher.group(1));
        }
    }
}
