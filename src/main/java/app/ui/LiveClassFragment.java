/*
 * Shows a paged list of live classes that can be refreshed by a swipe. onViewCreated binds the
 * views, shows or hides the title and asks the view model for the first page at offset 0. Once
 * scrolling nears the end, the scroll listener asks for the next page at an offset equal to the
 * view model's list size. The view model answers through showLiveClasses, onPaidCoursesEmpty and
 * showLiveRefreshing. isLoadingMore is shared between the listener and showLiveClasses: it is set
 * when a page is requested and cleared when one is shown, which holds off further requests while
 * one is pending.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.LiveClassAdapter;
import app.ui.callback.LiveClassView;
import app.callback.ActionDispatcher2;
import app.ui2.AppUtils;

import app.logging.Logger2;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class LiveClassFragment extends BaseCourseFragment implements LiveClassView {

    public LiveClassFragment self;
    public NavigationLiveClassViewModel viewModel;
    public String title;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout liveClassLayout;
    public LiveClassAdapter adapter;
    public LinearLayout noNetworkLayout;
    public ProgressDialog loadingDialog;
    public RecyclerView recyclerView;
    public RelativeLayout noLiveClassLayout;
    /**
     * Set by the scroll listener before it fetches, and cleared at the start of showLiveClasses.
     */
    public boolean isLoadingMore = false;

    public TextView titleView;

    /**
     * With no title, onViewCreated hides the title view.
     */
    public LiveClassFragment() {
    }

    public LiveClassFragment(String title) {
        this.title = title;
    }

    /**
     * Whether the list or the empty layout shows is decided by viewModel.isLiveClassPresent(), not
     * by the size of the list passed in.
     */
    @Override
    public final void showLiveClasses(List<NavigationLiveClassDataModel> list) {
        // Cleared before the detached check, so paging can resume even if this callback arrives
        // without an activity.
        isLoadingMore = false;
        // Arrives asynchronously, so it may come after the fragment has left its activity; the
        // views are not touched then.
        if (getActivity() == null)
            return;

        noNetworkLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        if (viewModel.isLiveClassPresent()) {
            liveClassLayout.setVisibility(View.VISIBLE);
            noLiveClassLayout.setVisibility(View.GONE);
            // One adapter over the view model's list, which each page joins, so the list keeps its
            // place when a page arrives.
            if (recyclerView.getAdapter() == null) {
                adapter = new LiveClassAdapter(list, getActivity());
                list.size();
                recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        } else {
            noLiveClassLayout.setVisibility(View.VISIBLE);
            liveClassLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPaidCoursesEmpty() {
        swipeRefreshLayout.setRefreshing(false);
        liveClassLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showLiveRefreshing(boolean z) {
        Logger2.log("loadingData : " + z);
        if (z) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage(getActivity().getResources().getString(R.string.loading));
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        self = this;

        LinearLayout layout = view.findViewById(R.id.layout);
        recyclerView = view.findViewById(R.id.live_class_list);
        liveClassLayout = view.findViewById(R.id.live_class_layout);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        titleView = view.findViewById(com.razorpay.R.id.title);
        noLiveClassLayout = view.findViewById(R.id.no_live_class_layout);
        swipeRefreshLayout = view.findViewById(R.id.live_class_swipe_refresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);

        if (AppUtils.isNullOrEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        // Offset 0 asks for the first page.
        viewModel.fetchNavigationLiveClasses(this, 0);

        swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher2(this, 23));

        // Loads the next page once the list is scrolled near its end.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean endHasBeenReached = false;

                // An empty adapter never triggers paging.
                if (recyclerView.getAdapter().getItemCount() != 0) {

                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // This is -1 when no item is fully visible, which also blocks paging.
                    int lastvisibleitemposition = manager.findLastCompletelyVisibleItemPosition();
                    // Fires once the last visible position is at or past three items before the
                    // end, so a fast fling that skips past that position still triggers a load.
                    if (lastvisibleitemposition != -1 && lastvisibleitemposition >= recyclerView.getAdapter().getItemCount() - 3) {
                        endHasBeenReached = true;
                    }
                }
                if (endHasBeenReached) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        // The offset is the number of items loaded so far. For example, with 20
                        // classes loaded, the next request starts at 20.
                        viewModel.fetchNavigationLiveClasses(self, viewModel.getLiveClassesList().size());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigation_live_class, viewGroup, false);
    }
}
