/*
 * Routes a click to one of several screens by the kind number fixed at construction, casting owner
 * to that screen's class only when the click comes. Each branch reaches straight into the screen's
 * public fields (launchers, payment sheet binding, view models, selected model), so those fields
 * must be set before the listener can fire.
 */
package com.amplifyframework.devmenu;

import android.content.Intent;
import android.view.View;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.MyPurchaseActivity;

import app.ui2.AppUtils;

/**
 * One click listener for several screens; kind picks the screen the owner is.
 * 1: the Aadhaar screen's gallery button (pick an image, or ask for the storage permission
 * first); 3 and 15: the apply-coupon text of a payment sheet shows the coupon field (book order,
 * purchase renewal); 6: Razorpay on the counselling payment sheet orders the chosen session.
 */
public final class c_2 implements View.OnClickListener {
    /**
     * Must be an instance of the class the kind expects; any other object makes onClick throw a
     * ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                AadharActivity activity = (AadharActivity) owner;
                if (AppUtils.hasPermission(activity)) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // The picked image comes back through the screen's intentLauncher, which
                    // handles the result.
                    activity.intentLauncher.launch(Intent.createChooser(intent, activity.getString(R.string.select_image)));
                } else {
                    AppUtils.requestStoragePermission(activity.permissionLauncher);
                }
                return;
            }
            case 3:
                ((BookOrderDetailActivity) owner).paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
                return;
            case 6: {
                CounsellingActivity activity = (CounsellingActivity) owner;
                // The sheet is closed first, then the payment call is made with the coupon text as
                // typed, which may be empty.
                activity.paymentsDialog.dismiss();
                // getCId must hold a whole number, or parseInt throws NumberFormatException and no
                // payment call is made.
                activity.discountViewModel.callPaymentApi(activity, activity, Integer.parseInt(activity.selectedModel.getCId()),
                        activity.itemType, activity.paymentsBinding.couponText.getText().toString(),
                        activity.discountViewModel.getTransactionPrice(activity.selectedModel.getCPrice()), activity, 0, 0, 0);
                return;
            }
            case 15:
            // Any kind not listed, not only 15, is treated as the purchase screen.
            default:
                ((MyPurchaseActivity) owner).paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
        }
    }
}
