/*
 * Shows a paged, pull-to-refresh list of live classes for the class name passed in the fragment
 * arguments, switching between a list panel and other panels depending on the result. onCreateView
 * inflates the layout, checks that every required view exists and stores them in binding.
 * onViewCreated reads the name, gets the view model, and then either shows the cached entries or
 * asks the view model to fetch from offset 0, handing it this fragment. The LiveClassView
 * callbacks update the panels and clear pageLoading, which the scroll listener sets so that only
 * one page fetch is pending at a time.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.LiveClassAdapter3;
import app.callback.AudioResultCallback;
import app.ui.binding.ScreenComponentProvider;
import app.ui.callback.LiveClassView;
import app.util.ViewFinder;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;
import java.util.Objects;

@SuppressWarnings("ConstantConditions")
public class LiveClassListFragment extends BaseCourseFragment implements LiveClassView {

    /**
     * Assigned in onCreateView; every callback and onViewCreated dereference it, so none of them
     * may run before the view has been created.
     */
    public ScreenComponentProvider binding;

    public LiveClassAdapter3 liveClassAdapter;
    public NavigationLiveClassViewModel liveClassViewModel;
    public String className;
    public ProgressDialog progressDialog5;
    public LiveClassListFragment liveClassFragment;
    /**
     * Set only in onScrolled when a page fetch starts; cleared by showLiveClasses,
     * onPaidCoursesEmpty and showLiveRefreshing(false), each of which re-allows paging.
     */
    private boolean pageLoading;

    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> danceClassesList) {
        // Cleared before the activity check, so a result that arrives after the fragment is
        // detached still unblocks later page loads.
        pageLoading = false;
        if (getActivity() == null) {
            return;
        }
        ((LinearLayout) binding.listAdapter).setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.refresher).setRefreshing(false);
        // The view model decides whether className has entries; if it has none, the other layout
        // replaces the list even though a list was passed in.
        if (liveClassViewModel.isDanceClassPresent(className)) {
            ((LinearLayout) binding.presenter).setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.viewState).setVisibility(View.GONE);
            // The scroll position is saved before the new adapter is attached and restored
            // afterwards, so loading another page keeps the list where the user left it.
            RecyclerView.LayoutManager listLayout = ((RecyclerView) binding.listView).getLayoutManager();
            Parcelable listState = listLayout != null ? listLayout.onSaveInstanceState() : null;
            // A fresh adapter is built for each result and holds the whole list passed in, rather
            // than appending to the previous adapter.
            liveClassAdapter = new LiveClassAdapter3(danceClassesList, getActivity());
            danceClassesList.size();
            ((RecyclerView) binding.listView).setAdapter(liveClassAdapter);
            if (listState != null) {
                listLayout.onRestoreInstanceState(listState);
            }
            liveClassAdapter.notifyDataSetChanged();
        } else {
            ((RelativeLayout) binding.viewState).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.presenter).setVisibility(View.GONE);
        }
    }

    public static final int defaultIndex = 0;

    @Override
    public void onPaidCoursesEmpty() {
        // An empty result stops the refresh spinner and reverses the panel choice made at the
        // start of showLiveClasses.
        pageLoading = false;
        ((SwipeRefreshLayout) binding.refresher).setRefreshing(false);
        ((LinearLayout) binding.presenter).setVisibility(View.GONE);
        ((LinearLayout) binding.listAdapter).setVisibility(View.VISIBLE);
    }

    @Override
    public void showLiveRefreshing(boolean show) {
        if (show) {
            // A new non-cancelable dialog is created on every show; only the most recent one, held
            // in progressDialog5, is dismissed later.
            progressDialog5 = new ProgressDialog(getActivity());
            progressDialog5.setMessage(getActivity().getResources().getString(R.string.loading));
            progressDialog5.setCancelable(false);
            progressDialog5.show();
        } else {
            // A fetch that ends without delivering data still clears the flag here, so scrolling
            // can trigger the next page.
            pageLoading = false;
            if (progressDialog5 != null)
                progressDialog5.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the root must be a LinearLayout, because it is cast to one when
        // the binding is built.
        View root = getLayoutInflater().inflate(R.layout.fragment_dance_classes, null, false);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // nested checks fall through and i names the missing view.
        int i = R.id.live_class_layout;
        LinearLayout liveClassLayout = ViewFinder.findView(root, R.id.live_class_layout);
        if (liveClassLayout != null) {
            i = R.id.main_title;
            TextView mainTitle = ViewFinder.findView(root, R.id.main_title);
            if (mainTitle != null) {
                i = R.id.no_live_class_layout;
                RelativeLayout noLiveClassLayout = ViewFinder.findView(root, R.id.no_live_class_layout);
                if (noLiveClassLayout != null) {
                    i = R.id.no_live_course_image;
                    ImageView noLiveCourseImage = ViewFinder.findView(root, R.id.no_live_course_image);
                    if (noLiveCourseImage != null) {
                        i = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = ViewFinder.findView(root, R.id.no_network_layout);
                        if (noNetworkLayout != null) {
                            i = R.id.recycler;
                            RecyclerView recycler = ViewFinder.findView(root, R.id.recycler);
                            if (recycler != null) {
                                i = R.id.swipe_refresh;
                                SwipeRefreshLayout swipeRefresh = ViewFinder.findView(root, R.id.swipe_refresh);
                                if (swipeRefresh != null) {
                                    LinearLayout linearLayout = (LinearLayout) root;
                                    binding = new ScreenComponentProvider(linearLayout, linearLayout, liveClassLayout, mainTitle, noLiveClassLayout, noLiveCourseImage, noNetworkLayout, recycler, swipeRefresh);
                                    return linearLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the recycler is absent, i is still R.id.recycler, and the exception
        // message carries that view's resource name.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.liveClassFragment = this;
        // The arguments must contain "className"; without it the trim call below fails.
        this.className = this.getArguments().getString("className");
        ((RecyclerView) binding.listView).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        this.liveClassViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        ((TextView) binding.router).setText(className.trim());
        // The header keeps the original text, while this alias is what all later view model
        // lookups and fetches use.
        if (className.equalsIgnoreCase("Learn With Unique Method")) {
            className = "Unique Method";
        }
        // A non-empty cached list is shown at once without a fetch; otherwise loading starts at
        // offset 0.
        if (liveClassViewModel.getDanceClassesList(className).isEmpty()) {
            liveClassViewModel.fetchDanceLiveClasses(this, 0, className);
        } else {
            showLiveClasses(liveClassViewModel.getDanceClassesList(className));
        }
        ((SwipeRefreshLayout) binding.refresher).setOnRefreshListener(new AudioResultCallback(this, 15));
        ((RecyclerView) binding.listView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int totalItemCount, lastVisible;
                boolean endHasBeenReached;

                totalItemCount = recyclerView.getAdapter().getItemCount();
                if (totalItemCount != 0) {
                    RecyclerView.LayoutManager lM = recyclerView.getLayoutManager();
                    // The result is -1 when no item is fully visible, and the check below treats
                    // that as not yet at the end.
                    lastVisible = ((LinearLayoutManager) Objects.requireNonNull(lM)).findLastCompletelyVisibleItemPosition();
                    // Loads the next page once the last fully visible item is third from the end
                    // or later, e.g. item 17 of 20, so a fast scroll past it still fetches.
                    endHasBeenReached = lastVisible != -1 && lastVisible >= recyclerView.getAdapter().getItemCount() - 3;
                } else {
                    endHasBeenReached = false;
                }
                // The fetch offset is the number of entries already cached, so with 20 entries the
                // next request starts at 20. Setting pageLoading first makes later scroll events
                // do nothing until a callback clears it.
                if (endHasBeenReached && !pageLoading) {
                    pageLoading = true;
                    liveClassViewModel.fetchDanceLiveClasses(liveClassFragment, liveClassViewModel.getDanceClassesList(className).size(), className);
                    liveClassAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }
}
