/*
 * Lists one teacher's Google Drive courses, with pull-to-refresh. onCreateView switches the layout
 * to its teacher section. It asks a fragment-scoped CourseViewModel to fetch by teacherId, with
 * this fragment as the DriveCourseView callback, and shows whatever list the view model holds
 * already. The callbacks then show the list, the no-course panel or the no-network panel. The
 * fetch runs again on each resume and each pull-to-refresh.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.GoogleDriveCourseAdapter;
import app.ui.callback.DriveCourseView;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class TeacherCoursesFragment extends BaseFragment implements DriveCourseView {
    public CourseViewModel viewModel;
    public GoogleDriveCourseAdapter courseAdapter;
    public LinearLayout noCourseLayout;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout swipeLayout;
    public RecyclerView courseList;
    public String teacherId;

    /**
     * Both hold this fragment once onCreateView has run: fragment goes to the adapter and
     * fragmentRef serves as the fetch callback.
     */
    public TeacherCoursesFragment fragment;
    public TeacherCoursesFragment fragmentRef;

    public TeacherCoursesFragment() {
    }
    
    /**
     * teacherId is kept in the arguments too, so an instance recreated by the system through the
     * no-argument constructor fetches with the same id.
     */
    public TeacherCoursesFragment(String teacherId) {
        this.teacherId = teacherId;
        Bundle args = new Bundle();
        args.putString("teacherId", teacherId);
        setArguments(args);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_teacher_course, container, false);

        fragment = this;
        fragmentRef = this;
        swipeLayout = rootView.findViewById(R.id.swipe_layout);
        // The layout has two sections; hiding main_layout and showing teacher_layout selects the
        // teacher section.
        rootView.findViewById(R.id.main_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.teacher_layout).setVisibility(View.VISIBLE);
        noCourseLayout = rootView.findViewById(R.id.no_course_layout);
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // requireArguments throws when no arguments were set, and a Bundle without "teacherId"
        // leaves the id null.
        teacherId = requireArguments().getString("teacherId");
        viewModel.fetchAllGDCoursesbyTeacherId(fragmentRef, teacherId);
        courseList = rootView.findViewById(R.id.course_list);
        noNetworkLayout = rootView.findViewById(R.id.no_network_layout);
        // showDriveCourses writes to courseList, noNetworkLayout, noCourseLayout and swipeLayout,
        // so all of them must be assigned before this call.
        showDriveCourses(viewModel.getAllTeacherGDCourse());

        swipeLayout.setOnRefreshListener(()->{
            viewModel.fetchAllGDCoursesbyTeacherId(fragmentRef, teacherId);
        });
        return rootView;
    }

    @Override
    public final void onDriveRefresh() {
        // Only this callback checks for a missing swipe layout; the other callbacks assume
        // onCreateView has already run.
        if(null != swipeLayout) swipeLayout.setRefreshing(false);
    }

    @Override
    public final void showDriveCourses(List<GoogleDriveCourseModel> courses) {
        swipeLayout.setRefreshing(false);
        if (courses.isEmpty()) {
            courseList.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
            noCourseLayout.setVisibility(View.VISIBLE);
        } else {
            courseList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noCourseLayout.setVisibility(View.GONE);
            // The host activity must be a TeacherDetailsActivity, or this cast throws
            // ClassCastException. Each delivery builds a new adapter in place of the old one.
            courseAdapter = new GoogleDriveCourseAdapter((TeacherDetailsActivity) getActivity(), fragment, courses);
            courseList.setLayoutManager(new LinearLayoutManager(getContext()));
            courseList.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDriveEmpty() {
        // noCourseLayout is left as it was.
        swipeLayout.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showDriveCourse(GoogleDriveCourseModel courseModel) {
        viewModel.setSelectedGDCourse(courseModel);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Together with the call in onCreateView, the first display starts the fetch twice.
        viewModel.fetchAllGDCoursesbyTeacherId(fragmentRef, teacherId);
    }
}
