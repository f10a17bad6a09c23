/*
 * One class serves two roles, told apart by a. One role is the kind-numbered view bindings built
 * by q and d, whose accessors n and o cast the root in b. The other is the test series purchase
 * sheet (a is -1), whose u reads the context from b and the billing controller from c and wires
 * each payment option onto a bottom sheet.
 */
package androidx.fragment.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.adapter.ActionClickListener;
import app.billing.NotificationScheduler;
import app.billing.TestSeriesPaymentClickListener;
import app.listeners.PaymentActivity;
import app.listeners.TestSeriesClickListener;
import app.ui.ClickDispatcher;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.BaseView;
import app.ui.callback.CourseCallbacks;
import app.ui.callback.FeedbackView;
import app.ui.callback.PaymentResultView;
import app.ui2.AppUtils;

/**
 * Two small holders under one name.
 * <p>
 * As a view binding (built with a kind): b is the root view, c and d the two child views of the
 * layout (for example the no-data view and the pager of the shorts screen, the tick and the text
 * of a player settings row, the list of the pricing plans sheet).
 * <p>
 * As the test series purchase sheet (built from a context): b is the context, c the billing
 * controller (Play Billing) and d the login helper; {@link #u} opens the sheet.
 */
public final class d0_2 {
    /** The kind of binding; -1 for the purchase sheet. */
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /** A view binding: the root view and two child views. */
    public d0_2(Object root, Object first, Object second, int kind) {
        this.a = kind;
        this.b = root;
        this.c = first;
        this.d = second;
    }

    /** The purchase sheet of a test series. */
    public d0_2(Object context, Object billingController, Object loginHelper) {
        this.a = -1;
        this.b = context;
        this.c = billingController;
        this.d = loginHelper;
    }

    /** The pricing plans sheet: a list of the plans (d) in a vertical layout. */
    public static d0_2 q(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied; the caller places the root
        // itself.
        View root = inflater.inflate(R.layout.dialog_pricing_plans, null, false);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        if (list == null) {
            // A layout lacking the list fails here with the missing id's resource name, not later
            // as a null list.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_view)));
        }
        // c is null for this kind; only the root and the list are held.
        return new d0_2(root, null, list, 1);
    }

    /** A row of the player settings list: its tick (c) and its text (d). */
    public static d0_2 d(View itemView) {
        ImageView tick = itemView.findViewById(R.id.exo_check);
        if (tick == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.exo_check)));
        }
        TextView text = itemView.findViewById(R.id.exo_text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.exo_text)));
        }
        // Kind 2, with the row itself as root. Both children are checked above, so c and d are
        // never null here.
        return new d0_2(itemView, tick, text, 2);
    }

    /** The root view, as the LinearLayout the layouts have at their top. */
    public LinearLayout n() {
        // Throws ClassCastException if the root in b is any other view type.
        return (LinearLayout) b;
    }

    /** The root view. */
    public View o() {
        return (View) b;
    }

    /**
     * Opens the purchase sheet of a test series: its price details, the coupon field (its result
     * goes to discountListener), Razorpay (through the host activity), pay later (BharatX, when
     * the series has an installment amount and listener takes pay-later answers) and Play
     * Billing. A marketing reminder for the series is scheduled and an earlier coupon is cleared.
     */
    public void u(PaymentDialogBinding binding, TestSeriesModel model, PaymentViewModel paymentViewModel,
                  PaymentResultView discountListener, PaymentActivity activity, BharatXViewModel bharatXViewModel,
                  BaseView listener) {
        // Only an instance from the three-argument constructor works here, because a binding
        // instance holds a view in b and this cast fails.
        Context context = (Context) b;
        NotificationScheduler scheduler = new NotificationScheduler(context);
        // The reminder is saved before the sheet opens, so it is stored even if the sheet is
        // closed without paying.
        scheduler.saveMarketingNotification(new MarketingNotification(model.getTitle(), model.getId(), model.getLogo(),
                PurchaseType.TestSeries, scheduler.addIntervalMillis(0L), 0, false));
        paymentViewModel.resetDiscountModel();

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.rootLayout);
        // The offer price is parsed as a double, so a non-numeric offer price throws before the
        // sheet is shown.
        AppUtils.bindPaymentDetails(binding,
                new PaymentDetailsModel(model.getPriceKicker(), model.getPriceWithoutGst(), model.getLogo()),
                model.getTitle(), Double.parseDouble(model.getOfferPrice()));
        binding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        // The coupon button's listener is set even when the discount flag hides the button.
        binding.applyCoupon.setOnClickListener(new ClickDispatcher(binding, 10));
        binding.submitCoupon.setOnClickListener(
                new TestSeriesClickListener(binding, this, paymentViewModel, discountListener, model, -1));

        binding.razorpayLayout.setVisibility(View.VISIBLE);
        // The sheet is dismissed first. The host then gets the series' id, type key, title and
        // transaction price, and an id that is not an integer throws NumberFormatException.
        binding.razorpayLayout.setOnClickListener(view -> {
            dialog.dismiss();
            if (activity instanceof FeedbackView) {
                ((FeedbackView) activity).showFeedbackSummary(Integer.parseInt(model.getId()),
                        PurchaseType.TestSeries.getKey(), model.getTitle(),
                        paymentViewModel.getTransactionPrice(model.getOfferPrice()));
            }
        });

        String installmentAmount = model.getInstallmentAmount();
        // Pay later needs a listener that is CourseCallbacks and an installment amount that is
        // non-empty and neither "-1" nor "0". For example, "499" with such a listener shows the
        // option, and "0" hides it.
        boolean payLater = listener instanceof CourseCallbacks && !AppUtils.isNullOrEmpty(installmentAmount)
                && !"-1".equals(installmentAmount) && !"0".equals(installmentAmount);
        binding.bharatxLayout.setVisibility(payLater ? View.VISIBLE : View.GONE);
        if (payLater) {
            // The click listener is attached only when pay later is offered, so this cast cannot
            // fail, since payLater already required CourseCallbacks.
            binding.bharatxLayout.setOnClickListener(new TestSeriesPaymentClickListener(dialog, bharatXViewModel,
                    (CourseCallbacks) listener, model, binding, 0));
        }

        // The Play Billing option shows only when c holds a billing controller, but its listener
        // is set either way with this sheet and the dialog.
        binding.playBilling.setVisibility(c != null ? View.VISIBLE : View.GONE);
        binding.playBilling.setOnClickListener(new ActionClickListener(this, dialog, -1));

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
