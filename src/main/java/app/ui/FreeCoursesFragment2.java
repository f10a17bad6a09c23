/*
 * Lists free courses in a swipe-to-refresh RecyclerView, switching between the list, an empty
 * layout and a no-network layout. onViewCreated finds the views, asks the course view model to
 * fetch the free course list with this fragment as the CourseSelectView callback, and gives
 * swipe-refresh to a shared callback object marked with code 12. The view model's callbacks then
 * choose the layout: showSelectableCourses shows the list or the empty layout, and
 * onPaidCoursesEmpty shows the no-network layout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.SearchCourseAdapter;
import app.callback.AudioResultCallback;
import app.ui.callback.CourseSelectView;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class FreeCoursesFragment2 extends BaseFragment implements CourseSelectView {

    public FreeCoursesFragment2 self;
    public TextView titleView;
    public RecyclerView courseList;
    public SearchCourseAdapter courseAdapter;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout swipeRefresh;
    public CourseViewModel courseViewModel;
    public LinearLayout emptyLayout;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_free_paid, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // self refers to this same fragment and is passed as the fetch callback.
        self = this;

        this.courseList = view.findViewById(R.id.course_list);
        this.noNetworkLayout = view.findViewById(R.id.no_network_layout);
        this.swipeRefresh = view.findViewById(R.id.course_swipe_refresh);
        this.emptyLayout = view.findViewById(R.id.no_course_layout);
        TextView browse = view.findViewById(R.id.browse_course);
        // The title id comes from a library's R class instead of the app's; findViewById finds it
        // only if the layout uses that id.
        this.titleView = view.findViewById(com.razorpay.R.id.title);

        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.courseViewModel.fetchFreeCourseList(self);
        // The refresh listener is a shared callback class, told apart here by the code 12.
        this.swipeRefresh.setOnRefreshListener(new AudioResultCallback(this , 12));
        this.titleView.setText("Free Paid Course");
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Stops the spinner and leaves only the no-network layout visible, hiding both the list and
     * the empty layout.
     */
    @Override
    public final void onPaidCoursesEmpty() {
        this.swipeRefresh.setRefreshing(false);
        this.courseList.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.GONE);
        this.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showSelectedCourse(CourseModel course) {
        this.courseViewModel.setSelectedCourse(course);
    }

    @Override
    public final void showSelectableCourses(List<CourseModel> courses) {
        // Any result, empty or not, hides the no-network layout and stops the spinner.
        this.noNetworkLayout.setVisibility(View.GONE);
        this.swipeRefresh.setRefreshing(false);

        // A new adapter and layout manager are set on every non-empty result, so a refresh
        // replaces the list instead of appending to it.
        if (courses.size() > 0) {
            this.courseList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            this.courseAdapter = new SearchCourseAdapter(getActivity(), courses);
            this.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            this.courseList.setAdapter(this.courseAdapter);
            this.courseAdapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            this.courseList.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showCourseOptions(List<CourseModel> courses) {
        //do nothing
    }

    /**
     * Calls showProgress on the host when it is a MainActivity; under any other activity it does
     * nothing.
     */
    @Override
    public final void hideSelectProgress() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) this.getActivity()).showProgress();
        }
    }
}
