/*
 * Lists a centre's courses with two chained requests: loadCourses fills purchasedIds with the
 * user's bought course ids, then loadCenterCourses fetches the centre's courses and shows them
 * through OfflineCourseAdapter. Row actions call back into showOfflineCourse, openOfflineCourse,
 * openOfflineBookCourse and purchaseOfflineCourse. selectedCourse carries the picked course to
 * prepareCourseDetail and payWithBook. Every purchase ends in startPayment, which opens the base
 * class's payment sheet and then wires its coupon, pay and instalment rows. Both toCourseModel and
 * openOfflineCourse count a course as bought when purchasedIds holds its id or its isPaid is not
 * 1.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.OfflineCourseAdapter;
import app.api.ApiClient;
import app.listeners.CouponDiscountClickListener2;
import app.listeners.CourseActionClickListener;
import app.listeners.CourseItemClickListener;
import app.listeners.InstallmentPaymentClickListener;
import app.listeners.PaymentClickListener4;
import app.logging.Logger2;
import app.ui.CourseDetailFragment2;
import app.ui.binding.StudyMaterialBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.callback.OfflineCenterView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The courses of an offline centre (intent extra "centerName"): opening a bought or free course,
 * its detail screen, and buying it, with or without its book (the book goes through the delivery
 * address form). A paid course that the user has not bought only opens its purchase.
 */
public class OfflineCenterCoursesActivity extends BaseCourseActivity implements OfflineCenterView {

