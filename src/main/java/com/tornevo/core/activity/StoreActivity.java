/*
 * Shows a store product through ProductInfoFragment. The product comes from the serialized "data"
 * extra, or is fetched by id through StoreViewModel, with showProducts receiving the answer. The
 * store view model is given this screen's PaymentViewModel, which also serves as discountManager,
 * so coupon checks and order submission share one payment state. The payment sheet's coupon views
 * start null and are not set in onCreate, so showDiscount returns early until couponMessageLayout
 * exists. After a successful payment the inherited handling runs first, then submitOrder sends
 * purchaseType and storeOrderModel.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentData;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.StoreViewModel;

import java.util.List;

import app.listeners.ContextHost;
import app.ui.ProductInfoFragment;
import app.ui.callback.CheckoutCallback;

/**
 * A store product: its details, then the checkout form (address and pincode) and the payment
 * sheet; once paid, the order goes to the server with its address. The product comes as the
 * "data" extra, or by its "id" (from a notification, a slider or a deep link).
 */
public class StoreActivity extends ContextHost implements CheckoutCallback {

    /**
     * activity and context both point to this screen once onCreate has run.
     */
    public StoreActivity activity;
    public StoreActivity context;
    public StoreViewModel storeViewModel;
    /** The payment view model that holds the store order's coupon. */
    public PaymentViewModel discountManager;
    public StoreOrderModel storeOrderModel;
    public int purchaseType;
    /** The payment sheet the checkout form opens, and its coupon views. */
    public BottomSheetDialog paymentsDialog;
    public TextView applyCoupon;
    public LinearLayout couponLayout;
    public EditText couponText;
    public LinearLayout submitCoupon;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;
    public ProgressBar progress;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_store);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_store));
        activity = this;
        context = this;
        // discountManager is the same object as the inherited paymentViewModel, not a second view
        // model.
        discountManager = paymentViewModel;
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        // Handing over this screen's payment view model lets the store view model work on the same
        // coupon and payment state.
        storeViewModel.paymentViewModel = paymentViewModel;
        progress = findViewById(R.id.j30_progress);
        emptyText = findViewById(R.id.j30_empty);
        // After recreation the fragment manager restores the product fragment itself, so nothing
        // is loaded or shown again.
        if (savedInstanceState != null) {
            return;
        }
        ProductDataItem product = (ProductDataItem) getIntent().getSerializableExtra("data");
        if (product != null) {
            showProduct(product);
        } else if (getIntent().getExtras() != null && getIntent().getExtras().get("id") != null) {
            // The progress bar stays visible until showProducts answers the request.
            progress.setVisibility(View.VISIBLE);
            // String.valueOf accepts the id whether it was put as a string or as a number.
            storeViewModel.getProductById(this, String.valueOf(getIntent().getExtras().get("id")));
        } else {
            // Neither extra is present, so only the empty text is shown.
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /** Shows a product's details, from which it is bought. */
    public void showProduct(ProductDataItem product) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", product);
        fragment.setArguments(args);
        ScreenToolbar.show(this, R.id.frame, fragment);
    }

    /** The product asked for by id: the first of the list, or the empty text when not found. */
    @Override
    public void showProducts(List<ProductDataItem> products) {
        progress.setVisibility(View.GONE);
        // A null or empty answer counts as not found; when several products come back, only the
        // first is shown.
        if (products == null || products.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            showProduct(products.get(0));
        }
    }

    /** A paid order is reported as any purchase, then sent with its delivery address. */
    @Override
    public void onPaymentSuccess(String paymentId, PaymentData data) {
        // The inherited payment handling must run before the order is submitted.
        super.onPaymentSuccess(paymentId, data);
        storeViewModel.submitOrder(purchaseType, storeOrderModel);
    }

    /** The coupon entry of the payment sheet, which the apply-coupon row reveals. */
    public View getLoadingView() {
        return couponLayout;
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        // A discount arriving before the sheet's coupon views exist is dropped.
        if (couponMessageLayout == null) {
            return;
        }
        couponMessageLayout.setVisibility(View.VISIBLE);
        // A null discount is shown as an invalid coupon.
        couponMessage.setText(discount == null ? getString(R.string.invalid_coupon)
                : getString(R.string.coupon_applied_successfully));
    }
}
