/*
 * Base of every course screen. onCreate sets the layout from layoutId(), the toolbar and a wait
 * dialog, and subclasses then place their first fragment through setContentFragment. Course taps
 * funnel into openCourseDetails, which shows the detail fragment, or openCourseById, which starts
 * MyCourseActivity. Purchases run through purchaseCourse or onPlanSelected into buyAtPrice and
 * openPaymentSheet, which keep the item's id, type and selection flags in fields and rebuild
 * paymentsBinding each time, so showDiscount updates the newest sheet. courseModel is shared
 * state: several paths set it and openPaymentSheet reads it for the instalment option and the
 * notification.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

import app.adapter.PricingPlanAdapter;
import app.listeners.ContextHost;
import app.ui.CourseDetailFragment2;
import app.ui.binding.PaymentDialogBinding;
import app.ui2.AppUtils;

/**
 * Base of the course screens: a toolbar over one fragment container (R.id.layout), the course a
 * screen works on, and buying it. Buying shows the payment sheet (price, coupon, pay now, pay
 * later); pay now creates the order and opens the checkout, and only a payment the checkout takes
 * is reported to the server (ContextHost). Opening a course shows its detail screen, or its
 * content screen when it is bought, which checks the purchase itself.
 */
public class BaseCourseActivity extends ContextHost implements PricingPlanAdapter.PricingPlanListener {
    public static final int CLASS_INIT = 0;
    public static final int STATIC_INIT = 0;
    public static final int INITIAL_VALUE = 0;
    public static final int INITIAL_STATE = 0;
    public static final int CODE = 0;

    /**
     * All three names hold the ContextHost preferences object, assigned in onCreate; they are null
     * before super.onCreate returns.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences sharedpreferences;
    public SharedPreferences prefs;
    /** This screen, under the names its listeners use. */
    public ContextHost context;
    public ContextHost activityContext;
    public ContextHost activity;

    /**
     * Null when the layout from layoutId() has no R.id.course_host_toolbar.
     */
    public Toolbar toolbar;
    /** A "please wait" dialog that listeners put up while a request runs. */
    public Dialog dialog;
    /**
     * Set by openCourseDetails, buyAtPrice and showOrderSheet; openPaymentSheet reads it for the
     * instalment option and the test series id, and tolerates null.
     */
    public CourseModel courseModel;

    /** The payment sheet and its views. */
    public BottomSheetDialog paymentDialog;
    public PaymentDialogBinding paymentsBinding;
    /**
     * Kept so onPlanSelected can close the plan list once a plan is picked.
     */
    public BottomSheetDialog pricingPlansDialog;
    public BottomSheetDialog upSellDialog;
    /**
     * Add-on id to the price charged for it, filled as add-ons are ticked in the cart;
     * getPriceWithUpsell reads it in purchaseCourse and createFolderOrder.
     */
    public ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();

    /**
     * isBookSelected and studyMaterialSelected are 0 until openPaymentSheet stores its arguments;
     * buyAtPrice passes them back in, so a later course purchase reuses the last choices.
     */
    public int isBookSelected;
    public int bookSelected;
    public int studyMaterialSelected;
    public int paymentType;
    /** The item the payment sheet is open for. */
    public int itemId;
    /**
     * itemId and itemType are set by openPaymentSheet and showOrderSheet for the item the current
     * sheet is for.
     */
    public int itemType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId() is called first so a subclass can swap the layout before any view lookup; a
        // layout without the toolbar id falls back to the theme's action bar, if any.
        setContentView(layoutId());
        sharedPreferences = preferences;
        sharedpreferences = preferences;
        prefs = preferences;
        context = this;
        activityContext = this;
        activity = this;
        toolbar = findViewById(R.id.course_host_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // The up arrow is shown for any action bar, whether it comes from the toolbar or the
        // theme.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the app name.
        setTitle(AppUtils.isNullOrEmpty(title) ? getString(R.string.app_name) : title);
        // Only built here, never shown; not cancelable, so back cannot close it while a request
        // runs.
        ProgressDialog wait = new ProgressDialog(this);
        wait.setMessage(getString(R.string.please_wait));
        wait.setCancelable(false);
        dialog = wait;
    }

    /** The screen's layout: a toolbar over the fragment container. */
    protected int layoutId() {
        return R.layout.activity_course_host;
    }

