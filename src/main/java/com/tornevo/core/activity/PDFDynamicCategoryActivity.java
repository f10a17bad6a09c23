/*
 * Shows a PdfNotesFragment for the "category" extra and filters it as the search text changes. A
 * note's buy button reaches startPurchase, which resets the coupon discount, builds a
 * PurchaseSheet and wires its coupon and pay buttons. The coupon result comes back through
 * showDiscount into the open sheet. Each startPurchase reassigns sheet, emiDialog and couponInput,
 * so they always refer to the last sheet built.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.listeners.ClickDispatcher;
import app.listeners.ContextHost;
import app.listeners.DiscountClickListener;
import app.listeners.EmiPaymentClickListener2;
import app.ui.PdfNotesFragment;

/**
 * The PDF notes of one category (the "category" extra), with a search over the loaded notes. A
 * paid note is bought from a payment sheet that pays the price shown ("EMI - " prices pay that
 * instalment).
 */
public class PDFDynamicCategoryActivity extends ContextHost {

    public String category;
    public LinearLayout searchLayout;
    public EditText searchInput;
    public PdfNotesFragment notesFragment;
    public BottomSheetDialog emiDialog;
    public EditText couponInput;
    public PaymentViewModel paymentHelper;
    public PurchaseSheet sheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_pdf_notes);
        category = getIntent().getStringExtra("category");
        ScreenToolbar.setUp(this, R.id.j30_toolbar, category, getString(R.string.j30_pdf_notes));
        // The base class's paymentViewModel, kept under this name.
        paymentHelper = paymentViewModel;
        searchLayout = findViewById(R.id.j30_search_layout);
        searchInput = findViewById(R.id.j30_search_input);
        ImageView searchButton = findViewById(R.id.j30_search_button);
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setOnClickListener(new ClickDispatcher(this, 22));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is added before notesFragment is assigned below, so the null check
                // covers any text change before then; the trimmed text is used, so "  maths "
                // filters by "maths".
                if (notesFragment != null) {
                    notesFragment.filter(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // After recreation the fragment manager has already restored the fragment in the
        // container, so a new one is created only when none is found; a null category is sent as
        // "-1".
        notesFragment = (PdfNotesFragment) getSupportFragmentManager().findFragmentById(R.id.j30_container);
        if (notesFragment == null) {
            notesFragment = new PdfNotesFragment(category == null ? "-1" : category);
            ScreenToolbar.show(this, R.id.j30_container, notesFragment);
        }
    }

    /** A note's buy button (from its list row). */
    public void showNotesPurchase(int id, int itemType, String itemTitle, String priceLabel) {
        startPurchase(id, itemType, itemTitle, priceLabel);
    }

    /** Shows the payment sheet of a note; priceLabel is its price or "EMI - " and the instalment. */
    public void startPurchase(int id, int itemType, String itemTitle, String priceLabel) {
        // Reset so a discount applied on an earlier sheet does not carry over to this note.
        paymentViewModel.resetDiscountModel();
        sheet = new PurchaseSheet(this, itemTitle, priceLabel);
        emiDialog = sheet.dialog;
        couponInput = sheet.couponInput;
        sheet.applyCoupon.setOnClickListener(new DiscountClickListener(this, itemType, id, 1));
        sheet.pay.setOnClickListener(new EmiPaymentClickListener2(this, priceLabel, itemType, id, 1));
        // The instalment button is always hidden on this screen; the pay button handles both plain
        // and "EMI - " prices.
        sheet.payInstallment.setVisibility(View.GONE);
        sheet.show();
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        // Before any sheet has been built, a discount result has nowhere to go and is ignored.
        if (sheet != null) {
            sheet.showCouponResult(this, discount);
        }
    }
}
