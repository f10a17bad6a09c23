/*
 * Shows the courses already held by the activity-scoped CourseViewModel in a vertical list,
 * filtered by the category and sub-category passed in the fragment arguments. Nothing is fetched
 * here: if the view model has no courses, no adapter is attached and the layout keeps its initial
 * visibility. onPaidCoursesEmpty swaps the list for the no-network layout. A course picked from
 * the list is written back to the shared view model.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.callback.CourseSelectView;

import java.util.List;

public class CourseSubCategoryFragment extends BaseCourseFragment implements CourseSelectView {
    public RecyclerView recyclerView;
    public LinearLayout noNetworkLayout;
    public CourseViewModel courseViewModel4;
    public String category = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_sub_category_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler);
        // Scoped to the host activity, so the course list read below and the selection stored in
        // showSelectedCourse are shared with other fragments that get this view model from the
        // same activity.
        courseViewModel4 = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        // Both arguments are required: without a Bundle getArguments() returns null, and a missing
        // "sub_category" makes the equalsIgnoreCase call below throw.
        String subCategory = getArguments().getString("sub_category");
        category = getArguments().getString("category");
        List<CourseModel> courseModels = courseViewModel4.getAllCourse();
        // A null or empty list leaves the list unbound, and neither layout's visibility is
        // changed.
        if (courseModels != null && !courseModels.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            // "All" means no sub-category filter
            app.adapter.CategorizedCourseAdapter adapter = new app.adapter.CategorizedCourseAdapter((CategorizedCourseActivity) getActivity(), this, this, courseModels, category, subCategory.equalsIgnoreCase("All") ? "" : subCategory);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showCourseOptions(List<CourseModel> course) {

    }

    @Override
    public void showSelectableCourses(List<CourseModel> course) {

    }

    @Override
    public void showSelectedCourse(CourseModel course) {
        // Stores the chosen course in the activity-scoped view model instead of acting on it here.
        courseViewModel4.setSelectedCourse(course);
    }

    @Override
    public void onPaidCoursesEmpty() {
        recyclerView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectProgress() {
        // The progress dialog is only hidden when the host is a MainActivity; with any other host
        // this does nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideProgressDialog();
        }
    }
}
