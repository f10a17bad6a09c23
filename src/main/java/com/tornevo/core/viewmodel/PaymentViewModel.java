/*
 * Runs course payments, from the coupon check to the recorded purchase. discount keeps a valid
 * coupon in discountModel, and getTransactionPrice applies it and converts rupees to paise. Each
 * public order method builds a create-order call for placeOrder, which on success stores the order
 * in the static fields and opens the checkout on the host activity. savePurchase later sends those
 * stored fields with the checkout's transaction id. The fields are static, so a second order
 * placed before savePurchase replaces the first one's details. generateChecksum fills the same
 * fields for the Paytm path, where PaytmActivity calls requestPaytmChecksum.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.PaytmActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RazorPayOrderModel;

import java.util.Map;

import app.api.ApiClient;
import app.listeners.PaymentActivity;
import app.logging.Logger2;
import app.ui.callback.BaseView;
import app.ui.callback.CourseCallbacks;
import app.ui.callback.PaymentHost;
import app.ui.callback.PaymentResultView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;

/**
 * Course payments through the app's checkout: coupons, the order for an item (a course, its
 * instalment, a pricing plan or a validity extension), opening the checkout on the host activity,
 * the Paytm path, and reporting a paid order. An order is created unpaid; only a payment the
 * checkout reports as taken is reported to the server, which then grants the item.
 *
 * One checkout runs at a time, so the order in progress and the applied coupon are kept for the
 * whole app: the screen that applied a coupon and the activity that opens the checkout may hold
 * different instances of this view model.
 */
public class PaymentViewModel extends ApiViewModel {

    /** The order the checkout is open for, and what it buys. */
    private static String razorPayOrderId;
    /**
     * Set by placeOrder or generateChecksum and read by savePurchase. savePurchase clears none of
     * them, so they hold until the next order replaces them.
     */
    private static int orderItemId;
    private static int orderItemType;
    /**
     * Kept as text, the form postPurchase takes; orderAmount is in paise, and the two flags are
     * "0" or the int the caller passed.
     */
    private static String orderAmount = "0";
    private static String orderStudyMaterial = "0";
    private static String orderBook = "0";
    /** The coupon applied to the next order, null when none is. */
    private static DiscountModel discountModel;

    public final SharedPreferences prefs;
    public final LoginSessionPrefs loginSession;

    public PaymentViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPrefs(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    // ------------------------------------------------------------------ coupons

    /** Checks a coupon; a valid one is kept for the next order and the view hears its discount. */
    public void discount(final PaymentResultView view, DiscountRequestModel request) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.showLoading();
        // The coupon is checked for this user and item; only a 200 status with data is accepted.
        load(ApiClient.getInstance().getApi().getDiscountCoupon(request.getCouponCode(), loginSession.getUserId(), request.getItemType(), request.getItemId()),
                view::hideLoading, null, body -> body.getStatus() == 200 && body.getData() != null, body -> {
                    discountModel = body.getData();
                    view.onDiscountResult(discountModel);
                }, () -> {
                    // A rejected or failed check clears any earlier coupon, so a bad code never
                    // leaves an old discount in force; offline returns before the request and
                    // keeps the earlier coupon.
                    discountModel = null;
                    view.onDiscountResult(null);
                });
    }

    /** The applied coupon, null when none is applied. */
    public DiscountModel getDiscount() {
        return discountModel;
    }

    public void resetDiscountModel() {
        discountModel = null;
    }

    /** Coupons can be entered on the payment sheets. */
    public boolean isDiscountEnabled() {
        return true;
    }

    // ------------------------------------------------------------------ prices

