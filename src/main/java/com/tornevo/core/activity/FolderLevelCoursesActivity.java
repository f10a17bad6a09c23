/*
 * Lists one level of the folder tree. onCreate sets up the recycler with a FolderLevelAdapter and
 * asks FolderCourseViewModel for the level of the "parent_id" extra, with this screen as the
 * callback; the list arrives in showCourses. A folder row starts another instance of this screen
 * for that folder, so Back walks up the tree. A course row opens the contents when bought and the
 * payment sheet otherwise; share builds a dynamic link.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FolderLevelAdapter;
import app.billing.BillingController;
import app.listeners.PaymentClickListener5;
import app.ui.binding.CourseWithSliderBinding;
import app.ui.callback.CourseListView;

/**
 * Folder courses by folder: the folders and courses of one level (the "parent_id" extra, the top
 * level by default); a folder opens its own level, a course its contents when bought, and a
 * course is bought here (as an order with its study material and book choices).
 */
public class FolderLevelCoursesActivity extends BaseCourseActivity implements FolderLevelAdapter.FolderLevelListener, CourseListView {
    public CourseWithSliderBinding binding;
    public FolderLevelAdapter adapter;
    public FolderCourseViewModel folderCourseViewModel;
    public CustomPaymentViewModel paymentHelper;
    public BillingController playBillingHelper;
    public TextView messageView;
    public int selectedType;
    public int withBook;

    @Override
    protected int layoutId() {
        return R.layout.activity_course_list_host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentHelper = customPaymentViewModel;
        playBillingHelper = new BillingController(this, this);
        folderCourseViewModel = new androidx.lifecycle.ViewModelProvider(this).get(FolderCourseViewModel.class);
        messageView = findViewById(R.id.course_list_message);
        RecyclerView list = findViewById(R.id.course_list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FolderLevelAdapter(this, this);
        list.setAdapter(adapter);
        String parentId = getIntent().getStringExtra("parent_id");
        // Example: opened from a folder row with id "12", this asks for
        // getFolderLevelCourses("12", this); with no extra, it asks for "-1".
        folderCourseViewModel.getFolderLevelCourses(parentId == null ? "-1" : parentId, this);
    }

    @Override
    public void showCourses(List<? extends CourseModel> courses) {
        // The adapter gets its own copy of the list, and the whole list is redrawn.
        adapter.items = new ArrayList<>(courses);
        adapter.notifyDataSetChanged();
        // The "no courses found" text shows only for an empty list and is hidden otherwise.
        messageView.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
        messageView.setText(R.string.no_courses_found);
    }

    /** A folder opens its level; a course opens its contents (bought) or its purchase. */
    @Override
    public void onCourseEdit(CourseModel course) {
        // "folder" matches in any letter case, so "Folder" also opens a level; every other type,
        // null included, goes to openCourse.
        if ("folder".equalsIgnoreCase(course.getType())) {
            Intent intent = new Intent(this, FolderLevelCoursesActivity.class);
            intent.putExtra("parent_id", course.getId());
            intent.putExtra("title", course.getCourseName());
            startActivity(intent);
        } else {
            openCourse(course);
        }
    }

    @Override
    public void onCourseDownload(CourseModel course) {
        // Goes straight to the payment sheet, whatever the course's isPaid says.
        purchaseCourse(course);
    }

    @Override
    public void onCourseShare(CourseModel course) {
        showDynamicLink(new DynamicLinkModel(course.getId(), course.getCourseName(), "folder_course", course.getCourseThumbnail()));
    }

    /** A bought course opens its contents; any other its payment sheet. */
    public void openCourse(CourseModel course) {
        // Kept as the current course before either branch, so the base class's courseModel is the
        // row just tapped.
        courseModel = course;
        // Only the exact string "1" counts as bought; null, "0" or any other value leads to
        // purchaseCourse.
        if ("1".equals(course.getIsPaid())) {
            // The course is saved as JSON under SELECTED_FOLDER_COURSE before the contents screen
            // starts.
            sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", new com.google.gson.Gson().toJson(course)).apply();
            Intent intent = new Intent(this, FolderCourseTabContentsActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("testid", course.getTest_series_id());
            startActivity(intent);
        } else {
            purchaseCourse(course);
        }
    }

    /** The payment sheet of the course's order. */
    public void purchaseCourse(CourseModel course) {
        CustomOrderModel order = createFolderOrder(course);
        // Both PaymentClickListener5 instances share one order and differ only in the 0 or 1 they
        // carry.
        showOrderSheet(course, order, new PaymentClickListener5(this, order, 0), new PaymentClickListener5(this, order, 1));
    }

    public void buyCourse(CourseModel course) {
        purchaseCourse(course);
    }
}
