/*
 * Runs the study material screen. onCreate reads the mode flags and the title from the intent
 * extras and, on first creation only, fills the container through loadFragment. A tapped item goes
 * to openStudyMaterial, which either opens the PDF or shows a confirm dialog whose buy button
 * leads, through actionHandler and a listener, to purchaseStudyMaterial. That method builds a
 * fresh PurchaseSheet and points the sheet, dialog, binding and couponBinding fields at it, so the
 * coupon and pay listeners and showDiscount all act on the latest sheet. Paying ends in
 * startPurchase, which hands the price to the payment view model.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.listeners.ContextHost;
import app.listeners.CouponDiscountClickListener2;
import app.listeners.InstallmentPaymentClickListener2;
import app.listeners.StudyDialogClickListener;
import app.listeners.StudyMaterialClickListener;
import app.ui.binding.CouponBinding;
import app.ui.callback.ConfirmAction;

/**
 * Study material: the study material tabs, or only the books (by category or all) or the e-books,
 * as the starting tile asks. A paid item is bought from a payment sheet with a coupon field and,
 * for items sold in instalments, an instalment button; a bought or free item opens in the PDF
 * viewer.
 */
public class StudyMaterialActivity extends ContextHost {

    /**
     * The payment sheet's coupon field (under the name the instalment button reads) and its coupon
     * entry row (overlay).
     */
    public static final class Binding {
        public final EditText inputField;
        public final View overlay;

        Binding(EditText inputField, View overlay) {
            this.inputField = inputField;
            this.overlay = overlay;
        }
    }

    public String title;
    public TextView titleText;
    public boolean categorizedBooks;
    public boolean onlyBooks;
    public boolean eBooks;
    public StudyMaterialActivity context;
    /** The payment view model the coupon goes through. */
    public PaymentViewModel viewModel;
    public ProgressDialog loadingDialog;
    /** The payment sheet of the item being bought. */
    public BottomSheetDialog dialog;
    public PurchaseSheet sheet;
    public Binding binding;
    public CouponBinding couponBinding;
    public Dialog confirmDialog;
    public ConfirmAction actionHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_study_material);
        context = this;
        // The same payment view model the host class holds; the coupon and payment listeners reach
        // it through this field.
        viewModel = paymentViewModel;
        Toolbar toolbar = findViewById(R.id.j30_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        titleText = findViewById(R.id.j30_title);
        // May be null when the starting tile sends no title; the restore branch below then falls
        // back to the default study material label.
        title = getIntent().getStringExtra("title");
        // Only used to decide whether the search button shows; it is not kept in a field like the
        // other mode flags.
        boolean books = getIntent().getBooleanExtra("isBook", false);
        categorizedBooks = getIntent().getBooleanExtra("categorizedBook", false);
        onlyBooks = getIntent().getBooleanExtra("onlyBook", false);
        eBooks = getIntent().getBooleanExtra("isEBook", false);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.please_wait));
        loadingDialog.setCancelable(false);

        ImageView search = findViewById(R.id.j30_search_button);
        // Search is offered in any of the three book modes and hidden for e-books or the plain
        // study tabs.
        search.setVisibility(books || categorizedBooks || onlyBooks ? View.VISIBLE : View.GONE);
        search.setOnClickListener(new StudyMaterialClickListener(this, 0));

        // On recreation the fragment manager restores the fragment already in the container, so
        // only the title has to be set again.
        if (savedInstanceState == null) {
            // Picks the fragment (categorized books, all books, e-books or the study tabs) and
            // the title.
            new androidx.activity.g_2(this, 16).run();
        } else {
            titleText.setText(title == null || title.isEmpty() ? getString(R.string.j30_study_material) : title);
        }
    }

    /** Shows a fragment in the screen's container. */
    public void loadFragment(Fragment fragment) {
        // replace drops whatever fragment the container held. commitAllowingStateLoss does not
        // throw when it runs after the state was saved, but such a change can be lost if the
        // activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * A tapped paid item: opens it when bought, else asks whether to buy it and shows its payment
     * sheet.
     */
    public void openStudyMaterial(int id, String itemTitle, StudyModel model) {
        // Comparing on the literal "1" means a null or any other status counts as not bought, so
        // such an item goes to the buy dialog.
        if ("1".equals(model.getPurchasedStatus())) {
            openPdf(itemTitle, model);
            return;
        }
        // Stored so the buy button's listener can run the purchase later without being handed the
        // id, title and model itself.
        actionHandler = () -> purchaseStudyMaterial(id, itemTitle, model);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(itemTitle).setMessage(getString(R.string.j30_price, getString(R.string.rs), model.getPrice()))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.label_buy_now, null);
        confirmDialog = builder.create();
        // The positive button only exists once the dialog is shown, so its listener is attached in
        // the show listener. Setting it directly replaces the dialog's own handler, so tapping Buy
        // does not close the dialog by itself.
        confirmDialog.setOnShowListener(d -> ((AlertDialog) confirmDialog).getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new StudyMaterialClickListener(this, 1)));
        confirmDialog.show();
    }

    /** Opens a study material's PDF in the viewer. */
    public void openPdf(String itemTitle, StudyModel model) {
        Intent intent = new Intent(this, PdfViewerActivity.class);
        intent.putExtra("url", model.getPdfLink());
        intent.putExtra("title", itemTitle);
        intent.putExtra("save_flag", model.getSaveFlag());
        startActivity(intent);
    }

    /**
     * Shows the payment sheet of a paid item: the coupon field, the pay button for the full price
     * and, when the item is sold in instalments, the instalment button.
     */
    public void purchaseStudyMaterial(int id, String itemTitle, StudyModel model) {
        // Runs before the new sheet is built, so each sheet starts from the view model's reset
        // discount state rather than a coupon applied on an earlier sheet.
        paymentViewModel.resetDiscountModel();
        sheet = new PurchaseSheet(this, itemTitle, model.getPrice());
        dialog = sheet.dialog;
        // Each call replaces these fields, so an older sheet's views are no longer reachable
        // through them.
        binding = new Binding(sheet.couponInput, sheet.couponLayout);
        couponBinding = new CouponBinding(sheet.couponLayout, sheet.title, sheet.couponInput, sheet.applyCoupon);
        int itemType = PurchaseType.StudyMaterial.getKey();
        couponBinding.submitButton.setOnClickListener(new CouponDiscountClickListener2(this, itemType, id, 5));
        sheet.pay.setOnClickListener(new StudyDialogClickListener(this, id, itemTitle, model));
        // When the item has no instalment amount, the button is hidden and gets no listener.
        boolean installments = PurchaseSheet.hasInstallment(model.getInstallmentAmount());
        sheet.payInstallment.setVisibility(installments ? View.VISIBLE : View.GONE);
        if (installments) {
            sheet.payInstallment.setOnClickListener(new InstallmentPaymentClickListener2(this, model, id));
        }
        sheet.show();
    }

    /** Starts paying an item's price (in rupees) through the checkout. */
    public void startPurchase(int id, int itemType, String itemTitle, String price) {
        // The price string is converted by getTransactionPrice before it goes to the payment call;
        // this activity is passed as both of the call's host arguments.
        paymentViewModel.callPaymentApi(this, id, itemType, itemTitle, paymentViewModel.getTransactionPrice(price), this, 0, 0, 0);
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        // A coupon answer that arrives before any payment sheet has been built is ignored.
        if (sheet != null) {
            sheet.showCouponResult(this, discount);
        }
    }
}
