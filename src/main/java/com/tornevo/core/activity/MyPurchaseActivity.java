/*
 * Shows the user's purchases inside the base activity's fragment container and adds a centred,
 * hidden progress spinner over it. paymentViewModel and dynamicLinksViewModel come from
 * BaseCourseActivity. The configuration held by dynamicLinksViewModel decides between a tabbed
 * fragment and a single-list fragment.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.ui.MyPurchasesFragment;
import app.ui.SeparatePurchasesFragment;

/**
 * The user's purchases (one list, or one tab per kind when the configuration separates them);
 * a bought course's validity is renewed here through the renew sheet.
 */
public class MyPurchaseActivity extends BaseCourseActivity {
    /** The screen's own views: progressContainer is shown while a renewal is on its way. */
    public static final class Views {
        /**
         * Created hidden in onCreate; whoever starts a renewal toggles its visibility.
         */
        public final View progressContainer;

        public Views(View progressContainer) {
            this.progressContainer = progressContainer;
        }
    }

    public Views binding;
    public PaymentViewModel discountViewModel;
    public PaymentViewModel pricingHelper;
    public BottomSheetDialog paymentsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point at the same inherited PaymentViewModel instance, so state set through
        // one is seen through the other.
        discountViewModel = paymentViewModel;
        pricingHelper = paymentViewModel;
        ProgressBar progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        ((ViewGroup) findViewById(R.id.fragment_container)).addView(progress,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        binding = new Views(progress);
        if (savedInstanceState == null) {
            ConfigurationModel configuration = dynamicLinksViewModel.getConfigurationModel();
            // Only the exact string "1" selects separate tabs. A null configuration, a null basic
            // block, "0" or any other value gives the single list.
            boolean separate = configuration != null && configuration.getBasic() != null
                    && "1".equals(configuration.getBasic().getSEPARATE_PURCHASES_IN_MY_PURCHASES());
            // Like the other hosts, this runs only on a fresh start; a restored fragment is kept
            // as it was.
            setContentFragment(separate ? new SeparatePurchasesFragment() : new MyPurchasesFragment(), "MY_PURCHASES");
        }
    }
}
