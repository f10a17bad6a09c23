/*
 * Loads one folder course by id and shows it for sale. The id comes from the "id" extra, or else
 * from the course last selected in FolderCourseViewModel, and is requested once on first creation
 * with this screen as the callback. showCourses takes the first result as courseModel and as the
 * selected course, titles the screen and adds CoursePurchaseFragment; an empty result closes the
 * screen. openCourse opens a bought course's contents or the payment sheet built in
 * showPaymentSheet.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.List;

import app.billing.BillingController;
import app.listeners.FolderPaymentClickListener2;
import app.ui.CoursePurchaseFragment;
import app.ui.callback.CourseListView;

/**
 * A folder course in the new style, by the "id" extra (from a notification, a link, the feed or a
 * slider): loaded, kept as the selected folder course and shown by CoursePurchaseFragment; bought
 * here as an order.
 */
public class FolderNewCourseDetailActivity extends BaseCourseActivity implements CourseListView {
    public CustomPaymentViewModel commonPaymentViewModel;
    public BillingController playBillingHelper;
    public FolderCourseViewModel folderCourseViewModel;
    public int selectedType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonPaymentViewModel = customPaymentViewModel;
        playBillingHelper = new BillingController(this, this);
        folderCourseViewModel = new androidx.lifecycle.ViewModelProvider(this).get(FolderCourseViewModel.class);
        String id = getIntent().getStringExtra("id");
        if (id == null) {
            CourseModel selected = folderCourseViewModel.getSelectedCourse();
            id = selected == null ? null : selected.getId();
        }
        // With no id from either source nothing is requested and no fragment is added.
        if (savedInstanceState == null && id != null) {
            folderCourseViewModel.getFolderCourseById(id, this);
        }
    }

    @Override
    public void showCourses(List<? extends CourseModel> courses) {
        // An empty answer closes the screen at once.
        if (courses.isEmpty()) {
            finish();
            return;
        }
        courseModel = courses.get(0);
        // Stored as the selected course before the fragment is added, so it is in place when the
        // fragment is created.
        folderCourseViewModel.setSelectedCourse(courseModel);
        setTitle(courseModel.getCourseName());
        setContentFragment(new CoursePurchaseFragment(), "FOLDER_NEW_COURSE_DETAIL");
    }

    /** A bought course opens its contents; any other its payment sheet. */
    public void openCourse(CourseModel course) {
        // Only the exact string "1" opens the contents; unlike FolderLevelCoursesActivity, nothing
        // is saved and courseModel is left as it was.
        if ("1".equals(course.getIsPaid())) {
            android.content.Intent intent = new android.content.Intent(this, FolderCourseTabContentsActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("testid", course.getTest_series_id());
            startActivity(intent);
        } else {
            showPaymentSheet(course);
        }
    }

    /** The payment sheet of the course's order. */
    public void showPaymentSheet(CourseModel course) {
        CustomOrderModel order = createFolderOrder(course);
        showOrderSheet(course, order, new FolderPaymentClickListener2(this, order, 0), new FolderPaymentClickListener2(this, order, 1));
    }

    public void purchaseCourse(CourseModel course) {
        showPaymentSheet(course);
    }
}