    private static double parse(String amount) {
        try {
            // Strips the "EMI - " prefix and the escaped symbol, then trims. Text
            // Double.parseDouble rejects gives 0, so an unreadable price is charged as nothing.
            return Double.parseDouble(AppUtils.nullToEmpty(amount).replace("EMI - ", "").replace("\u20b9", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The amount the checkout takes for a price in rupees, in paise as whole-number text, with the
     * applied coupon taken off (a flat amount before a percentage, capped by its maximum). For
     * example "1000" with 10% off gives "90000".
     */
    public String getTransactionPrice(String price) {
        double amount = parse(price);
        DiscountModel discount = discountModel;
        if (discount != null) {
            double off = 0;
            // The flat amount wins when both are set; a field that is "0" or empty counts as
            // unset.
            if (!AppUtils.isNullOrEmpty(discount.getFlatPrice()) && !"0".equals(discount.getFlatPrice())) {
                off = parse(discount.getFlatPrice());
            } else if (!AppUtils.isNullOrEmpty(discount.getPercentOff()) && !"0".equals(discount.getPercentOff())) {
                // The percentage is of the undiscounted amount: 10 on 1000 gives off = 100.
                off = parse(discount.getPercentOff()) / 100 * amount;
            }
            String max = discount.getMaxDiscount();
            // A max of empty, "0" or "-1" means no cap. Otherwise 20% of 1000 with max 150 takes
            // off 150 instead of 200.
            if (!AppUtils.isNullOrEmpty(max) && !"0".equals(max) && !"-1".equals(max)) {
                off = Math.min(off, parse(max));
            }
            // The floor at 0 keeps a coupon larger than the price from giving a negative amount.
            amount = Math.max(0, amount - off);
        }
        // Rounded to whole paise: a 15% coupon on 99 takes off 14.85, leaving 84.15, which gives
        // "8415".
        return String.valueOf(Math.round(amount * 100));
    }

    /** The order the checkout is open for. */
    public String getRazorPayOrderId() {
        return razorPayOrderId;
    }

    // ------------------------------------------------------------------ orders

    private String couponCode() {
        // The coupon sent with an order is the one applied through discount; it is empty when none
        // is applied.
        return discountModel == null ? "" : AppUtils.nullToEmpty(discountModel.getCouponCode());
    }

    private String pricingPlanId() {
        // Written by the pricing-plan overload of callPaymentApi; "-1" when absent. It is not
        // removed here, so a plan stored earlier is still sent by later orders and by
        // savePurchase.
        return prefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
    }

    private String upsellItems() {
        Map<String, String> items = new Gson().fromJson(prefs.getString("COURSE_UPSELL_ITEMS", null), new TypeToken<Map<String, String>>() {
        }.getType());
        // Both helpers read the same stored map, and both give empty text when the map is missing
        // or empty. upsellItems uses AppUtils' own format; upsellPrices sends the map as JSON.
        return AppUtils.isMapEmpty(items) ? "" : AppUtils.getUpsellItemsString(items);
    }

    private String upsellPrices() {
        Map<String, String> items = new Gson().fromJson(prefs.getString("COURSE_UPSELL_ITEMS", null), new TypeToken<Map<String, String>>() {
        }.getType());
        return AppUtils.isMapEmpty(items) ? "" : new Gson().toJson(items);
    }

    /** The activity that opens the checkout for a view: the view itself, its host, or the given one. */
    private static Activity hostOf(Object view, Activity activity) {
        // A view that is an Activity comes first, then an attached fragment's activity, then the
        // activity argument, which may be null.
        if (view instanceof Activity) {
            return (Activity) view;
        }
        if (view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            return ((Fragment) view).getActivity();
        }
        return activity;
    }

    /**
     * Sends the order and, once the server has created it (unpaid), opens the checkout for it on
     * the host activity. amountPaise is what the checkout takes.
     */
    private void placeOrder(final BaseView view, Call<RazorPayOrderModel> order, final Activity host, final int itemId, final int itemType,
                            final String description, final String amountPaise, final int isStudyMaterialSelected, final int isBookSelected) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        if (view != null) {
            view.onRetry();
        }
        load(order, () -> {
            if (view != null) {
                view.showProgress();
            }
        }, view, body -> body.getStatus() == 200 && !AppUtils.isNullOrEmpty(body.getOrderId()), body -> {
            // Written only after the server created the order, so a failed order leaves the
            // previous order's details in place for savePurchase.
            razorPayOrderId = body.getOrderId();
            orderItemId = itemId;
            orderItemType = itemType;
            orderAmount = amountPaise;
            orderStudyMaterial = String.valueOf(isStudyMaterialSelected);
            orderBook = String.valueOf(isBookSelected);
            rememberItem(itemId, itemType, description);
            // The checkout opens only when the host implements PaymentActivity; otherwise the
            // order is created and recorded but nothing is shown. parse turns the paise text back
            // into a number for it.
            if (host instanceof PaymentActivity) {
                ((PaymentActivity) host).startCourseCheckout(host, itemId, itemType, description, parse(amountPaise),
                        isStudyMaterialSelected, isBookSelected);
            }
            // The add-ons taken went with this order and its checkout: a later order carries only
            // its own.
            prefs.edit().remove("COURSE_UPSELL_ITEMS").apply();
        }, response -> toast(response.code() == 401 ? getApplication().getString(R.string.session_timeout)
                : response.body() != null ? response.body().getMessage() : response.message()), t -> toast(t.getMessage()));
    }

    /**
     * Keeps the item being paid for the notification after payment, unless the screen already
     * kept it (with its picture).
     */
    private void rememberItem(int itemId, int itemType, String description) {
        com.tornevo.core.model.PurchaseNotificationModel kept = AppUtils.getPurchaseNotification(getApplication());
        // Ids are compared as text; a kept entry for another item is replaced.
        if (kept == null || !String.valueOf(itemId).equals(kept.getId())) {
            // Any item type other than folder course or test series is kept as Course.
            PurchaseType type = itemType == PurchaseType.FolderCourse.getKey() ? PurchaseType.FolderCourse
                    : itemType == PurchaseType.TestSeries.getKey() ? PurchaseType.TestSeries : PurchaseType.Course;
            AppUtils.savePurchaseNotification(getApplication(),
                    new com.tornevo.core.model.PurchaseNotificationModel(description, String.valueOf(itemId), null, null, type));
        }
    }

    private Call<RazorPayOrderModel> createOrder(int itemId, int itemType, int isStudyMaterialSelected, int isBookSelected, String isExtended, String planId) {
        // Every order carries the applied coupon and the stored refer credits.
        return ApiClient.getInstance().getApi().createOrder(loginSession.getUserId(), itemId, itemType, couponCode(),
                AppUtils.getReferCredits(prefs), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), isExtended, planId);
    }

    private Call<RazorPayOrderModel> createOrderWithUpsell(int itemId, int itemType, int isStudyMaterialSelected, int isBookSelected, String installmentNo) {
        return ApiClient.getInstance().getApi().createOrderWithUpsell(loginSession.getUserId(), itemId, itemType, couponCode(),
                AppUtils.getReferCredits(prefs), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), upsellItems(),
                upsellPrices(), installmentNo, pricingPlanId(), "");
    }

    /**
     * Buys an item: creates its order and opens the checkout on the activity for the transaction
     * price (paise). isExtended is 1 for a validity extension.
     */
    public void callPaymentApi(CourseCallbacks view, int itemId, int itemType, String description, String transactionPrice, Activity activity,
                               int isExtended, int isStudyMaterialSelected, int isBookSelected) {
        // An instalment (its course kept by the Installment screen) is ordered with its number.
        String installmentNo = prefs.getString("COURSE_INSTALLMENT_MODEL", null) == null ? "" : AppUtils.getInstallmentNumber();
        // The instalment number is sent only while a COURSE_INSTALLMENT_MODEL is stored; otherwise
        // it is empty text.
        placeOrder(view, createOrderWithUpsell(itemId, itemType, isStudyMaterialSelected, isBookSelected, installmentNo), hostOf(view, activity),
                itemId, itemType, description, transactionPrice, isStudyMaterialSelected, isBookSelected);
    }

    /** As callPaymentApi for a course, with no description. */
    public void callPaymentApi(CourseCallbacks view, int itemId, String transactionPrice, Activity activity, int isExtended,
                               int isStudyMaterialSelected, int isBookSelected) {
        // The item type is PurchaseType.Course's key.
        callPaymentApi(view, itemId, PurchaseType.Course.getKey(), "", transactionPrice, activity, isExtended, isStudyMaterialSelected, isBookSelected);
    }

    /**
     * Buys a course on one of its pricing plans (amount in rupees, validity in days), with the
     * given coupon code.
     */
    public void callPaymentApi(CourseCallbacks view, CourseModel course, int isExtended, int planId, int courseId, int amount, int validity,
                               String couponCode) {
        // Stored before the order, so pricingPlanId and a later savePurchase send the same plan.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", String.valueOf(planId)).apply();
        // This overload takes the coupon code as an argument rather than from discountModel, and
        // always sends "0" for study material and book. The price below is still reduced by
        // discountModel through getTransactionPrice.
        Call<RazorPayOrderModel> order = ApiClient.getInstance().getApi().createOrder(loginSession.getUserId(), courseId, PurchaseType.Course.getKey(),
                AppUtils.nullToEmpty(couponCode), AppUtils.getReferCredits(prefs), "0", "0", String.valueOf(isExtended), String.valueOf(planId));
        // With a null activity, only a view that is, or hosts, an activity can open the checkout.
        placeOrder(view, order, hostOf(view, null), courseId, PurchaseType.Course.getKey(), course == null ? "" : course.getCourseName(),
                getTransactionPrice(String.valueOf(amount)), 0, 0);
    }

    /** Extends the validity of a bought item (the renew offer of My Purchases) with the applied coupon. */
    public void callPaymentApi(CourseCallbacks view, BaseView resultView, int itemId, int itemType, String description, String transactionPrice,
                               Activity activity, int isExtended, int isStudyMaterialSelected, int isBookSelected) {
        // Always sent as an extension ("1"), with the stored plan id and without add-ons.
        Call<RazorPayOrderModel> order = ApiClient.getInstance().getApi().createOrder(loginSession.getUserId(), itemId, itemType,
                couponCode(), AppUtils.getReferCredits(prefs), String.valueOf(isStudyMaterialSelected),
                String.valueOf(isBookSelected), "1", pricingPlanId());
        placeOrder(view, order, hostOf(view, activity), itemId, itemType, description, transactionPrice, isStudyMaterialSelected, isBookSelected);
    }

    /** Pays one instalment (amount in rupees) of an item with the given coupon code. */
    public void initiatePayment(CourseCallbacks view, long amount, int itemType, int itemId, String couponCode) {
        // A coupon code that was never applied through discount is only logged; the order goes out
        // with couponCode(), which is then empty.
        if (!AppUtils.isNullOrEmpty(couponCode) && discountModel == null) {
            Logger2.log("Coupon " + couponCode + " was not applied");
        }
        // Rupees to paise: 1500 becomes "150000". amount is a long, so the product cannot overflow
        // an int.
        placeOrder(view, createOrderWithUpsell(itemId, itemType, 0, 0, AppUtils.getInstallmentNumber()), hostOf(view, null), itemId, itemType,
                "", String.valueOf(amount * 100), 0, 0);
    }

    // ------------------------------------------------------------------ Paytm

    /**
     * Pays through Paytm: the Paytm screen asks the server for the order's checksum and starts the
     * Paytm payment. transactionPrice is in paise.
     */
    public void generateChecksum(Activity activity, PaymentHost host, String transactionPrice, int itemId, int itemType, int isExtended,
                                 int isStudyMaterialSelected, int isBookSelected) {
        // Without an activity nothing is recorded and nothing starts.
        if (activity == null) {
            return;
        }
        // Fills the order fields as placeOrder does, but leaves razorPayOrderId as it was.
        orderItemId = itemId;
        orderItemType = itemType;
        orderAmount = transactionPrice;
        orderStudyMaterial = String.valueOf(isStudyMaterialSelected);
        orderBook = String.valueOf(isBookSelected);
        Intent intent = new Intent(activity, PaytmActivity.class);
        // The extra is in rupees: "150000" paise becomes 1500, formatted by
        // AppUtils.toAmountString.
        intent.putExtra("amount", AppUtils.toAmountString(parse(transactionPrice) / 100));
        intent.putExtra("itemId", itemId);
        intent.putExtra("itemType", itemType);
        activity.startActivity(intent);
    }

    /** Asks the server for the checksum of a Paytm order; the Paytm screen then starts the payment. */
    public void requestPaytmChecksum(PaytmActivity activity, com.tornevo.core.model.Paytm paytm) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The result goes to PaytmChecksumCallback, not through load.
        ApiClient.getInstance().getApi().generateChecksum("YOUR_PAYTM_MERCHANT_ID", paytm.getOrderId(), paytm.getCustId(), paytm.getChannelId(),
                paytm.getTxnAmount(), paytm.getWebsite(), paytm.getCallBackUrl(), paytm.getIndustryTypeId())
                .enqueue(new app.listeners.PaytmChecksumCallback(activity, paytm));
    }