    /** The coupon view model (the payment view model). */
    public PaymentViewModel viewModel;
    /** The coupon field of the open payment sheet. */
    public EditText couponInput;
    /**
     * Set by prepareCourseDetail to a new CourseDetailFragment2 each time a course detail is
     * prepared.
     */
    public Fragment courseDetailFragment;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public View loadingView;
    /**
     * Shown by prepareFragmentContainer and hidden again by the back-stack listener once the back
     * stack is empty.
     */
    public View fragmentContainer;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView messageText;
    public String centerName;
    /** The course a row picked last. */
    public OfflineCenterCourseModel selectedCourse;
    /**
     * The centre's courses as last shown; showOfflineCourses replaces its content and findCourse
     * searches it, so a purchase can only find ids from the current list.
     */
    public final List<OfflineCenterCourseModel> courses = new ArrayList<>();
    /** Ids of the courses the user bought. */
    public final List<String> purchasedIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center_courses);
        ToolbarBinding toolbarBinding = ScreenToolbar.bind(this);
        toolbar = toolbarBinding.toolbar;
        centerName = getIntent().getStringExtra("centerName");
        toolbarBinding.toolbarText.setText(centerName);
        // Same object as the base class's paymentViewModel, kept under this field's name.
        viewModel = paymentViewModel;
        fragmentManager = getSupportFragmentManager();
        // When the last detail or checkout fragment is popped, the container is hidden so the list
        // shows again; the lambda reads fragmentContainer only when it runs, after the assignment
        // below.
        fragmentManager.addOnBackStackChangedListener(() -> {
            if (fragmentManager.getBackStackEntryCount() == 0) {
                fragmentContainer.setVisibility(View.GONE);
            }
        });
        loadingView = findViewById(R.id.j22_loading);
        fragmentContainer = findViewById(R.id.offlineCenterFragmentLayout);
        messageText = findViewById(R.id.j22_message);
        recyclerView = findViewById(R.id.j22_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.j22_refresh);
        // Pull-to-refresh and the first load both go through loadCourses, so both always fetch the
        // bought ids before the centre's courses.
        refreshLayout.setOnRefreshListener(this::loadCourses);
        loadCourses();
    }

    /** The user's bought courses first (for the buy/view labels), then the centre's courses. */
    public void loadCourses() {
        // Offline: no request is sent, the spinner stops and the message replaces the list.
        if (!AppUtils.isNetworkAvailable(this)) {
            refreshLayout.setRefreshing(false);
            showListMessage(getString(R.string.no_internet_connection));
            return;
        }
        refreshLayout.setRefreshing(true);
        ApiClient.getInstance().getApi().getMyCourses(session.getUserId()).enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                // Cleared before refilling so a refresh drops ids from the previous load; an
                // unsuccessful or empty response leaves it empty, so every paid course then counts
                // as not bought.
                purchasedIds.clear();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    for (CourseModel course : response.body().getData()) {
                        purchasedIds.add(course.getId());
                    }
                }
                // Chained here, not run alongside, so the adapter built from the second response
                // sees the complete purchasedIds.
                loadCenterCourses();
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                // A failure still shows the centre's courses; purchasedIds is not cleared on this
                // path, so ids from an earlier load stay in effect.
                loadCenterCourses();
            }
        });
    }

    private void loadCenterCourses() {
        ApiClient.getInstance().getApi().getOfflineCenterCourses(centerName).enqueue(new Callback<OfflineCenterCourseResponse>() {
            @Override
            public void onResponse(Call<OfflineCenterCourseResponse> call, Response<OfflineCenterCourseResponse> response) {
                // Stopped first so the spinner ends whichever branch follows.
                refreshLayout.setRefreshing(false);
                // A successful response with an empty list falls through to the no-data message,
                // the same as any non-401 error code, while a 401 shows the session timeout text.
                if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                    showOfflineCourses(response.body().getData());
                } else if (response.code() == 401) {
                    showListMessage(getString(R.string.session_timeout));
                } else {
                    showListMessage(getString(R.string.no_data_available));
                }
            }

            @Override
            public void onFailure(Call<OfflineCenterCourseResponse> call, Throwable t) {
                Logger2.logError(t);
                refreshLayout.setRefreshing(false);
                showListMessage(getString(R.string.something_went_wrong_));
            }
        });
    }

    /**
     * Hides the list so the message takes its place; showOfflineCourses reverses both
     * visibilities.
     */
    private void showListMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showOfflineCenters(List<OfflineCenterModel> centers) {
    }

    @Override
    public void showOfflineCourses(List<OfflineCenterCourseModel> list) {
        // Cleared and refilled in place because the adapter below receives this same list, which
        // findCourse also searches.
        courses.clear();
        courses.addAll(list);
        messageText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new OfflineCourseAdapter(this, courses, this, purchasedIds, this));
    }

    /** The course a row picked. */
    @Override
    public void showOfflineCourse(OfflineCenterCourseModel course) {
        selectedCourse = course;
    }

    /**
     * The course as a CourseModel (same field names), for the course screens, where isPaid "1"
     * means bought (or free), as openOfflineCourse counts it.
     */
    public CourseModel toCourseModel(OfflineCenterCourseModel course) {
        // Goes through a Gson JSON tree so every field whose name matches a CourseModel field
        // carries over without copying each one.
        Gson gson = new Gson();
        com.google.gson.JsonObject json = gson.toJsonTree(course).getAsJsonObject();
        // Example: isPaid 1 with the id in purchasedIds gives "1"; isPaid 1 and not bought gives
        // "0"; any other isPaid gives "1" (free).
        json.addProperty("isPaid", purchasedIds.contains(course.getId()) || course.getIsPaid() != 1 ? "1" : "0");
        return gson.fromJson(json, CourseModel.class);
    }

    /** Makes the picked course the selected course and builds its detail screen. */
    public void prepareCourseDetail() {
        // With no course picked yet, nothing is built and the container stays as it is.
        if (selectedCourse == null) {
            return;
        }
        courseModel = toCourseModel(selectedCourse);
        // The view model gets the converted course before the detail fragment is created.
        courseViewModel.setSelectedCourse(courseModel);
        courseDetailFragment = new CourseDetailFragment2();
        prepareFragmentContainer();
    }

    /** Shows the container the detail and checkout screens are added to. */
    public void prepareFragmentContainer() {
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    /** Opens a bought or free course's content. */
    public void openOfflineCourse(int id, String name, OfflineCenterCourseModel course, OfflineCenterCoursesActivity activity, int isBookSelected) {
        // purchasedIds holds strings, so the int id is converted first: id 42 matches "42".
        boolean purchased = purchasedIds.contains(String.valueOf(id)) || course.getIsPaid() != 1;
        Intent intent = new Intent(activity, MyCourseActivity.class);
        intent.putExtra("courseid", String.valueOf(id));
        intent.putExtra("testid", course.getTestSeriesId());
        intent.putExtra("isPurchased", purchased ? "1" : "0");
        intent.putExtra("title", name);
        activity.startActivity(intent);
    }

    /** A course sold with its book: the book offer, then the address form or the payment. */
    public void openOfflineBookCourse(OfflineCenterCourseModel course) {
        selectedCourse = course;
        showBookOffer(course);
    }

    /** Buys a paid course the user has not bought; the book is offered first when there is one. */
    public void purchaseOfflineCourse(String id, String testSeriesId) {
        OfflineCenterCourseModel course = findCourse(id);
        if (course == null) {
            return;
        }
        selectedCourse = course;
        // The book is offered only when the course has a book object and a bookId that is neither
        // empty nor "0"; otherwise the payment sheet opens with isBookSelected 0.
        if (course.getBook() != null && !AppUtils.isNullOrEmpty(course.getBookId()) && !"0".equals(course.getBookId())) {
            showBookOffer(course);
        } else {
            isBookSelected = 0;
            // The course id must be a decimal string, since Integer.parseInt turns it into the int
            // the payment sheet takes.
            startPayment(Integer.parseInt(course.getId()), course.getCourseName(), course, this, isBookSelected);
        }
    }

    /**
     * Linear search over the shown list; courses with a null id are skipped, the first match wins,
     * and null means the id is not in the current list.
     */
    private OfflineCenterCourseModel findCourse(String id) {
        for (OfflineCenterCourseModel course : courses) {
            if (course.getId() != null && course.getId().equals(id)) {
                return course;
            }
        }
        return null;
    }

    /** Skip: the payment sheet without the book; Add: the delivery address form for it. */
    public void showBookOffer(OfflineCenterCourseModel course) {
        BottomSheetDialog bookDialog = new BottomSheetDialog(this);
        StudyMaterialBinding sheet = StudyMaterialBinding.inflate(getLayoutInflater());
        bookDialog.setContentView(sheet.getRoot());
        // course.getBook() must be non-null here; purchaseOfflineCourse checks it before calling,
        // openOfflineBookCourse does not.
        sheet.titleText.setText(course.getBook().getTitle());
        sheet.priceText.setText(AppUtils.formatPrice(course.getBook().getPrice()));
        sheet.discountPriceText.setText(AppUtils.formatPrice(course.getBook().getDiscountPrice()));
        Glide.with(this).load(course.getBook().getImage()).into(sheet.imageView);
        sheet.primaryButton.setOnClickListener(new CourseItemClickListener(this, bookDialog, course, 9));
        sheet.secondaryButton.setOnClickListener(new CourseActionClickListener(this, bookDialog, course, 9));
        bookDialog.show();
    }

    /**
     * After the book's delivery address (the form its Add opened): the payment sheet for the
     * picked course with its book at the book's offered price.
     */
    public void payWithBook() {
        // Works on a JSON copy, so selectedCourse keeps its own price and only the course handed
        // to the sheet carries the total.
        Gson gson = new Gson();
        com.google.gson.JsonObject json = gson.toJsonTree(selectedCourse).getAsJsonObject();
        // Example: a price of "1000" and a book discountPrice of "250" give 1250.0, which
        // toAmountString formats; both strings must parse as doubles.
        json.addProperty("price", AppUtils.toAmountString(Double.parseDouble(selectedCourse.getPrice())
                + Double.parseDouble(selectedCourse.getBook().getDiscountPrice())));
        startPayment(Integer.parseInt(selectedCourse.getId()), selectedCourse.getCourseName(),
                gson.fromJson(json, OfflineCenterCourseModel.class), this, 1);
    }

    /**
     * The payment sheet of an offline course: coupon, pay now and, when the course has one, its
     * instalment.
     */
    public void startPayment(int id, String name, OfflineCenterCourseModel course, Activity host, int isBookSelected) {
        // Stored in the inherited field before the sheet opens, so code that reads it later sees
        // this purchase's book choice.
        this.isBookSelected = isBookSelected;
        int type = PurchaseType.Course.getKey();
        openPaymentSheet(id, type, name, course.getPrice(), host, 0, isBookSelected,
                new PaymentDetailsModel("0", course.getPrice(), course.getCourseThumbnail()));
        // When the base class built no sheet binding, the extra rows are left unwired.
        if (paymentsBinding == null) {
            return;
        }
        couponInput = paymentsBinding.couponText;
        paymentsBinding.submitCoupon.setOnClickListener(new CouponDiscountClickListener2(this, type, id, 3));
        paymentsBinding.razorpayLayout.setOnClickListener(new PaymentClickListener4(this, id, type, name, course, host, 0, isBookSelected, 3));
        // Example: an instalment amount of "500" shows the row, while "", "0" or "-1" hides it;
        // the click listener is attached in either case.
        boolean installment = !AppUtils.isNullOrEmpty(course.getInstallmentAmount()) && !"0".equals(course.getInstallmentAmount())
                && !"-1".equals(course.getInstallmentAmount());
        paymentsBinding.bharatxLayout.setVisibility(installment ? View.VISIBLE : View.GONE);
        paymentsBinding.bharatxLayout.setOnClickListener(new InstallmentPaymentClickListener(this, course, type, id, 1));
    }
}
