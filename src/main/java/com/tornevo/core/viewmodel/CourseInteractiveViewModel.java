/*
 * Stateless; its one static method is called without an instance.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import app.ui.callback.ReferralView;
import app.ui2.AppUtils;

/**
 * Interactive course features; here, handing a referral code that arrived with a link to the
 * screen that shows it.
 */
public class CourseInteractiveViewModel extends ViewModel {

    /** Shows the referral code once the link that carried it has been read. */
    public static void handleReferralResult(ReferralView view, String referralCode, Object linkResult) {
        // Nothing is shown when the view is gone or the code is null or empty.
        if (view != null && !AppUtils.isNullOrEmpty(referralCode)) {
            view.showReferralCode(referralCode);
        }
    }
}
