/*
 * Handles two controls of the web view player, chosen by kind: kind 0 switches the requested
 * screen orientation and the activity's isLandscape flag together, and any other kind forwards the
 * click to the binding's option button through performClick.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.WebViewPlayerActivity;

import app.ui.binding.WebViewPlayerBinding;

public final class WebViewPlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final WebViewPlayerActivity activity;

    public WebViewPlayerClickListener(WebViewPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Toggles between landscape and the unspecified orientation
                activity.setRequestedOrientation(activity.isLandscape ? -1 : 6);
                // The flag is flipped after the request, so it records the orientation just asked
                // for and the next click picks the other one.
                activity.isLandscape ^= true;
                break;
            default:
                WebViewPlayerBinding binding = activity.binding;
                binding.optionButton.performClick();
                break;
        }
    }
}
