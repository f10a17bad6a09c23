/*
 * Fetches the notes categories through PDFNotesDynamicViewModel, which answers through
 * showPdfNotes. That method builds a StudyMaterialPagerAdapter with one titled tab per category. A
 * progress dialog covers the load, and a task posted from showPdfNotes dismisses it. startPurchase
 * resets the discount, builds a new PurchaseSheet and wires coupon and pay. For an "EMI - " price
 * it also adds a pay-later button using EmiConfirmClickListener. startEmiPayment sends a
 * whole-number amount to bharatXViewModel with the coupon text typed in the current sheet. sheet,
 * paymentDialog, couponInput and dialogView are reassigned on every purchase.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StudyMaterialPagerAdapter;
import app.listeners.ContextHost;
import app.listeners.CouponDiscountClickListener2;
import app.listeners.EmiConfirmClickListener;
import app.listeners.InstallmentPaymentClickListener;
import app.ui.callback.PdfNotesView;

/**
 * The PDF notes: one tab per notes category, each listing its notes. A paid note is bought from a
 * payment sheet: the pay button pays the price shown (an "EMI - " price pays that instalment), the
 * pay-later button (for instalment prices) goes through BharatX.
 */
public class PDFNotesDynamicActivity extends ContextHost implements PdfNotesView {

    public PDFNotesDynamicViewModel notesViewModel;
    /** The payment view model the coupon goes through. */
    public PaymentViewModel viewModel;
    /** Shown while the categories load. */
    public ProgressDialog dialog;
    public BottomSheetDialog paymentDialog;
    public EditText couponInput;
    public PurchaseSheet sheet;
    /** The coupon entry of the payment sheet, which its apply-coupon row reveals. */
    public View dialogView;
    public TabLayout tabs;
    public ViewPager pager;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_pdf_notes);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_pdf_notes));
        viewModel = paymentViewModel;
        tabs = findViewById(R.id.j30_tabs);
        pager = findViewById(R.id.j30_pager);
        emptyText = findViewById(R.id.j30_empty);
        notesViewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.please_wait));
        // Posted to the main looper, so it runs only after onCreate returns, after the fetch below
        // has already been started.
        new Handler(Looper.getMainLooper()).post(new androidx.activity.g_2(this, 14));
        notesViewModel.getPDFNotesDynamic(this, false);
    }

    /** One tab per category; with none, the empty text. */
    @Override
    public void showPdfNotes(List<PDFNotesDynamicDataModel> categories) {
        // Posted, so it runs after the posted show even when the list comes back at once.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checking isShowing first avoids dismissing a dialog that was never shown or is
            // already gone.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // categories must be non-null; an empty list shows the empty text and leaves the pager
        // adapter untouched.
        boolean empty = categories.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        pager.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Tabs appear only for two or more categories; a single category shows just its page.
        tabs.setVisibility(categories.size() > 1 ? View.VISIBLE : View.GONE);
        if (empty) {
            return;
        }
        pager.setAdapter(new StudyMaterialPagerAdapter(getSupportFragmentManager(), categories, new ArrayList<>()));
        // Example: three categories fit as fixed tabs, while four or more scroll.
        tabs.setTabMode(categories.size() <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(pager);
        // Titles are set after setupWithViewPager because that call recreates the tabs from the
        // adapter; the null check skips any index with no tab.
        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setText(categories.get(i).getCategory());
            }
        }
    }

    /** A note's buy button (from its list row). */
    public void openNotesPurchase(int id, int itemType, String itemTitle, String priceLabel) {
        startPurchase(id, itemType, itemTitle, priceLabel);
    }

    /** Shows the payment sheet of a note; priceLabel is its price or "EMI - " and the instalment. */
    public void startPurchase(int id, int itemType, String itemTitle, String priceLabel) {
        paymentViewModel.resetDiscountModel();
        sheet = new PurchaseSheet(this, itemTitle, priceLabel);
        paymentDialog = sheet.dialog;
        couponInput = sheet.couponInput;
        dialogView = sheet.couponLayout;
        sheet.applyCoupon.setOnClickListener(new CouponDiscountClickListener2(this, itemType, id, 4));
        sheet.pay.setOnClickListener(new InstallmentPaymentClickListener(this, priceLabel, itemType, id, 2));
        // isEmi decides from the label alone whether the pay-later button appears.
        boolean emi = PurchaseSheet.isEmi(priceLabel);
        sheet.payInstallment.setVisibility(emi ? View.VISIBLE : View.GONE);
        if (emi) {
            sheet.payInstallment.setText(R.string.j30_pay_later);
            sheet.payInstallment.setOnClickListener(new EmiConfirmClickListener(this, id, itemType, itemTitle, priceLabel));
        }
        sheet.show();
    }

    /** Pays an instalment amount later through BharatX. */
    public void startEmiPayment(int id, int itemType, String itemTitle, String amount) {
        // The amount must be a whole number after trimming, so " 499 " gives 499; couponInput
        // belongs to the last sheet built, so a sheet must exist first.
        bharatXViewModel.initiatePayment(this, Long.parseLong(amount.trim()), itemType, id, couponInput.getText().toString());
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        if (sheet != null) {
            sheet.showCouponResult(this, discount);
        }
    }
}
