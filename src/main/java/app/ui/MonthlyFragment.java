/*
 * Shows the monthly current-affairs entries in a list and opens an entry when it is tapped.
 * loadMonthly checks for an active network, shows a waiting message and requests all
 * current-affairs items through Retrofit. Its callback keeps only the monthly type, builds a
 * CaAdapter and registers this fragment as its click listener. onCaClicked then opens PDF links in
 * a viewer activity and other links in a web view fragment. The activity, resources and self
 * fields set in onViewCreated are used by loadMonthly and its callback, so loading must wait until
 * the view is created.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CaAdapter;
import app.api.ApiClient;
import app.navigation.FragmentNavigator;
import app.ui2.AppUtils;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthlyFragment extends BaseFragment implements CaAdapter.CaClickListener {

    public static final int DEFAULT_VALUE = 0;
    public FragmentActivity activity;
    /**
     * Rebuilt empty at the start of every online load, so a refresh replaces earlier entries
     * instead of adding to them.
     */
    public ArrayList monthlyList;
    public RecyclerView recyclerView;
    public TextView noDataText, noInternetText;
    public CaAdapter adapter;

    public SwipeRefreshLayout swipeRefresh;
    public Resources resources;
    /**
     * Lets the anonymous Retrofit callback, where this means the callback, pass the fragment to
     * showNoData and to the adapter.
     */
    public MonthlyFragment self;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_monthly, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        self = this;
        // Cached from the activity so the callbacks can read strings without asking for a context
        // again.
        resources = activity.getResources();

        recyclerView = view.findViewById(R.id.monthly_rcv);
        recyclerView.setHasFixedSize(true);

        noInternetText = view.findViewById(R.id.monthlyNoInternet);
        noDataText = view.findViewById(R.id.monthlyNoData);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        swipeRefresh = view.findViewById(R.id.monthlyRefresh);

        loadMonthly();

        swipeRefresh.setOnRefreshListener(() -> loadMonthly());
    }

    public void loadMonthly() {
        ConnectivityManager cm = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Any active network counts as connected; whether the server can be reached is only found
        // out by the request.
        Boolean isConnected = activeNetwork != null;

        if (isConnected) {
            swipeRefresh.setRefreshing(true);
            noDataText.setText(resources.getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);

            monthlyList = new ArrayList<>();


            // The text "-1" is passed as shown, and the monthly filtering happens here on the
            // client.
            ApiClient.getInstance().getApi().getCurrentAffairs("-1").enqueue(new Callback<CaResponse>() {
                @Override
                public void onFailure(Call<CaResponse> call, Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    noDataText.setText(resources.getString(R.string.server_not_responding));
                    noDataText.setVisibility(View.VISIBLE);
                    noInternetText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<CaResponse> call, Response<CaResponse> response) {
                    if (response.isSuccessful()) {

                        if (response.body().getData() != null) {

                            List<CaModel> dataList = response.body().getData();

                            // Only type 2 entries belong to the monthly list
                            for (CaModel caModel : dataList) {
                                // getType() is text and is parsed here, so a non-numeric type
                                // throws NumberFormatException inside the callback. With types
                                // "1", "2", "2" two entries are kept.
                                if (Integer.parseInt(caModel.getType()) == 2) {
                                    monthlyList.add(caModel);
                                }
                            }
                            // Data with no type 2 entries ends in the same no-data message as a
                            // missing data list.
                            if (!AppUtils.isNullOrEmpty(monthlyList)) {
                                adapter = new CaAdapter(activity, monthlyList, "Monthly", activity);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                noDataText.setVisibility(View.GONE);
                                noInternetText.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Set after the adapter is built, so taps on its rows reach
                                // onCaClicked.
                                adapter.clickListener = self;
                            } else {
                                showNoData(self);
                            }
                        } else {
                            showNoData(self);
                        }
                    } else {
                        if (401 == response.code()) {
                            // On a 401 reply a helper is called with the session-timeout string
                            // before hideProgress, and the message views are left as they were.
                            android.support.v4.media.c_2.p(activity,R.string.session_timeout,activity,0);
                            hideProgress();
                        } else {
                            noDataText.setText(resources.getString(R.string.no_response_from_server));
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    swipeRefresh.setRefreshing(false);
                }
            });
        } else {
            swipeRefresh.setRefreshing(false);
            noInternetText.setText(resources.getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Static and given the fragment explicitly, so the callback can call it through self; it shows
     * only the no-data text.
     */
    public static void showNoData(MonthlyFragment fragment) {
        fragment.noDataText.setText(fragment.resources.getString(R.string.no_data_available));
        fragment.noDataText.setVisibility(View.VISIBLE);
        fragment.noInternetText.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onCaClicked(CaModel pdf) {
        // The suffix test is case-sensitive: a link ending in .pdf opens PdfViewerActivity, while
        // one ending in .PDF goes to the web view.
        if (pdf.getPdfLink().endsWith(".pdf")) {
            Intent intent = new Intent(activity, PdfViewerActivity.class);
            intent.putExtra("url", pdf.getPdfLink());
            intent.putExtra("title", pdf.getTitle());
            // Passed as the string "1", not a boolean, under the key save_flag.
            intent.putExtra("save_flag", "1");
            startActivity(intent);
        } else {
            // Non-PDF links open in a WebViewFragment shown in the coordinator container under the
            // tag WebViewFragment.
            FragmentNavigator.showFragment(activity, com.karumi.dexter.R.id.coordinator, WebViewFragment.newInstance(pdf.getPdfLink()), "WebViewFragment");
        }
    }
}
