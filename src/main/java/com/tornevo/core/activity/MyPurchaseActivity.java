package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.ui.MyPurchasesFragment;
import app.ui.SeparatePurchasesFragment;
import app.ui.binding.PaymentDialogBinding;

/**
 * The user's purchases (one list, or one tab per kind when the configuration separates them);
 * a bought course's validity is renewed here through the renew sheet.
 */
public class MyPurchaseActivity extends BaseCourseActivity {
    public PaymentViewModel discountViewModel;
    public PaymentViewModel pricingHelper;
    public PaymentDialogBinding paymentBinding;
    public BottomSheetDialog paymentsDialog;
    public Dialog renewDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        discountViewModel = paymentViewModel;
        pricingHelper = paymentViewModel;
        if (savedInstanceState == null) {
            ConfigurationModel configuration = dynamicLinksViewModel.getConfigurationModel();
            boolean separate = configuration != null && configuration.getBasic() != null
                    && "1".equals(configuration.getBasic().getSEPARATE_PURCHASES_IN_MY_PURCHASES());
            setContentFragment(separate ? new SeparatePurchasesFragment() : new MyPurchasesFragment(), "MY_PURCHASES");
        }
    }

    /** The coupon's answer on the open renew or payment sheet (null: not valid). */
    @Override
    public void showDiscount(DiscountModel discount) {
        PaymentDialogBinding binding = paymentBinding != null ? paymentBinding : paymentsBinding;
        if (binding != null) {
            applyCoupon(binding, discount);
        }
    }
}
