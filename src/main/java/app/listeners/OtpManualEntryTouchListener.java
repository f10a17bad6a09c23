/*
 * Shared, stateless touch listener for an OTP field; when no configuration is loaded, or the
 * manual-entry flag is "1", it returns false and the view handles the touch as usual.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.util.ViewFinder;

public final class OtpManualEntryTouchListener implements View.OnTouchListener {
    public static final OtpManualEntryTouchListener INSTANCE = new OtpManualEntryTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consumes the touch when the loaded configuration disables manual OTP entry
        return !(ViewFinder.hasConfiguration()
                ? "1".equals(ViewFinder.getConfiguration().getBasic().getOTP_MANUAL_ENTRY_ENABLED())
                : true);
    }
}
