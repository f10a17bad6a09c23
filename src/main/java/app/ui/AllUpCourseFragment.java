/*
 * Shows a teacher's courses in a swipe-refreshable list, with a header and separate layouts for
 * the no-network and no-item cases. The three constructor values are written to the instance-state
 * bundle and read back in onCreateView, so they survive recreation of the fragment. onCreateView
 * uses them to set the header and to pick which CourseViewModel fetch to start, passing this
 * fragment, which implements both callback interfaces. The callback methods below switch between
 * the list and the empty layouts and build a new adapter for each result. Course selections are
 * passed on to the view model.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAdapter3;
import app.adapter.TeacherCourseAdapter;
import app.callback.ActionDispatcher2;
import app.ui.callback.CourseSelectView;
import app.ui.callback.TeacherPaidCourseView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class AllUpCourseFragment extends BaseFragment implements CourseSelectView, TeacherPaidCourseView {

    public RecyclerView courseList;

    public CourseAdapter3 courseAdapter;
    public TeacherCourseAdapter teacherCourseAdapter;

    /**
     * Set by the constructor and replaced from saved state when there is one; together they decide
     * the header text and which fetch onCreateView starts.
     */
    public String teacherId, courseParam, teacherName;

    public LinearLayout noNetworkLayout;

    public LinearLayout noItemLayout;

    public TextView header;

    public SwipeRefreshLayout swipeRefresh;
    public CourseViewModel courseViewModel;
    /**
     * Set to this fragment in onCreateView and handed to both adapters as their callback target,
     * so it is null until the view has been created.
     */
    public AllUpCourseFragment host;

    /**
     * With all three values null and no saved state, onCreateView leaves the header hidden and
     * starts no fetch.
     */
    public AllUpCourseFragment() {
        this(null, null, null);
    }

    public AllUpCourseFragment(String teacherId, String param, String teacherName) {
        super();
        this.teacherId = teacherId;
        this.courseParam = param;
        this.teacherName = teacherName;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the getString keys in onCreateView, or the values are lost when
        // the fragment is recreated.
        outState.putString("teacherId", teacherId);
        outState.putString("courseParam", courseParam);
        outState.putString("teacherName", teacherName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_up_course, container, false);
        // Saved values replace the constructor's values, including with null, since getString
        // returns null for a missing key.
        if (savedInstanceState != null) {
            teacherId = savedInstanceState.getString("teacherId");
            courseParam = savedInstanceState.getString("courseParam");
            teacherName = savedInstanceState.getString("teacherName");
        }
        host = this;
        courseList = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        noItemLayout = view.findViewById(R.id.no_item_layout);
        courseList = view.findViewById(R.id.course_list);
        swipeRefresh = view.findViewById(R.id.course_swipe_refresh);
        // Scoped to this fragment, so the same CourseViewModel instance is returned when the
        // fragment's view is created again.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        header = view.findViewById(R.id.header);
        // Otherwise the header keeps its layout visibility. For example, a teacherName of "X"
        // gives "Courses By X:".
        if (teacherName != null) {
            header.setText(String.format("Courses By %s:", teacherName));
            header.setVisibility(View.VISIBLE);
        }
        // With teacherId set, a null courseParam fetches by teacher id and a non-empty one fetches
        // by param. An empty courseParam, or a null teacherId, starts no fetch at all.
        if (teacherId != null && courseParam == null) {
            courseViewModel.fetchAllCoursesByTeacherId(this, teacherId);
        } else if (teacherId != null && courseParam != null && !courseParam.isEmpty()) {
            courseViewModel.fetchAllCoursesByParam(this, courseParam);
        }
        // What a swipe triggers is decided by ActionDispatcher2, built with this fragment and the
        // code 12.
        swipeRefresh.setOnRefreshListener(new ActionDispatcher2(this, 12));
        return view;
    }


    @Override
    public void showSelectableCourses(List<CourseModel> courseModels) {
        courseList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // A new adapter is built for every result and replaces the old one, with host as its
        // callback target and the flag true.
        courseAdapter = new CourseAdapter3(getActivity(), host, courseModels, true);
        courseList.setLayoutManager(new LinearLayoutManager(getContext()));
        courseList.setAdapter(courseAdapter);
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPaidCoursesEmpty() {
        // Shows the no-network layout, not the no-item layout, and stops the refresh spinner.
        swipeRefresh.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void showSelectedCourse(CourseModel courseModel) {
        courseViewModel.setSelectedCourse(courseModel);
    }

    @Override
    public void showPaidCourse(TeacherPaidCourseModel courseModel) {
        courseViewModel.setSelectedTeacherCourse(courseModel);
    }

    @Override
    public void hideSelectProgress() {
        // Does nothing when the fragment is hosted by any other activity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).hideProgressBar();
        }
    }

    @Override
    public void showCourseOptions(List<CourseModel> courseModels) {

    }

    @Override
    public void showPaidCourses(List<TeacherPaidCourseModel> teacherPaidCourseModels) {
        swipeRefresh.setRefreshing(false);
        // An empty list also hides the header. This is the only method that shows the no-item
        // layout.
        if (teacherPaidCourseModels.isEmpty()) {
            header.setVisibility(View.GONE);
            courseList.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.VISIBLE);
        } else {
            courseList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.GONE);
            // The hosting activity is passed twice, once as a context and once cast to
            // UpTeacherDetailsActivity.
            teacherCourseAdapter = new TeacherCourseAdapter(getActivity(), host, teacherPaidCourseModels, (UpTeacherDetailsActivity) getActivity());
            courseList.setLayoutManager(new LinearLayoutManager(getContext()));
            courseList.setAdapter(teacherCourseAdapter);
            teacherCourseAdapter.notifyDataSetChanged();
        }
    }
}
