/*
 * Lists the counselling sessions and hosts their payment sheet. onCreate sets up the list views,
 * aliases the session and payment view model, creates the billing controller and calls load.
 * CounsellingViewModel then reports back through the CounsellingView callbacks: a list, an empty
 * result, a hide, or a failure message with retry. showDiscount applies a coupon result to the
 * payment sheet only once that sheet exists.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.List;

import app.adapter.CounsellingAdapter;
import app.billing.BillingController;
import app.listeners.ContextHost;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.CounsellingView;
import app.ui2.LoginSessionPrefs;

/**
 * The counselling sessions on offer. A session opens its page, or is bought from the payment
 * sheet (coupon, checkout, Play Billing for the review account, pay later for instalments).
 */
public class CounsellingActivity extends ContextHost implements CounsellingView {

    public static final int INITIAL_STATE = 0;

    public CounsellingViewModel viewModel;
    public PaymentViewModel discountViewModel;
    /** The session whose account decides which payment options the sheet offers. */
    public LoginSessionPrefs configHelper;
    public BillingController playBillingHelper;
    public RecyclerView recycler;
    public ProgressBar progress;
    public TextView emptyText;
    public Dialog failedDialog;
    /** The payment sheet of the chosen session (built by its buy button) and its views. */
    public BottomSheetDialog paymentsDialog;
    public Dialog paymentDialog;
    public PaymentDialogBinding paymentsBinding;
    public AppCompatDialog selectionDialog;
    public CounsellingDataModel selectedModel;
    public int selectedCounsellingId;
    /** The item being paid: the session's id and the counselling item type. */
    public int itemId;
    /**
     * itemType and batchId both start at the counselling purchase type's key.
     */
    public int itemType = PurchaseType.Counselling.getKey();
    public int courseId;
    public int batchId = PurchaseType.Counselling.getKey();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_container);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_counselling));
        recycler = findViewById(R.id.j30_recycler);
        progress = findViewById(R.id.j30_progress);
        emptyText = findViewById(R.id.j30_empty);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // configHelper and discountViewModel are the inherited session and payment view model
        // under the names the payment code uses.
        configHelper = session;
        discountViewModel = paymentViewModel;
        playBillingHelper = new BillingController(this, this);
        viewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        load();
    }

    /**
     * Runs at start and again from the retry button. It hides the empty text so an earlier message
     * is not shown while loading.
     */
    public void load() {
        progress.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        viewModel.getCounsellingList(this);
    }

    @Override
    public void showCounsellingList(List<CounsellingDataModel> items) {
        progress.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        // A new adapter is set on every result, replacing the previous list entirely.
        recycler.setAdapter(new CounsellingAdapter(this, items));
    }

    @Override
    public void onCounsellingEmpty() {
        progress.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        emptyText.setText(R.string.j30_no_counselling);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCounselling() {
        progress.setVisibility(View.GONE);
        // The empty text is left as it was.
        recycler.setVisibility(View.GONE);
    }

    /** The list could not be loaded: a dialog says why and offers to try again. */
    @Override
    public void showCounsellingMessage(String message) {
        // The dialog cannot be cancelled by Back or an outside tap; Retry reloads the list and
        // Cancel closes the screen.
        failedDialog = new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.retry, (d, which) -> load())
                .setNegativeButton(android.R.string.cancel, (d, which) -> finish()).create();
        // The dialog is only built above; the work posted here runs on the main looper after this
        // callback returns.
        new Handler(Looper.getMainLooper()).post(new androidx.activity.g_2(this, 6));
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        // A discount that arrives before any payment sheet was built is ignored.
        if (paymentsBinding != null) {
            applyCoupon(paymentsBinding, discount);
        }
    }
}
