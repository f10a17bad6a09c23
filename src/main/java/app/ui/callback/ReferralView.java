/*
 * Extends BaseView with one callback that receives a referral code string.
 */
package app.ui.callback;

public interface ReferralView extends BaseView {
    void showReferralCode(String code);
}