    /** Sends an EMI request for a course; the EMI screen shows the server's answer. */
    public void requestEmi(final com.tornevo.core.activity.EmiActivity view, String itemId, String name, String email, String phone) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.onRetry();
        // The item type is always the course key; every body is accepted and its message shown.
        load(ApiClient.getInstance().getApi().postEmiRequest(loginSession.getUserId(), itemId, String.valueOf(PurchaseType.Course.getKey()), email, phone, name),
                view::showProgress, null, body -> true, body -> view.showEmiResult(body.getMessage()),
                response -> view.showEmiResult(response.body() != null ? response.body().getMessage() : response.message()),
                t -> toast(t.getMessage()));
    }

    // ------------------------------------------------------------------ paid orders

    /**
     * Reports a payment the checkout took for the order in progress; once the server has it the
     * view hears the transaction-successful signal.
     */
    public void savePurchase(final BaseView view, String transactionId) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        int userId;
        try {
            // A non-numeric user id is sent as -1 rather than stopping the report.
            userId = Integer.parseInt(loginSession.getUserId());
        } catch (NumberFormatException e) {
            userId = -1;
        }
        view.onRetry();
        // Sends the fields saved by the last placeOrder or generateChecksum, so it must follow
        // that order's checkout; the plan id is read from preferences again.
        load(ApiClient.getInstance().getApi().postPurchase(userId, orderItemId, transactionId, orderItemType, orderAmount, orderStudyMaterial, orderBook, pricingPlanId()),
                view::showProgress, null, body -> body.getStatus() == 200, body -> {
                    // The coupon and order id are cleared only after the server accepted the
                    // purchase, so a failed report keeps them for a retry.
                    discountModel = null;
                    razorPayOrderId = null;
                    view.onSessionExpired();
                }, response -> toast(response.body() != null ? response.body().getMessage() : response.message()), t -> toast(t.getMessage()));
    }
}
