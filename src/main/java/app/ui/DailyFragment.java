/*
 * Loads current-affairs items from the API into a swipe-refreshable RecyclerView, showing a
 * message or no-internet text in place of the list when there is nothing to show. onAttach keeps
 * the context, and onCreateView binds the views by id into a FolderItemBinding, throwing if any is
 * missing. onViewCreated then sets up the list and header, starts the first load and creates the
 * adapter over the shared dailyItems list. loadDailyItems checks connectivity, then enqueues a
 * Retrofit call whose callback fills dailyItems and picks which of the list, message and
 * no-internet views is visible.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CaAdapter2;
import app.api.ApiClient;
import app.callback.ActionDispatcher;
import app.ui.binding.FolderItemBinding;
import app.ui2.AppUtils;

import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.starwebindia.shubhamclassesapp.R;

import app.logging.Logger2;
import app.util.ViewFinder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * The refresh listener is an ActionDispatcher given this fragment and the code 9.
 */
public class DailyFragment extends BaseFragment implements CaAdapter2.CaAdapterListener {
    public ArrayList dailyItems = new ArrayList<>();
    public FolderItemBinding binding;
    public String headerText;

    /**
     * Created in onViewCreated after the first load is enqueued. It is only used inside the
     * asynchronous response callback, which runs after onViewCreated returns, so it is set by
     * then.
     */
    public CaAdapter2 dailyAdapter;
    public androidx.fragment.app.FragmentActivity activity;
    /**
     * Holds the context from onAttach until onDetach, and is null outside that span.
     */
    public Context context3;
    public Resources resources;

    public DailyFragment() {
        this(null);
    }

    public DailyFragment(String headerText) {
        super();
        this.headerText = headerText;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        context3 = context;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The root is later cast to ConstraintLayout, so the layout's
        // root must be one.
        View view = inflater.inflate(R.layout.fragment_blog, null,false);
        // i holds the id being checked, so the exception names the first view that is missing. For
        // example, if daily_rcv is absent, i is R.id.daily_rcv when the throw runs.
        int i = R.id.dailyNoData;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.dailyNoData);
        if (textView != null) {
            i = R.id.dailyNoInternet;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.dailyNoInternet);
            if (textView2 != null) {
                i = R.id.daily_rcv;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.daily_rcv);
                if (recyclerView != null) {
                    i = R.id.dailyRefresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.dailyRefresh);
                    if (swipeRefreshLayout != null) {
                        i = R.id.header;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.header);
                        if (textView3 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            // Arguments go in this order: root, the dailyNoData text, the
                            // dailyNoInternet text, the list, the refresh layout and the header.
                            binding = new FolderItemBinding(constraintLayout, textView, textView2, recyclerView, swipeRefreshLayout, textView3);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }



    @Override
    public void onDetach() {
        // Cleared before the superclass call. Code that runs after detach must not read context3.
        context3 = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Cached here because the response callbacks read resources, not context3.
        resources = context3.getResources();
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));
        // When headerText is null or empty, the header keeps the text from the layout.
        if (!AppUtils.isNullOrEmpty(headerText)) {
            ((TextView) binding.header).setText(headerText);
        }
        // The first load runs on creation, and swipes run it again through the refresh listener.
        loadDailyItems();
        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new ActionDispatcher(this, 9));
        // The adapter is given the list object that loadDailyItems empties and refills on each
        // load, so it always sees the latest items.
        dailyAdapter = new CaAdapter2(context3, dailyItems, getActivity());
        dailyAdapter.listener = this;
    }

    public void loadDailyItems() {
        context3.getSharedPreferences("login-check", 0).edit();
        // Only checks whether an active network exists. "connectivity" is the CONNECTIVITY_SERVICE
        // name.
        if (Boolean.valueOf(((ConnectivityManager) requireActivity().getSystemService("connectivity")).getActiveNetworkInfo() != null).booleanValue()) {
            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(true);
            // Loading state: the spinner and please-wait message are shown, and the list and
            // no-internet text are hidden. In the setVisibility calls, 8 is View.GONE and 0 is
            // View.VISIBLE.
            binding.messageText.setText(resources.getString(R.string.please_wait_));
            ((RecyclerView) binding.recyclerView).setVisibility(8);
            ((TextView) binding.noInternetText).setVisibility(8);
            binding.messageText.setVisibility(0);
            // Emptied on each load, so items from an earlier load never pile up in it.
            dailyItems.clear();
            // The call is asynchronous. Each outcome below sets the visibility of all three views,
            // so no state from an earlier load is left showing.
            ApiClient.getInstance().getApi().getCurrentAffairs("-1").enqueue(new Callback<CaResponse>() {

                @Override
                public void onResponse(Call<CaResponse> call, Response<CaResponse> response) {
                    if (response.isSuccessful()) {
                        // A null data list shows the no-data message. An empty, non-null list
                        // takes this branch and shows an empty list.
                        if (response.body().getData() != null) {
                            Logger2.log("Hi : " + response.body().getData());
                            for (CaModel item : response.body().getData()) {
                                dailyItems.add(item);
                            }
                            ((RecyclerView) binding.recyclerView).setAdapter(dailyAdapter);
                            dailyAdapter.notifyDataSetChanged();
                            binding.messageText.setVisibility(8);
                            ((TextView) binding.noInternetText).setVisibility(8);
                            ((RecyclerView) binding.recyclerView).setVisibility(0);
                        } else {
                            binding.messageText.setText(resources.getString(R.string.no_data_available));
                            binding.messageText.setVisibility(0);
                            ((TextView) binding.noInternetText).setVisibility(8);
                            ((RecyclerView) binding.recyclerView).setVisibility(8);
                        }
                    } else if (401 == response.code()) {
                        // On HTTP 401 the visible views are left as they are. A helper is called
                        // with the session-timeout string, then onSessionExpired.
                        android.support.v4.media.c_2.p(activity, R.string.session_timeout, activity, 0);
                        onSessionExpired();
                    } else {
                        // Any other unsuccessful HTTP code shows the no-response message.
                        binding.messageText.setText(resources.getString(R.string.no_response_from_server));
                        binding.messageText.setVisibility(0);
                        ((TextView) binding.noInternetText).setVisibility(8);
                        ((RecyclerView) binding.recyclerView).setVisibility(8);
                    }
                    ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                }

                @Override
                public void onFailure(Call<CaResponse> call, Throwable t) {
                    ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                    // Reached when no HTTP response arrives at all, as opposed to an error code.
                    binding.messageText.setText(resources.getString(R.string.server_not_responding));
                    binding.messageText.setVisibility(0);
                    ((TextView) binding.noInternetText).setVisibility(8);
                    ((RecyclerView) binding.recyclerView).setVisibility(8);
                }
            });
        } else {
            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
            ((TextView) binding.noInternetText).setText(resources.getString(R.string.no_internet_));
            // No request is sent here, so dailyItems keeps the items from the last load while the
            // list is hidden.
            binding.messageText.setVisibility(8);
            ((TextView) binding.noInternetText).setVisibility(0);
            ((RecyclerView) binding.recyclerView).setVisibility(8);
        }
    }

}
