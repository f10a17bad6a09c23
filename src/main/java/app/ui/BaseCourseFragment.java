/*
 * Serves as the base for course screens: it wires up the shared view models, the preferences and
 * the host-activity callback, and it implements the view callbacks those models report to.
 * onViewCreated must run before most other methods. It builds the view models, reads both
 * preference stores through the context captured in onAttach, casts the host activity to the
 * payment callback and registers the permission launcher. applyCoupon rewrites the payment sheet
 * from a discount result, working out the discounted total and the referral credit a buyer may
 * use, and then hands over to updatePrice. onRetry opens the wait dialog, and showProgress
 * dismisses it; onPause, onStop and onDestroy each call showProgress.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.BaseView;
import app.ui.callback.CourseCallbacks;
import app.ui.callback.DynamicLinkView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

public class BaseCourseFragment extends Fragment implements BaseView, CourseCallbacks, DynamicLinkView {

    /**
     * Host context, held only between onAttach and onDetach and null at other times; the
     * preference and session helpers are built from it in onViewCreated.
     */
    public Context context;
    /**
     * Wait dialog, created anew by each onRetry call and dismissed by showProgress.
     */
    public ProgressDialog progressDialog;
    public PaymentViewModel paymentViewModel;
    /**
     * Main preference store, read by applyCoupon for referral credits and configuration and
     * written by openBharatXWebView; it is null until onViewCreated runs.
     */
    public SharedPreferences prefs;
    public DashboardViewModel dashboardViewModel;
    public BharatXViewModel bharatXViewModel;
    public SharedPreferences dataPrefs;
    public CourseViewModel courseViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public LoginSessionPrefs helper;
    /**
     * Permission launcher registered in onViewCreated; showDynamicLink starts it when link
     * generation lacks permission.
     */
    public ActivityResultLauncher<String> resultLauncher;
    public DynamicLinksViewModel dynamicLinksViewModel;
    public static final int UNSET_VALUE = 0;
    /**
     * Host activity, cast in onViewCreated; used for purchase notifications, progress hiding, link
     * messages and purchases.
     */
    public app.listeners.PaymentActivity callback;
    /**
     * Link request held back while the permission request from showDynamicLink is outstanding.
     */
    public DynamicLinkModel pendingDynamicLink;

    /**
     * A null coupon shows the invalid-coupon message; otherwise the discount, the rounded-up total
     * and the usable referral credit are recomputed. The sheet's price text must parse as a number
     * once the rupee sign is stripped, and prefs must already be set, so onViewCreated has to have
     * run first.
     */
    public final void applyCoupon(PaymentDialogBinding bottomSheetBinding, DiscountModel couponModel) {
        // The loading indicator is hidden on both outcomes.
        bottomSheetBinding.loading.setVisibility(View.GONE);
        if (couponModel == null) {
            bottomSheetBinding.couponLayout.setVisibility(View.GONE);
            bottomSheetBinding.couponMessageLayout.setVisibility(View.VISIBLE);

            bottomSheetBinding.couponIcon.setImageDrawable(
                    androidx.core.content.res.ResourcesCompat.getDrawable(this.getResources(),
                            R.drawable.ic_clear_red, this.getResources().newTheme()));
            bottomSheetBinding.couponMessage.setTextColor(this.getResources().getColor(R.color.red_900));
            bottomSheetBinding.couponMessage.setText(this.getResources().getString(R.string.invalid_coupon));

            // With the discount row hidden, the total row is kept only while the kicker or GST row
            // is visible.
            bottomSheetBinding.discountLayout.setVisibility(View.GONE);
            bottomSheetBinding.totalLayout.setVisibility(
                    bottomSheetBinding.kickerLayout.getVisibility() == View.VISIBLE
                            ||
                            bottomSheetBinding.gstLayout.getVisibility() == View.VISIBLE
                            ? View.VISIBLE : View.GONE);

        } else {
            // The checkbox is unchecked before the new listener is attached below, so any listener
            // left by an earlier call sees this change and the sheet starts with credits unused.
            bottomSheetBinding.referral.setChecked(false);
            bottomSheetBinding.applyCoupon.setVisibility(View.GONE);

            // Stored credits are held as text and default to "0" when absent; a non-numeric value
            // makes parseDouble throw.
            double balanceCreditValue = Double.parseDouble(this.prefs.getString("AVAILABLE_REFERRAL_CREDITS", "0"));
            // Gson returns null when no configuration is stored, and the referral check below
            // handles that by hiding the credit option.
            ConfigurationModel configModel = new Gson().fromJson(this.prefs.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
            bottomSheetBinding.couponLayout.setVisibility(View.GONE);
            bottomSheetBinding.couponMessageLayout.setVisibility(View.VISIBLE);
            bottomSheetBinding.couponIcon.setImageDrawable(

                    androidx.core.content.res.ResourcesCompat.getDrawable(this.getResources(),
                            R.drawable.ic_check_green, this.getResources().newTheme()));

            bottomSheetBinding.couponMessage.setTextColor(this.getResources().getColor(R.color.success));
            bottomSheetBinding.couponMessage.setText(
                    String.format("%s - %s", this.getResources().getString(R.string.coupon_applied_successfully), couponModel.getCouponMessage()));

            // Both stay 0.0 when the coupon has neither a flat price nor a percentage, so no
            // discount row appears and the credit check below works from a total of 0.
            double discountedPrice = 0.0;
            double total = 0.0;
            // A flat price takes precedence over a percentage; "0" or an empty value means that
            // kind of discount is absent.
            if (
                    !AppUtils.isNullOrEmpty(couponModel.getFlatPrice()) && !couponModel.getFlatPrice().equals("0")) {
                bottomSheetBinding.discountLayout.setVisibility(View.VISIBLE);
                bottomSheetBinding.totalLayout.setVisibility(View.VISIBLE);
                // Shown price with the rupee sign removed, so "₹1000" becomes "1000"; it must
                // parse as a number.
                String priceLabel = bottomSheetBinding.price.getText().toString().replace("\u20b9", "").trim();
                discountedPrice = Double.parseDouble(couponModel.getFlatPrice());

                // An empty, "0" or "-1" maximum leaves the discount uncapped. Example: flat 300
                // off a price of 1000 with a maximum of 200 is cut to 200, the message switches to
                // "Flat 200/- Off" and the total becomes 800.
                if (!AppUtils.isNullOrEmpty(couponModel.getMaxDiscount()) &&
                        !"0".equals(couponModel.getMaxDiscount()) &&
                        !"-1".equals(couponModel.getMaxDiscount()) &&
                        discountedPrice > Double.parseDouble(couponModel.getMaxDiscount())) {
                    discountedPrice = Double.parseDouble(couponModel.getMaxDiscount());
                    bottomSheetBinding.couponMessage.setText(
                            String.format("%s - %s", this.getResources().getString(R.string.coupon_applied_successfully), "Flat " + couponModel.getMaxDiscount() + "/- Off"));
                }

                cm.a_2.b("AppUtil.getPriceSymbol(discountPrice) : " + AppUtils.getPriceSymbol(discountedPrice));
                // updatePrice reads this text back after stripping the "- ₹" prefix, so it must
                // parse as a number once that prefix is gone.
                bottomSheetBinding.discount.setText("- " + AppUtils.getPriceSymbol(discountedPrice));

                // This is the rounded-up price after the discount. updatePrice then overwrites
                // the total text, but this value is still used below for the credit limit.
                total = Math.ceil(Double.parseDouble(priceLabel) - discountedPrice);

                bottomSheetBinding.total.setText(AppUtils.getPriceSymbol(total));
                this.updatePrice(bottomSheetBinding);
                cm.a_2.b("Total Price - %s", total);

            } else if (!AppUtils.isNullOrEmpty(couponModel.getPercentOff())
                    &&
                    !couponModel.getPercentOff().equals("0")) {

                bottomSheetBinding.discountLayout.setVisibility(View.VISIBLE);
                bottomSheetBinding.totalLayout.setVisibility(View.VISIBLE);
                String priceLabel = bottomSheetBinding.price.getText().toString().replace("\u20b9", "").trim();
                // Percentage of the shown price: 15 off 999 is 149.85, giving a total of
                // ceil(849.15) = 850; with a maximum of 100, the discount becomes 100 and the
                // total 899.
                discountedPrice = (Double.parseDouble(couponModel.getPercentOff()) / 100) * Double.parseDouble(priceLabel);

                if (!AppUtils.isNullOrEmpty(couponModel.getMaxDiscount()) &&
                        !"0".equals(couponModel.getMaxDiscount()) &&
                        !"-1".equals(couponModel.getMaxDiscount()) &&
                        discountedPrice > Double.parseDouble(couponModel.getMaxDiscount())) {
                    discountedPrice = Double.parseDouble(couponModel.getMaxDiscount());
                    bottomSheetBinding.couponMessage.setText(
                            String.format("%s - %s", this.getResources().getString(R.string.coupon_applied_successfully), "Flat " + couponModel.getMaxDiscount() + "/- Off"));
                }

                cm.a_2.b("AppUtil.getPriceSymbol(discountPrice) : " + AppUtils.getPriceSymbol(discountedPrice));
                bottomSheetBinding.discount.setText("- " + AppUtils.getPriceSymbol(discountedPrice));

                total = Math.ceil(Double.parseDouble(priceLabel) - discountedPrice);

                bottomSheetBinding.total.setText(AppUtils.getPriceSymbol(total));
                this.updatePrice(bottomSheetBinding);
                cm.a_2.b("Total Price - %s", total);
            }

            // Among the cases that hide the credit option are a missing configuration and an empty
            // refer-and-earn flag; in this branch the usable amount is also zeroed.
            if (Objects.equals(balanceCreditValue, 0) || configModel == null || AppUtils.isNullOrEmpty(configModel.getEnableReferEarn())) {
                android.support.v4.media.c_2.o(this.prefs, "CURRENT_REFERRAL_CREDITS");
                bottomSheetBinding.referral.setVisibility(View.GONE);
                balanceCreditValue = 0.0;
            } else if (configModel.getEnableReferEarn().equals("1")) {
                if ((total - balanceCreditValue) < 10) {
                    balanceCreditValue = total - 10;
                }
                if (balanceCreditValue <= 0) {
                    android.support.v4.media.c_2.o(this.prefs, "CURRENT_REFERRAL_CREDITS");
                    bottomSheetBinding.referral.setVisibility(View.GONE);
                } else {
                    bottomSheetBinding.referral.setVisibility(View.VISIBLE);
                    bottomSheetBinding.referral.setText("Use Credits : ₹ " + balanceCreditValue);
                }
            } else {
                android.support.v4.media.c_2.o(this.prefs, "CURRENT_REFERRAL_CREDITS");
                bottomSheetBinding.referral.setVisibility(View.GONE);
                balanceCreditValue = 0.0;
            }

            // The listener receives the capped credit amount and the binding, and it replaces any
            // listener from an earlier call.
            bottomSheetBinding.referral.setOnCheckedChangeListener(
                    new ReferralCheckListener(this, balanceCreditValue, bottomSheetBinding));
        }

    }

    @Override
    public void onSignInError(final String errorMessage) {
    }

    @Override
    public void onSessionExpired() {
        // Shows the transaction-successful text and, when a host callback exists, passes it the
        // purchase info for a notification.
        android.widget.Toast.makeText(context, this.getResources().getString(R.string.transaction_successful), android.widget.Toast.LENGTH_LONG).show();
        if (callback != null) {
            callback.showPurchaseNotification(app.ui2.AppUtils.getPurchaseInfo(context));
        }
    }

    @Override
    public final void openBharatXWebView(BharatXDataModel bharatXDataModel) {
        // The transaction is saved as JSON under BHARATX_TRANSACTION_MODEL before the web view
        // opens; only the redirect URL goes into the intent.
        prefs.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(bharatXDataModel)).apply();
        Intent intent = new Intent(getActivity(), BharatXWebViewActivity.class);
        intent.putExtra("url", bharatXDataModel.getRedirectUrl());
        startActivity(intent);
    }

    /**
     * Calling showProgress here, in onPause and in onDestroy means no wait dialog stays showing
     * past any of these lifecycle points.
     */
    @Override
    public void onStop() {
        super.onStop();
        this.showProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.showProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.showProgress();
    }

    @Override
    public void onRetry() {
        // requireActivity throws if the fragment has no host, and a finishing activity gets no
        // dialog. Each call builds a new dialog, replaces the field with it and makes it
        // non-cancelable, so the back key cannot close it.
        if (!this.requireActivity().isFinishing()) {
            this.progressDialog = new ProgressDialog(this.getActivity());
            this.progressDialog.show();
            this.progressDialog.setMessage(this.getResources().getString(com.amazonaws.mobile.client.R.string.please_wait));
            this.progressDialog.setCancelable(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onViewCreated and the context getters, and cleared again in onDetach.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each provider is scoped to this fragment, so these view models last until the fragment
        // is destroyed and are separate from any activity-scoped instances.
        this.paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        this.dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        this.bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        this.dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        // Both preference stores come from the context captured in onAttach, which has already run
        // at this point in the lifecycle.
        this.prefs = app.ui2.AppUtils.getPrefs(context);
        this.dataPrefs = app.ui2.AppUtils.getDataPrefs(context);
        this.helper = new LoginSessionPrefs(this.context);
        // The host activity must implement PaymentActivity, or this cast throws
        // ClassCastException.
        this.callback = (app.listeners.PaymentActivity) getActivity();
        // Registered here, before the fragment reaches STARTED, as the Activity Result API
        // requires; showDynamicLink launches it.
        this.resultLauncher =
                this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new com.amplifyframework.devmenu.h_2(this, 15));
    }

    /**
     * Recomputes the total as the shown price minus the shown discount, plus a kicker percentage
     * when the kicker row is visible. Example: 1000 minus 200 is 800, and a kicker of 18 adds
     * ceil(144) = 144, giving 944. The kicker branch needs CURRENT_PAYMENT_DETAIL_MODEL stored in
     * preferences, because the kicker value is parsed from it.
     */
    private void updatePrice(PaymentDialogBinding bottomSheetBinding) {
        double price = Double.parseDouble(bottomSheetBinding.price.getText().toString().replace("\u20b9", "").trim());
        double discount = Double.parseDouble(bottomSheetBinding.discount.getText().toString().replace("- \u20b9", "").trim());
        cm.a_2.b("calculatedPrice : " + price);
        cm.a_2.b("calculatedDiscount : " + discount);

        price = (price - discount);
        if (bottomSheetBinding.kickerLayout.getVisibility() == View.VISIBLE) {
            final SharedPreferences prefs = app.ui2.AppUtils.getPrefs(bottomSheetBinding.applyCoupon.getContext());
            PaymentDetailsModel paymentDetails = new Gson().fromJson(prefs.getString("CURRENT_PAYMENT_DETAIL_MODEL", null), PaymentDetailsModel.class);
            bottomSheetBinding.kickerLayout.setVisibility(View.VISIBLE);
            bottomSheetBinding.totalLayout.setVisibility(View.VISIBLE);
            cm.a_2.b("price : " + price);
            double calculatedKickerAsPercent = Math.ceil((Double.parseDouble(paymentDetails.getKicker()) / 100) * price);
            bottomSheetBinding.kicker.setText("+ " + AppUtils.getPriceSymbol(calculatedKickerAsPercent));
            price = price + calculatedKickerAsPercent;
        }

        bottomSheetBinding.total.setText(AppUtils.getPriceSymbol(price));
    }

    @Override
    public final void showProgress() {
        try {
            if (!this.requireActivity().isFinishing()) {
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void hideProgress() {
        if (this.callback != null) {
            this.callback.hideProgress();
        }
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public final void showAlertDialog(String title, String body, int type) {
        // Opens CheckActivity with the title, message and type as extras and with the clear-task
        // flag added.
        Intent intent = new Intent(getActivity(), CheckActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", body);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);

    }

    @Override
    public final void showToast(String message) {
        // A course id enrols in that free course; any other text is shown as a message.
        this.courseViewModel.buyCourseForFree(this, message);
    }

    @Override
    public final void showDynamicLink(final DynamicLinkModel dynamicLinkModel) {
        // With permission the link is generated at once; without it, the request is kept in
        // pendingDynamicLink and the permission launcher is started.
        if (AppUtils.hasPermission(this.requireActivity())) {
            this.dynamicLinksViewModel.generateDynamicLink(this.context, dynamicLinkModel);
        } else {
            this.pendingDynamicLink = dynamicLinkModel;
            AppUtils.requestPermission(this.resultLauncher);
        }
    }

    @Override
    public final void showLinkError(String message) {
        String alertMessage = app.ui2.AppUtils.formatMessage(message);
        app.ui2.AppUtils.showMessage(callback, alertMessage);
    }

    @Override
    public final void showStatusDialog(int code, String body, int type, int size, int color) {
    }

    /**
     * Forwards a lead for the given tab, course and test series to the dashboard view model.
     */
    public final void saveLeads(final String tabName, final int courseId, final int testSeriesId) {
        this.dashboardViewModel.insertLeads(tabName, courseId, testSeriesId);
    }

    /** Puts up the wait dialog (see onRetry). */
    public final void showPleaseWaitDialog() {
        this.onRetry();
    }

    /** The host context under the names the Kotlin subclasses and listeners read it by. */
    public final Context getFragmentContext() {
        return this.context;
    }

    /**
     * Like the other context getters, returns null before onAttach and after onDetach.
     */
    public final Context getActivityContext() {
        return this.context;
    }

    public final Context getBaseContext() {
        return this.context;
    }

    public final Context getHostContext() {
        return this.context;
    }

    /** The login session under the names the Kotlin subclasses read it by. */
    public final LoginSessionPrefs getLoginManager() {
        return this.helper;
    }

    public final LoginSessionPrefs getConfigHelper() {
        return this.helper;
    }

    /** Buys the selected course (courseId is its id) on the host screen, without a pricing plan. */
    public void purchaseCourse(String courseId) {
        // Nothing happens unless the selected course's id equals courseId, and nothing happens
        // when the host is neither BaseCourseActivity nor MainActivity.
        com.tornevo.core.model.CourseModel course = courseViewModel.getSelectedCourseModel();
        if (course == null || !courseId.equals(course.getId())) {
            return;
        }
        if (callback instanceof com.tornevo.core.activity.BaseCourseActivity) {
            ((com.tornevo.core.activity.BaseCourseActivity) callback).purchaseCourse(course, "-1");
        } else if (callback instanceof com.tornevo.core.activity.MainActivity) {
            ((com.tornevo.core.activity.MainActivity) callback).purchaseCourse(course, "-1");
        }
    }
}
