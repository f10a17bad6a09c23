/*
 * Handles four dialog actions on CourseDetailFragment2, chosen by the int given at construction. 0
 * opens the demo-request dialog and 1 dismisses it. 2 starts the billing flow and then closes the
 * payment dialog. Any other value closes the upsell dialog, stores upSellPrices as JSON under
 * "COURSE_UPSELL_ITEMS" and opens the payment sheet.
 */
package app.ui;

import android.view.View;

import com.google.gson.Gson;

public final class UpsellDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CourseDetailFragment2 fragment;

    public UpsellDialogClickListener(CourseDetailFragment2 courseDetailFragment, int i) {
        this.action = i;
        this.fragment = courseDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CourseDetailFragment2 demoFragment = this.fragment;
                int i = CourseDetailFragment2.DEFAULT_ZERO;
                demoFragment.showRequestDemoDialog();
                return;
            case 1:
                // Assumes the demo dialog has already been created, normally by action 0.
                this.fragment.requestDemoDialog.dismiss();
                return;
            case 2:
                CourseDetailFragment2 paymentFragment = this.fragment;
                // The Play Billing purchase is launched before the payment dialog is dismissed.
                paymentFragment.paymentHelper.launchBillingFlow();
                paymentFragment.paymentDialog.dismiss();
                return;
            default:
                CourseDetailFragment2 upsellFragment = this.fragment;
                // Dismisses only a visible dialog; the save and the payment sheet run either way.
                if (upsellFragment.upSellDialog.isShowing()) {
                    upsellFragment.upSellDialog.dismiss();
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads of this key see the new JSON.
                upsellFragment.preferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(upsellFragment.upSellPrices)).apply();
                upsellFragment.showPaymentSheet();
                return;
        }
    }
}
