/*
 * Lists GoogleDriveCourseModel items for one category and sub-category taken from the fragment
 * arguments. onViewCreated finds the recycler and the no-network layout, gets the CourseViewModel
 * shared with the host activity, and observes that category's list through a CourseListObserver2
 * that also receives the sub-category. Through the DriveCourseView callbacks, a chosen course is
 * stored in the view model and an empty result swaps the list for the no-network layout; the other
 * two callbacks do nothing.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.callback.DriveCourseView;

public class CourseSubCategoryFragment2 extends BaseCourseFragment implements DriveCourseView {
    public static final int DEFAULT_ARG = 0;

    // region Properties

    public RecyclerView recyclerView;

    public LinearLayout noNetworkLayout;

    public CourseViewModel viewModel;

    public String category;

    // endregion Properties

    public CourseSubCategoryFragment2() {
        new ArrayList<>();
        new ArrayList<>();
        // Starts empty and is replaced from the arguments once the view is created.
        category = "";
    }

    // region Lifecycle

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.recyclerView = view.findViewById(R.id.recycler);
        // The provider is scoped to the host activity, so other fragments of that activity get the
        // same view model and the same selected course.
        this.viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        this.noNetworkLayout = view.findViewById(R.id.no_network_layout);

        // Throws NullPointerException if the fragment was created without arguments; both keys are
        // read from the same bundle.
        final String subCategory = getArguments().getString("sub_category");
        category = getArguments().getString("category");

        viewModel.getGDSubCategorizedList(category).observe(getViewLifecycleOwner(), new CourseListObserver2(this, subCategory));
    }

    // endregion Lifecycle

    // region Override Methods

    @Override
    public final void showDriveCourse(GoogleDriveCourseModel course) {
        viewModel.setSelectedGDCourse(course);
    }

    @Override
    public final void showDriveCourses(final List<GoogleDriveCourseModel> courses) {

    }

    @Override
    public final void onDriveEmpty() {
        recyclerView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDriveRefresh() {

    }

    // endregion Override Methods

    // region Implemented

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.course_sub_category_fragment, container, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    // endregion Implemented
}
