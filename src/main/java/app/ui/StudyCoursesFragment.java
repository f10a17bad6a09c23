/*
 * Shows one exam's study items in a three-column grid with swipe-to-refresh, or a no-data message
 * when the list is empty. onCreateView inflates the layout, checks its five required views in
 * order and wraps them in a binding. onViewCreated reads the exam id from the arguments, sets up
 * the grid and refresh listener, and asks the free-courses view model for that exam's study list
 * with this fragment as the StudyClassView callback. showYoutubeStudy fills the grid, or passes an
 * empty list on to onStudyClassEmpty.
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.YoutubeSubjectAdapter;
import app.callback.ActionDispatcher;
import app.util.ViewFinder;
import app.ui.binding.StudyCoursesBinding;
import app.ui.callback.StudyClassView;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class StudyCoursesFragment extends BaseFragment implements StudyClassView {
    public static final int PAGE_TYPE = 0;
    public StudyCoursesBinding binding;
    public String examId;
    public FreeCoursesViewModel viewModel;
    public FragmentActivity activity;
    public YoutubeSubjectAdapter adapter;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.studymycoursefragment, null, false);
        // missingId is moved to each view before its lookup, so the exception names the first one
        // missing, checked in the order recycler, no-data text, no-internet text, refresh layout,
        // then title.
        int missingId = R.id.eBook_rcv;
        RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.eBook_rcv);
        if (recycler != null) {
            missingId = R.id.ebookNoData;
            TextView noData = (TextView) ViewFinder.findChildViewById(view, R.id.ebookNoData);
            if (noData != null) {
                missingId = R.id.ebookNoInternet;
                TextView noInternet = (TextView) ViewFinder.findChildViewById(view, R.id.ebookNoInternet);
                if (noInternet != null) {
                    missingId = R.id.ebookRefresh;
                    SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.ebookRefresh);
                    if (refresh != null) {
                        missingId = com.razorpay.R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                        if (title != null) {
                            binding = new StudyCoursesBinding((LinearLayout) view, recycler, noData, noInternet, refresh, title, 4);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = this.getActivity();
        // The fragment must be created with arguments; getArguments returns null when none were
        // set, and this line then throws. The key read is "examid".
        examId = this.getArguments().getString("examid");

        ((RecyclerView) binding.recycler).setHasFixedSize(true);

        ((RecyclerView) binding.recycler).setLayoutManager(new GridLayoutManager(activity, 3));
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);

        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new ActionDispatcher(this , 25));
        onRetry();
        // The result arrives in showYoutubeStudy.
        viewModel.getYoutubeClassStudy(examId, this);
    }

    /**
     * This fragment only requests the study list, so this callback and showYoutubeExams are left
     * empty.
     */
    @Override
    public final void showFreeClasses(List<? extends FreeClassModel> list) {
        //do nothing
    }

    @Override
    public final void showYoutubeExams(List<? extends YoutubeClassExamListModel> list) {
        //do nothing
    }

    @Override
    public final void showYoutubeStudy(List<? extends YoutubeClassStudyModel> list) {
        // An empty list takes the empty-state path and builds no adapter, so an earlier adapter
        // stays attached but hidden.
        if(list.isEmpty()) {
            this.onStudyClassEmpty();
            return;
        }
        showProgress();
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        // A fresh adapter for each result replaces the grid's contents on refresh.
        adapter = new YoutubeSubjectAdapter(activity, (List) list, examId);
        ((RecyclerView) binding.recycler).setAdapter(adapter);
        adapter.notifyDataSetChanged();
        binding.noDataText.setVisibility(View.GONE);
        ((TextView) binding.noInternetText).setVisibility(View.GONE);
        ((RecyclerView) binding.recycler).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStudyClassEmpty() {
        // Like the non-empty path, this calls showProgress and stops the spinner; it then shows
        // the no-data string and hides the grid and the no-internet text.
        showProgress();
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        binding.noDataText.setText(activity.getResources().getString(R.string.no_data_available));
        binding.noDataText.setVisibility(View.VISIBLE);
        ((TextView) binding.noInternetText).setVisibility(View.GONE);
        ((RecyclerView) binding.recycler).setVisibility(View.GONE);
    }
}