    /** The screen's first fragment, given the intent's extras as its arguments. */
    public void setContentFragment(Fragment fragment, String tag) {
        // Copies the intent's extras into a new Bundle, then lays the fragment's own arguments
        // over them, so the fragment wins on a clash: intent "title"="Maths" with fragment
        // "title"="X" gives "X".
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        if (fragment.getArguments() != null) {
            args.putAll(fragment.getArguments());
        }
        fragment.setArguments(args);
        // Replace keeps a single fragment in the container and adds no back stack entry, so back
        // leaves the screen; subclasses call this only when savedInstanceState is null, since the
        // fragment manager restores the fragment after recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment, tag).commit();
    }

    // ------------------------------------------------------------------ fragments

    /** Shows a fragment over the current one; back returns to it. */
    public void showFragment(Fragment fragment) {
        // Add keeps the previous fragment in the container under the new one, and the class's
        // simple name tags both the fragment and the back stack entry; allowing state loss lets
        // this run after onSaveInstanceState, at the cost of the transaction being lost if the
        // state is then restored.
        getSupportFragmentManager().beginTransaction().add(R.id.layout, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public void loadFragment(Fragment fragment) {
        showFragment(fragment);
    }

    public void openFragment(Fragment fragment) {
        showFragment(fragment);
    }

    // ------------------------------------------------------------------ opening a course

    /** A course by its ids: its content screen, which checks the purchase itself. */
    public void openCourseById(String id, String testSeriesId, String isPaid) {
        // The purchase flag goes through as the string it arrived as, under "isPurchased".
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    /** A bought course ("1") opens its content; any other shows its detail screen. */
    public void openCourseDetails(CourseModel course) {
        // The comparison is null-safe: a null or any value other than "1" goes to the detail
        // screen. The bought branch leaves courseModel and the view model's selection untouched.
        if ("1".equals(course.getIsPaid())) {
            openCourseById(course.getId(), course.getTest_series_id(), course.getIsPaid());
            return;
        }
        // Both are set before the fragment is added, so the detail fragment can read the selection
        // when it starts.
        courseModel = course;
        courseViewModel.setSelectedCourse(course);
        showFragment(new CourseDetailFragment2());
    }

    /**
     * This and the other four-argument forwarders ignore id, testSeriesId and isPaid and go by the
     * course's own fields.
     */
    public void openCourse(CourseModel course, String id, String testSeriesId, String isPaid) {
        openCourseDetails(course);
    }

    public void openPaidCourse(CourseModel course, String id, String testSeriesId, String isPaid) {
        openCourseDetails(course);
    }

    public void launchCourse(CourseModel course, String id, String testSeriesId, String isPaid) {
        openCourseDetails(course);
    }

    public void handleCourseClick(CourseModel course, String id, String testSeriesId, String isPaid) {
        openCourseDetails(course);
    }

    public void showCourse(CourseModel course, String id, String testSeriesId, String isPaid) {
        openCourseDetails(course);
    }

    public void openCourseDetail(CourseModel course, String id, String testSeriesId, String isPaid) {
        openCourseDetails(course);
    }

    public void onCourseSelected(String id, String testSeriesId, String isPaid) {
        openCourseById(id, testSeriesId, isPaid);
    }

    public void openPurchasedCourse(String id, String testSeriesId, String isPaid) {
        openCourseById(id, testSeriesId, isPaid);
    }

    /** The course picked last (courseViewModel's selection) opens. */
    public void openSelectedCourse() {
        // Null when nothing has been picked, in which case nothing opens.
        CourseModel course = courseViewModel.getSelectedCourseModel();
        if (course != null) {
            openCourseDetails(course);
        }
    }

    public void showCourseDetail() {
        openSelectedCourse();
    }

    // ------------------------------------------------------------------ buying

    /**
     * The payment sheet of an item: its price details, the coupon (checked for this item), pay now
     * (the order and the checkout) and pay later when the course offers instalments.
     */
    public void openPaymentSheet(final int itemId, final int itemType, final String name, final String price, final Activity host,
                                 final int isStudyMaterialSelected, final int bookSelected, PaymentDetailsModel details) {
        double amount;
        try {
            // "EMI - " is removed before parsing: "EMI - 1200" gives 1200.0. A missing or
            // non-numeric price throws here, so the toast shows and no sheet opens.
            amount = Double.parseDouble(AppUtils.nullToEmpty(price).replace("EMI - ", "").trim());
        } catch (NumberFormatException e) {
            Toast.makeText(this, getString(R.string.error_payment_init), Toast.LENGTH_SHORT).show();
            return;
        }
        // The fields change only after the price parses, so a failed call leaves those of the
        // previous item.
        this.itemId = itemId;
        this.itemType = itemType;
        this.studyMaterialSelected = isStudyMaterialSelected;
        this.isBookSelected = bookSelected;
        // Clears the discount state before this sheet's coupon can be checked.
        paymentViewModel.resetDiscountModel();
        // Saved before any payment starts. The type is FolderCourse only when itemType equals that
        // key, and Course for any other; a null details or courseModel leaves the thumbnail or
        // test series id null.
        AppUtils.savePurchaseNotification(this, new PurchaseNotificationModel(name, String.valueOf(itemId),
                details == null ? null : details.getThumbnail(), courseModel == null ? null : courseModel.getTest_series_id(),
                itemType == PurchaseType.FolderCourse.getKey() ? PurchaseType.FolderCourse : PurchaseType.Course));
        // A new binding and dialog on each call; replacing paymentsBinding points showDiscount at
        // the newest sheet.
        paymentsBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentsBinding.rootLayout);
        paymentDialog.setCanceledOnTouchOutside(true);
        AppUtils.bindPaymentDetails(paymentsBinding, details, name, amount);
        // The coupon button appears only when discounts are enabled, and the code field stays
        // hidden until it is tapped.
        paymentsBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsBinding.couponLayout.setVisibility(View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(view -> paymentsBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentsBinding.submitCoupon.setOnClickListener(view -> {
            String code = paymentsBinding.couponText.getText().toString().trim();
            // An empty code gets a toast and sends no request.
            if (code.isEmpty()) {
                Toast.makeText(this, getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                return;
            }
            paymentsBinding.loading.setVisibility(View.VISIBLE);
            // The loading indicator stays visible until the answer comes back through
            // showDiscount.
            paymentViewModel.discount(this, new DiscountRequestModel(code, "", String.valueOf(itemType), String.valueOf(itemId)));
        });
        // Pay now closes the sheet before the order is created. The original price string, not the
        // parsed amount, goes through getTransactionPrice.
        paymentsBinding.razorpayLayout.setOnClickListener(view -> {
            paymentDialog.dismiss();
            paymentViewModel.callPaymentApi(this, itemId, itemType, name, paymentViewModel.getTransactionPrice(price), host,
                    0, isStudyMaterialSelected, bookSelected);
        });
        // Pay later is offered only for a known course whose instalment amount is set and is
        // neither "0" nor "-1": "1500" shows it, "-1" hides it.
        boolean installments = courseModel != null && !AppUtils.isNullOrEmpty(courseModel.getInstallmentAmount())
                && !"0".equals(courseModel.getInstallmentAmount()) && !"-1".equals(courseModel.getInstallmentAmount());
        paymentsBinding.bharatxLayout.setVisibility(installments ? View.VISIBLE : View.GONE);
        paymentsBinding.bharatxLayout.setOnClickListener(view -> {
            paymentDialog.dismiss();
            // The coupon text goes as typed, empty or not applied included.
            bharatXViewModel.initiatePayment(this, Long.parseLong(paymentViewModel.getTransactionPrice(price)), itemType, itemId,
                    paymentsBinding.couponText.getText().toString());
        });
        paymentDialog.show();
    }

    /** The coupon's answer on the open payment sheet (null: not valid). */
    @Override
    public void showDiscount(DiscountModel discount) {
        // Null before any sheet has been built on this screen; the answer is then dropped.
        if (paymentsBinding != null) {
            applyCoupon(paymentsBinding, discount);
        }
    }

    public void startPayment(int itemId, int itemType, String name, String price, Activity host, int isStudyMaterialSelected,
                             int bookSelected, PaymentDetailsModel details) {
        openPaymentSheet(itemId, itemType, name, price, host, isStudyMaterialSelected, bookSelected, details);
    }

    public void initiatePayment(int itemId, int itemType, String name, String price, Activity host, int isStudyMaterialSelected,
                                int bookSelected, PaymentDetailsModel details) {
        openPaymentSheet(itemId, itemType, name, price, host, isStudyMaterialSelected, bookSelected, details);
    }

    public void purchaseItem(int itemId, int itemType, String name, String price, Activity host, int isStudyMaterialSelected,
                             int bookSelected, PaymentDetailsModel details) {
        openPaymentSheet(itemId, itemType, name, price, host, isStudyMaterialSelected, bookSelected, details);
    }

    public void showPaymentDialog(int itemId, int itemType, String name, String price, Activity host, int isStudyMaterialSelected,
                                  int bookSelected, PaymentDetailsModel details) {
        openPaymentSheet(itemId, itemType, name, price, host, isStudyMaterialSelected, bookSelected, details);
    }

    /** Buys the course on the plan (planId "-1": none). */
    public void purchaseCourse(CourseModel course, String planId) {
        // The plan id is stored before the sheet opens; "-1" means the course has no plans.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        // The charge is the course price plus the ticked add-ons from upSellSelectedItems.
        buyAtPrice(course, AppUtils.getPriceWithUpsell(course, upSellSelectedItems));
    }

    private void buyAtPrice(CourseModel course, String price) {
        courseModel = course;
        // A full purchase carries no instalment, even after a visit to the Installment screen.
        sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        int id;
        try {
            // A non-numeric id ends the purchase with no message, after courseModel is set and the
            // instalment is cleared.
            id = Integer.parseInt(course.getId());
        } catch (NumberFormatException e) {
            return;
        }
        // The item type is always Course on this path. The selection flags are the ones stored by
        // the last sheet, and this screen is the host.
        openPaymentSheet(id, PurchaseType.Course.getKey(), course.getCourseName(), price, this, studyMaterialSelected, isBookSelected,
                new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(), course.getCourseThumbnail()));
    }

    public void buyCourse(CourseModel course, String planId) {
        purchaseCourse(course, planId);
    }

    public void showPaymentDialog(CourseModel course, String planId) {
        purchaseCourse(course, planId);
    }

    /** The course's pricing plans to choose from. */
    public void showPricingPlans(CourseModel course) {
        // With no plans the purchase goes straight ahead under plan id "-1"; otherwise a plan list
        // sheet opens and a pick comes back through onPlanSelected.
        if (AppUtils.isNullOrEmpty(course.getPricingPlans())) {
            purchaseCourse(course, "-1");
            return;
        }
        RecyclerView plans = new RecyclerView(this);
        plans.setLayoutManager(new LinearLayoutManager(this));
        plans.setAdapter(new PricingPlanAdapter(course, this));
        pricingPlansDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        pricingPlansDialog.setContentView(plans);
        pricingPlansDialog.show();
    }

    @Override
    public void onPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        if (pricingPlansDialog != null) {
            pricingPlansDialog.dismiss();
        }
        // The plan as JSON and its id are written in one apply.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan))
                .putString("COURSE_SELECTED_PRICE_PLAN_ID", plan.getId()).apply();
        // The plan's price is charged as it stands, with no add-on amount added, and courseModel
        // becomes the course that withPrice returns.
        buyAtPrice(course.withPrice(plan.getPrice()), plan.getPrice());
    }

    // ------------------------------------------------------------------ folder course orders

    /** The order for a folder course with the study material and book choices made so far. */
    public CustomOrderModel createFolderOrder(CourseModel course) {
        // A non-numeric course id throws NumberFormatException to the caller. The price includes
        // the ticked add-ons, and both flags come from the fields.
        return new CustomOrderModel(Integer.parseInt(course.getId()), "0", PurchaseType.FolderCourse.getKey(),
                AppUtils.getPriceWithUpsell(course, upSellSelectedItems), String.valueOf(studyMaterialSelected),
                String.valueOf(isBookSelected), course.getCourseName());
    }

    /**
     * The payment sheet of an order: its details, the coupon (coupon listener) and pay now (pay
     * listener); both listeners are the screen's own.
     */
    public void showOrderSheet(CourseModel course, CustomOrderModel order, View.OnClickListener pay, View.OnClickListener coupon) {
        // The fields come from the order, so the coupon request and showDiscount see this order's
        // item.
        courseModel = course;
        itemId = order.getItemId();
        itemType = order.getItemType();
        paymentViewModel.resetDiscountModel();
        // The order is kept in customPaymentViewModel for the pay listener to use.
        customPaymentViewModel.setCurrentOrderModel(order);
        AppUtils.savePurchaseNotification(this, new PurchaseNotificationModel(order.getItemName(), String.valueOf(order.getItemId()),
                course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.FolderCourse));
        paymentsBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentsBinding.rootLayout);
        paymentDialog.setCanceledOnTouchOutside(true);
        double amount;
        try {
            // Unlike openPaymentSheet, a missing or unparsable price shows 0 instead of aborting
            // the sheet.
            amount = Double.parseDouble(AppUtils.nullToEmpty(order.getPrice()).trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        AppUtils.bindPaymentDetails(paymentsBinding, new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(),
                course.getCourseThumbnail()), order.getItemName(), amount);
        paymentsBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsBinding.couponLayout.setVisibility(View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(view -> paymentsBinding.couponLayout.setVisibility(View.VISIBLE));
        // The caller's listeners take the coupon and pay taps, so no empty-code check runs here.
        paymentsBinding.submitCoupon.setOnClickListener(coupon);
        paymentsBinding.razorpayLayout.setOnClickListener(pay);
        // Pay later is never offered for orders.
        paymentsBinding.bharatxLayout.setVisibility(View.GONE);
        paymentDialog.show();
    }
}
