package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import payment.PaytmParamsMap;

/** Stand-in: Play Core internal receiver of the review dialog's result that app/listeners/CallbackDispatcher names under this name; the served library keeps it private. Only the members called. */
public final class ReviewResultReceiver extends ResultReceiver {
    private final PaytmParamsMap source;

    public ReviewResultReceiver(Handler handler, PaytmParamsMap source) {
        super(handler);
        this.source = source;
    }

    /** The review flow has ended: its task completes (with no result). */
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}
