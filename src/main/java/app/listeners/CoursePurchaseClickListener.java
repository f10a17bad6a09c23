/*
 * Routes three clicks on the course detail screen by action code. Action 0 sends the course id and
 * the OTP from otpModel to requestDemoVerification. Action 1 either opens the course, starts a
 * purchase or shows a pricing-plan sheet. Any other code makes hiddenSection visible. All state
 * read or written lives on the FitAppSliderCourseActivity passed in.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.PricingPlanAdapter;
import app.ui2.AppUtils;

public final class CoursePurchaseClickListener implements View.OnClickListener {
    public final FitAppSliderCourseActivity activity;

    public CoursePurchaseClickListener(FitAppSliderCourseActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    /**
     * Fixed at construction; values other than 0 and 1 fall through to the default branch.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int i = 0;
        switch (action) {
            case 0:
                {
                    FitAppSliderCourseActivity activity = this.activity;
                    activity.courseViewModel.requestDemoVerification(activity.requestListener, activity.courseModel.getId(), activity.otpModel
                        .getOTP());

                }
                break;
            case 1:
                FitAppSliderCourseActivity fitAppSliderCourseActivity = this.activity;
                CourseModel courseModel = fitAppSliderCourseActivity.courseModel;
                // With no course loaded, the click does nothing.
                if (courseModel == null) {
                    return;
                }
                // The course opens directly when getIsPaid is "1" or its price is the string "0".
                // For example, isPaid "0" with price "499" goes on to purchase, while price "0"
                // opens whatever isPaid is.
                if ("1".equals(courseModel.getIsPaid()) || "0".equals(fitAppSliderCourseActivity.courseModel.getPrice())) {
                    i = 1;
                }
                if (i != 0) {
                    fitAppSliderCourseActivity.openCourse(fitAppSliderCourseActivity.courseModel.getId(), fitAppSliderCourseActivity.courseModel.getTest_series_id(), fitAppSliderCourseActivity.courseModel.getIsPaid());
                    return;
                }
                // With no pricing plans, the purchase starts straight away with "-1" as its second
                // argument, and no sheet is shown.
                if (AppUtils.isEmptyList(fitAppSliderCourseActivity.courseModel.getPricingPlans())) {
                    fitAppSliderCourseActivity.startPurchase(fitAppSliderCourseActivity.courseModel, "-1");
                    return;
                }
                PricingPlanAdapter pricingPlanAdapter = new PricingPlanAdapter(fitAppSliderCourseActivity
                    .courseModel, fitAppSliderCourseActivity);
                // A new sheet is created on each click and stored in pricingPlanSheet, replacing
                // the previous reference.
                fitAppSliderCourseActivity.pricingPlanSheet = new BottomSheetDialog(fitAppSliderCourseActivity, R.style.SheetDialog);
                // The sheet's content comes from d0_2.q applied to the activity's layout inflater.
                // Its d field is used as the RecyclerView that lists the plans in a vertical
                // LinearLayoutManager.
                androidx.fragment.app.d0_2 sheetBinding = androidx.fragment.app.d0_2.q(fitAppSliderCourseActivity.getLayoutInflater());
                fitAppSliderCourseActivity.pricingPlanSheet.setContentView(sheetBinding.n());
                ((RecyclerView)sheetBinding.d).setLayoutManager(new LinearLayoutManager(fitAppSliderCourseActivity));
                ((RecyclerView)sheetBinding.d).setAdapter(pricingPlanAdapter);
                if (!fitAppSliderCourseActivity.pricingPlanSheet.isShowing()) {
                    fitAppSliderCourseActivity.pricingPlanSheet.show();
                }
                break;
            default:
                this.activity.layoutBinding.hiddenSection.setVisibility(View.VISIBLE);

                break;
        }
    }
}
