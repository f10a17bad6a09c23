/*
 * Builds the purchase bottom sheet and holds its views so a screen can wire them: the constructor
 * inflates the layout, finds every view and fills in the title and price. isEmi and hasInstallment
 * let the screen decide how to show a price and whether to offer instalments. showCouponResult
 * reports the outcome of a coupon check, and show opens the sheet at most once.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.DiscountModel;

import app.ui2.AppUtils;

/**
 * The payment sheet of a study material, PDF note or counselling item: its title and price, a
 * coupon field with its apply button and result line, the pay button and, for items sold in
 * instalments, the instalment button. The screen sets the buttons' listeners.
 */
final class PurchaseSheet {

    /** An instalment price label reads "EMI - " and the amount. */
    static final String EMI_PREFIX = "EMI - ";

    final BottomSheetDialog dialog;
    final LinearLayout root;
    final TextView title;
    final TextView price;
    final LinearLayout couponLayout;
    final EditText couponInput;
    final Button applyCoupon;
    final TextView couponMessage;
    final Button pay;
    final Button payInstallment;

    PurchaseSheet(Activity activity, String itemTitle, String priceLabel) {
        dialog = new BottomSheetDialog(activity);
        root = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.j30_dialog_purchase, null, false);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        title = root.findViewById(R.id.j30_purchase_title);
        price = root.findViewById(R.id.j30_purchase_price);
        couponLayout = root.findViewById(R.id.j30_coupon_layout);
        couponInput = root.findViewById(R.id.j30_coupon_input);
        applyCoupon = root.findViewById(R.id.j30_apply_coupon);
        couponMessage = root.findViewById(R.id.j30_coupon_message);
        pay = root.findViewById(R.id.j30_pay);
        payInstallment = root.findViewById(R.id.j30_pay_installment);
        title.setText(itemTitle);
        // An instalment label is shown as it stands; any other label goes through the j30_price
        // format with the rupee string, and a null label counts as empty, so "499" is shown
        // together with the currency string.
        price.setText(isEmi(priceLabel) ? priceLabel
                : activity.getString(R.string.j30_price, activity.getString(R.string.rs), priceLabel == null ? "" : priceLabel));
    }

    /** True for an instalment price label ("EMI - 499"). */
    static boolean isEmi(String priceLabel) {
        // A null label is never an instalment one; the match is case-sensitive and needs the whole
        // prefix, space and dash included.
        return priceLabel != null && priceLabel.startsWith(EMI_PREFIX);
    }

    /** True when an instalment amount is set (neither empty, "-1" nor "0"). */
    static boolean hasInstallment(String installmentAmount) {
        // "499" gives true; null, "", "-1" and "0" all give false, so each of them means there is
        // no instalment.
        return !AppUtils.isNullOrEmpty(installmentAmount) && !"-1".equals(installmentAmount) && !"0".equals(installmentAmount);
    }

    /** Shows what the coupon did: its message when applied, else that it is not valid. */
    void showCouponResult(Activity activity, DiscountModel discount) {
        couponMessage.setVisibility(View.VISIBLE);
        if (discount == null) {
            // A null discount is taken to mean the coupon was rejected.
            couponMessage.setText(R.string.invalid_coupon);
        } else {
            // An applied coupon that carries no message of its own falls back to the generic
            // success text.
            couponMessage.setText(AppUtils.isNullOrEmpty(discount.getCouponMessage())
                    ? activity.getString(R.string.coupon_applied_successfully) : discount.getCouponMessage());
        }
    }

    void show() {
        // Calling show while the sheet is already open does nothing, so repeated taps don't stack
        // dialogs.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
