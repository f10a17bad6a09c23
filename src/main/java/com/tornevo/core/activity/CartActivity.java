/*
 * The cart for courseViewModel's selected course, which must exist or the screen closes at once.
 * CourseCartAdapter shares upSellSelectedItems with this screen, and onUpSellChanged updates it as
 * add-ons are ticked. Buy now saves the map as JSON, then showPricingPlans leads on to
 * purchaseCourse or onPlanSelected and the payment sheet. The openPaymentSheet override keeps
 * paymentBinding on the newest sheet's views.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import app.adapter.CourseCartAdapter;
import app.ui.binding.PaymentDialogBinding;
import app.ui2.AppUtils;

/**
 * The cart of the course picked last: the course with its add-ons (study material, books, other
 * up-sells) to tick, then the purchase of the whole.
 */
public class CartActivity extends BaseCourseActivity implements CourseCartAdapter.OnUpSellChangeListener {
    public PaymentDialogBinding paymentBinding;
    public CourseCartAdapter cartAdapter;
    /** The custom-order checkout (ClickHandler case 3) and the order it pays. */
    public CustomPaymentViewModel viewModel;
    public CustomOrderModel orderModel;

    @Override
    protected int layoutId() {
        return R.layout.activity_course_list_host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = customPaymentViewModel;
        courseModel = courseViewModel.getSelectedCourseModel();
        // Returning right after finish() skips the view setup, which would need a course.
        if (courseModel == null) {
            finish();
            return;
        }
        setTitle(courseModel.getCourseName());
        RecyclerView list = findViewById(R.id.course_list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        cartAdapter = new CourseCartAdapter(this, courseModel, upSellSelectedItems);
        list.setAdapter(cartAdapter);
        Button buy = findViewById(R.id.course_list_action);
        buy.setVisibility(View.VISIBLE);
        buy.setText(R.string.buy_now);
        buy.setOnClickListener(view -> {
            // The map is saved before the plan is chosen; purchaseCourse reads the map again for
            // the price.
            sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new com.google.gson.Gson().toJson(upSellSelectedItems)).apply();
            showPricingPlans(courseModel);
        });
    }

    @Override
    public void onUpSellChanged(CourseUpSellModel addon, boolean selected, CourseModel course) {
        if (selected) {
            // The discount price wins when it is non-empty: discount "499" with price "699" stores
            // "499"; an empty discount stores "699". A second tick of the same id overwrites its
            // entry.
            upSellSelectedItems.put(addon.getId(), AppUtils.nullToEmpty(addon.getDiscountPrice()).isEmpty() ? addon.getPrice() : addon.getDiscountPrice());
        } else {
            // Removing an id that was never ticked changes nothing.
            upSellSelectedItems.remove(addon.getId());
        }
    }

    @Override
    public void openPaymentSheet(int itemId, int itemType, String name, String price, android.app.Activity host,
                                 int isStudyMaterialSelected, int bookSelected, com.tornevo.core.model.PaymentDetailsModel details) {
        // Copied after super; if super returns early on a bad price, this keeps the previous
        // sheet's binding, or null.
        super.openPaymentSheet(itemId, itemType, name, price, host, isStudyMaterialSelected, bookSelected, details);
        paymentBinding = paymentsBinding;
    }
}
