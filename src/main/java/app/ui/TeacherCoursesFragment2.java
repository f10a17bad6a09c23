/*
 * Lists one teacher's paid courses. The teacher id travels in the "teacherId" argument, which the
 * one-argument constructor sets and onCreateView reads back. A CourseViewModel fetch starts in
 * onCreateView, on every onResume and on every swipe refresh, with this fragment as the
 * TeacherPaidCourseView that receives showPaidCourses or onPaidCoursesEmpty. onCreateView also
 * shows the view model's current list straight away. The host activity must be a
 * TeacherDetailsActivity, because showPaidCourses casts to it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TeacherCourseAdapter2;
import app.ui.callback.TeacherPaidCourseView;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class TeacherCoursesFragment2 extends BaseCourseFragment implements TeacherPaidCourseView {

    public TeacherCourseAdapter2 adapter;
    public SwipeRefreshLayout refreshLayout;
    public CourseViewModel viewModel;
    public LinearLayout noNetworkLayout;
    public RecyclerView coursesList;
    public LinearLayout noCourseLayout;
    /**
     * Both are set to this instance in onCreateView and are passed as the callback receiver and
     * adapter owner.
     */
    public TeacherCoursesFragment2 fragmentRef, thisFragment;
    public String teacherId;

    public TeacherCoursesFragment2() {
    }

    /**
     * The id is stored in the arguments so it comes back when the fragment is recreated through
     * the no-argument constructor.
     */
    public TeacherCoursesFragment2(String teacherId) {
        this.teacherId = teacherId;
        Bundle args = new Bundle();
        args.putString("teacherId", teacherId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_course, container, false);

        thisFragment = this;
        fragmentRef = this;
        refreshLayout = view.findViewById(R.id.swipe_layout);
        // The layout is shared with another screen: the main section is hidden here and the
        // teacher section is shown.
        view.findViewById(R.id.main_layout).setVisibility(View.GONE);
        view.findViewById(R.id.teacher_layout).setVisibility(View.VISIBLE);

        noCourseLayout = view.findViewById(R.id.no_course_layout);

        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // requireArguments throws IllegalStateException when no arguments were set, for example
        // after using the no-argument constructor directly.
        teacherId = requireArguments().getString("teacherId");
        viewModel.fetchAllCoursesByTeacherId(fragmentRef, teacherId);

        coursesList = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);

        // Shows whatever list the view model already holds before the new fetch completes.
        showPaidCourses(viewModel.getAllTeacherPaidCourse());

        refreshLayout.setOnRefreshListener(() -> viewModel.fetchAllCoursesByTeacherId(fragmentRef, teacherId));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreateView, so on first display a fetch is started from both.
        viewModel.fetchAllCoursesByTeacherId(fragmentRef, teacherId);
    }

    @Override
    public void showPaidCourses(List<TeacherPaidCourseModel> paidCourseModelList) {
        refreshLayout.setRefreshing(false);

        // An empty list shows the no-course layout, while onPaidCoursesEmpty shows the no-network
        // layout.
        if (paidCourseModelList.isEmpty()) {
            coursesList.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
            noCourseLayout.setVisibility(View.VISIBLE);
        } else {
            coursesList.setVisibility(View.VISIBLE);

            noNetworkLayout.setVisibility(View.GONE);
            noCourseLayout.setVisibility(View.GONE);

            // Throws ClassCastException under any host other than TeacherDetailsActivity; a new
            // adapter and layout manager are set on each call.
            adapter = new TeacherCourseAdapter2(getActivity(), thisFragment, paidCourseModelList, (TeacherDetailsActivity) getActivity());
            coursesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            coursesList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPaidCourse(TeacherPaidCourseModel paidCourseModel) {
        // Passes the chosen course to the view model.
        viewModel.setSelectedTeacherCourse(paidCourseModel);
    }

    @Override
    public void onPaidCoursesEmpty() {
        // Leaves noCourseLayout as it was and shows the no-network layout over the hidden list.
        refreshLayout.setRefreshing(false);

        coursesList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }
}
