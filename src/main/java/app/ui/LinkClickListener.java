/*
 * A click listener for ThirdHomeFragment's social icons that uses the owner's context field. Type
 * 0 opens a fixed channel page through AppUtils.openUrl, and every other type calls
 * AppUtils.openSupport.
 */
package app.ui;

import android.view.View;

import app.ui2.AppUtils;

/**
 * Social icons of the third home screen: type 0 (the YouTube icon) opens the channel page, any
 * other value (the WhatsApp icon) opens the WhatsApp chat with support.
 */
public final class LinkClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Its context field must already be set when a click arrives.
     */
    public final ThirdHomeFragment owner;

    public LinkClickListener(final ThirdHomeFragment owner, final int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                AppUtils.openUrl(owner.context, "https://www.youtube.com/@examplechannel");
                break;
            }
            default: {
                AppUtils.openSupport(owner.context);
                break;
            }
        }
    }
}
