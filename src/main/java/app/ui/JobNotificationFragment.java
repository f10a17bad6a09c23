/*
 * Shows a paged list of job notifications for one job type, with a no-data layout in its place
 * when nothing has loaded. onCreateView checks the two required views and wraps them in a binding.
 * onViewCreated attaches an adapter and a PaginationScrollListener, then requests page 0 with this
 * fragment as the callback. updateJobs receives each page, drops the trailing loading row when
 * isLoading is set, and appends the new items.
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

import app.adapter.JobNotificationAdapter;
import app.ui.binding.CardSliderBinding;
import app.util.ViewFinder;
import app.ui.binding.NoDataBinding;
import app.ui.callback.JobNotificationView;
import app.ui2.AppUtils;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.viewmodel.JobNotificationViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public class JobNotificationFragment extends BaseFragment implements JobNotificationView {

    public CardSliderBinding binding;
    public JobNotificationViewModel jobViewModel;

    public JobNotificationAdapter jobAdapter;
    public String sectionName;
    /**
     * When true, updateJobs treats the adapter's last item as a loading row and removes it before
     * adding results.
     */
    public boolean isLoading = false;
    /**
     * Passed to the adapter and to each fetch; it stays 0 unless set before onViewCreated.
     */
    public int jobType;


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_notification, null, false);
        // missingId follows the view being looked up, so the exception names the first required
        // view that is absent.
        int missingId = R.id.jobs_recycler;
        RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.jobs_recycler);
        if (recycler != null) {
            missingId = R.id.no_data_layout;
            View noDataView = ViewFinder.findChildViewById(view, R.id.no_data_layout);
            if (noDataView != null) {
                NoDataBinding noData = NoDataBinding.bind(noDataView);
                binding = new CardSliderBinding((LinearLayout) view, recycler, noData, 5);
                return binding.getRoot();
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        jobViewModel = new ViewModelProvider(this).get(JobNotificationViewModel.class);
        jobAdapter = new JobNotificationAdapter(jobType, this.getActivity());
        ((RecyclerView) binding.first).setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((RecyclerView) binding.first).setAdapter(jobAdapter);

        ((RecyclerView) binding.first).addOnScrollListener(new PaginationScrollListener(this));

        // The first request asks for page 0 and reports back to updateJobs through this fragment.
        jobViewModel.getJobNotification(jobType, 0, JobNotificationFragment.this);
    }

    public final void updateJobs(List<? extends JobNotification> list) {
        // The no-data layout shows only when this page is empty and the adapter holds nothing, so
        // an empty later page keeps the existing list. The check runs before the loading row is
        // removed, so that row counts as an item here.
        boolean empty = AppUtils.isNullOrEmpty(list) && jobAdapter.getItemCount() == 0;
        ((RecyclerView) binding.first).setVisibility(empty ? View.GONE : View.VISIBLE);
        ((NoDataBinding) binding.second).getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
        ((TextView) ((NoDataBinding) binding.second).messageText).setText(String.format("%s is empty", sectionName));
        if (isLoading) {
            // drop the trailing loading row
            ArrayList items = jobAdapter.items;
            // With 10 jobs plus the loading row (11 items), index 10 is removed and
            // notifyItemRemoved gets the new size 10, which was that row's position.
            items.remove(items.size() - 1);
            jobAdapter.notifyItemRemoved(jobAdapter.items.size());
            isLoading = false;
        }

        if (!AppUtils.isNullOrEmpty(list)) {
            jobAdapter.items.addAll(list);
            jobAdapter.notifyDataSetChanged();
        }
    }
}
