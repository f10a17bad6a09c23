/*
 * Asks FreeCoursesViewModel for the live classes of the exam named in the arguments and shows the
 * answer in a list. The view model replies through the StudyClassView methods. While loading, and
 * when the answer is empty, the list is hidden and the no-data block shows a message. A non-empty
 * answer hides that block and shows the list. Pull to refresh goes through a CallbackDispatcher on
 * this fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FreeClassAdapter;
import app.ui.callback.StudyClassView;

/**
 * The free YouTube classes of an exam that are live now (arguments: "examid"), with pull to
 * refresh.
 */
public class YoutubeLiveFragment extends BaseCourseFragment implements StudyClassView {

    public FreeCoursesViewModel viewModel;
    /** The exam whose live classes are listed. */
    public String courseId;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView noInternetText;
    public TextView noDataText;
    public RelativeLayout noDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read in onCreateView, so courseId is set before onViewCreated sends the request; a
        // missing argument gives null.
        courseId = getArguments() != null ? getArguments().getString("examid") : null;
        return inflater.inflate(R.layout.youtube_upcoming_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        recyclerView = view.findViewById(R.id.eBook_rcv);
        // Each answer replaces the whole adapter, so a fixed size is not broken by row changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);
        swipeRefresh = view.findViewById(R.id.ebookRefresh);
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 2));
        // showLoading must run after the views are found, because it sets all of them.
        showLoading();
        viewModel.getLive(courseId, "1", this);
    }

    /** Shows the wait message while the classes load. */
    public void showLoading() {
        swipeRefresh.setRefreshing(true);
        noDataText.setText(getString(R.string.please_wait_));
        noDataText.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showFreeClasses(List<? extends FreeClassModel> classes) {
        // An answer that arrives after the view is destroyed is ignored, since the views would no
        // longer be on screen.
        if (getView() == null) {
            return;
        }
        swipeRefresh.setRefreshing(false);
        // The classes are copied into a new list for a new adapter, which replaces the previous
        // rows on every refresh.
        recyclerView.setAdapter(new FreeClassAdapter(getActivity(), 1, new ArrayList<FreeClassModel>(classes)));
        noDataLayout.setVisibility(View.GONE);
        noInternetText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStudyClassEmpty() {
        if (getView() == null) {
            return;
        }
        swipeRefresh.setRefreshing(false);
        // The same text view serves the wait message and the empty message, so this overwrites the
        // wait text.
        noDataText.setText(getString(R.string.no_data_available));
        noDataText.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showYoutubeExams(List<? extends YoutubeClassExamListModel> exams) {
    }

    @Override
    public void showYoutubeStudy(List<? extends YoutubeClassStudyModel> items) {
    }
}
