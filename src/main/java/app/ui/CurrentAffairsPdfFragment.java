/*
 * Lists study materials of one type fetched from the server, and pull-to-refresh reloads them.
 * Each load goes through fetchEbooks, which checks connectivity, switches the screen to a waiting
 * message and enqueues a Retrofit request. The request's callback later swaps in a new adapter or
 * a message. The list, the no-data text, the no-internet text and the empty-items layout share the
 * screen, and the outcome of a load decides which of them are visible. The refresh spinner is
 * turned on when a request starts and turned off on each path that follows.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyListAdapter2;
import app.api.ApiClient;
import app.ui2.AppUtils;

import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.StudyModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentAffairsPdfFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public TextView noDataText, noInternetText;
    public StudyListAdapter2 adapter;

    /**
     * Replaced by each successful response; a fresh adapter is built around the new list rather
     * than updating the old one.
     */
    public List<StudyModel> studies;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noItemLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_affairs_pdf, container, false);
    }

    public static final int REQUEST_CODE = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.eBook_rcv);
        recyclerView.setHasFixedSize(true);

        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeRefresh = view.findViewById(R.id.ebookRefresh);

        noItemLayout=view.findViewById(R.id.no_item_layout);

        // Hidden once here; the response handler shows it when the server returns an empty list.
        noItemLayout.setVisibility(View.GONE);

        // Loads once on creation and again on each swipe; a swipe while a request is still in
        // flight enqueues a second request.
        fetchEbooks();
        swipeRefresh.setOnRefreshListener(() -> fetchEbooks());
    }

    public void fetchEbooks() {
        // When offline no request is sent: the else branch stops the spinner and shows only the
        // no-internet text.
        if (AppUtils.isOnline(getContext())) {
            swipeRefresh.setRefreshing(true);
            noDataText.setText(getContext().getResources().getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);


            HashMap<String, String> map = new HashMap<>();
            // Both parameters are sent as text, so start goes out as "-1" and type as "10".
            map.put("start", String.valueOf(-1));
            map.put("type", String.valueOf(10));

            ApiClient.getInstance().getApi().getStudyMaterialsByType(map).enqueue(new Callback<MaterialResponse>() {
                @Override
                public void onFailure(Call<MaterialResponse> call, Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    // The callback can arrive after the fragment has left its host, so the context
                    // is checked before string resources are read.
                    if (noDataText != null) {

                        if (getContext() != null) {
                            noDataText.setText(getContext().getResources().getString(R.string.server_not_responding));
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                    if (response.isSuccessful()) {

                        // Only the data list is null-checked here; a null list, when a context is
                        // available, shows the no-data message instead.
                        if (response.body().getData() != null) {
                            studies = response.body().getData();

                            adapter = new StudyListAdapter2(getActivity(), studies, false);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            noDataText.setVisibility(View.GONE);
                            noInternetText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            // An empty list still makes the list view visible and also shows the
                            // empty-items layout.
                            if(studies.isEmpty()){
                                noItemLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (getContext() != null) {
                            noDataText.setText(getContext().getResources().getString(R.string.no_data_available));
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // A 401 reply leaves the message views as they were and only calls
                        // hideProgress; any other error code shows the no-response message.
                        if (401 == response.code())
                            hideProgress();
                        else if (getContext() != null) {
                            noDataText.setText(getContext().getResources().getString(R.string.no_response_from_server));
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    // Runs after every branch of onResponse, so the spinner stops whether data, a
                    // message or nothing was shown.
                    swipeRefresh.setRefreshing(false);
                }
            });
        } else {
            swipeRefresh.setRefreshing(false);
            noInternetText.setText(getContext().getResources().getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


}
