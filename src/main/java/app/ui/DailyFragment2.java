/*
 * Loads current-affairs items through the Retrofit API, keeps only those of type 1 and lists them
 * with a CaAdapter, showing please-wait, no-internet, no-data or server messages in their place.
 * loadDailyItems runs from onViewCreated and from the swipe-refresh listener. Its callback fills
 * caList, builds the adapter and gives it this fragment as the click listener, so taps reach
 * onCaClicked. onCaClicked opens PDF links in PdfViewerActivity and any other link in a
 * WebViewFragment. onViewCreated must set every view and res before loadDailyItems runs, because
 * the request and its callback both read them.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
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
import app.callback.ActionDispatcher;
import app.navigation.FragmentNavigator;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

public class DailyFragment2 extends BaseCourseFragment implements CaAdapter.CaClickListener {
    public RecyclerView dailyRecycler;

    public TextView noInternetText;

    public TextView noDataText;

    public SwipeRefreshLayout refreshLayout;

    public FragmentActivity hostActivity;

    public Resources res;

    public ArrayList caList;

    public DailyFragment2 listener;

    public static final int DEFAULT_STATE = 0;

    public CaAdapter caAdapter;

    /**
     * Any active network counts as online; the check does not test whether that network can reach
     * the server.
     */
    public final void loadDailyItems() {
        if (Boolean.valueOf(((ConnectivityManager) this.hostActivity.getSystemService("connectivity")).getActiveNetworkInfo() != null).booleanValue()) {
            this.refreshLayout.setRefreshing(true);
            this.noDataText.setText(this.res.getString(R.string.please_wait_));
            this.dailyRecycler.setVisibility(8);
            this.noInternetText.setVisibility(8);
            this.noDataText.setVisibility(0);
            // caList is replaced before each request, so a refresh never appends to the items of
            // the previous load.
            this.caList = new ArrayList();
            Call<CaResponse> call = ApiClient.getInstance().getApi().getCurrentAffairs("-1");
            Callback<CaResponse> apiCallback = new Callback<CaResponse>() {
                @Override
                public final void onFailure(Call<CaResponse> apiCall, Throwable th) {
                    DailyFragment2.this.refreshLayout.setRefreshing(false);
                    DailyFragment2 dailyFragment2 = DailyFragment2.this;
                    dailyFragment2.noDataText.setText(dailyFragment2.res.getString(R.string.server_not_responding));
                    DailyFragment2.this.noDataText.setVisibility(0);
                    DailyFragment2.this.noInternetText.setVisibility(8);
                    DailyFragment2.this.dailyRecycler.setVisibility(8);
                }

                @Override
                public final void onResponse(Call<CaResponse> apiCall, Response<CaResponse> apiResponse) {
                    // A successful body with data is filtered and shown, a successful body without
                    // data shows no-data, a 401 leads to onSessionExpired, and any other code
                    // shows the no-response text; every branch reaches the spinner reset at the
                    // end.
                    if (apiResponse.isSuccessful()) {
                        if (apiResponse.body().getData() != null) {
                            for (CaModel caModel : apiResponse.body().getData()) {
                                // Type is a numeric string compared to 1, so a non-numeric value
                                // throws NumberFormatException inside the callback. For example,
                                // types "1", "2", "1" keep the first and third items.
                                if (Integer.parseInt(caModel.getType()) == 1) {
                                    DailyFragment2.this.caList.add(caModel);
                                }
                            }
                            // A list left empty by the filter is treated the same as missing data.
                            if (AppUtils.isNullOrEmpty(DailyFragment2.this.caList)) {
                                DailyFragment2.showNoData(DailyFragment2.this);
                            } else {
                                DailyFragment2 dailyFragment2 = DailyFragment2.this;
                                dailyFragment2.caAdapter = new CaAdapter(dailyFragment2.hostActivity, dailyFragment2.caList, "Daily", dailyFragment2.getActivity());
                                DailyFragment2 dailyFragment22 = DailyFragment2.this;
                                dailyFragment22.dailyRecycler.setAdapter(dailyFragment22.caAdapter);
                                DailyFragment2.this.caAdapter.notifyDataSetChanged();
                                DailyFragment2.this.noDataText.setVisibility(8);
                                DailyFragment2.this.noInternetText.setVisibility(8);
                                DailyFragment2.this.dailyRecycler.setVisibility(0);
                                DailyFragment2 dailyFragment23 = DailyFragment2.this;
                                // listener is this fragment, set in onViewCreated, so clicks on
                                // the new adapter's items go to onCaClicked.
                                dailyFragment23.caAdapter.clickListener = dailyFragment23.listener;
                            }
                        } else {
                            DailyFragment2.showNoData(DailyFragment2.this);
                        }
                    } else if (401 == apiResponse.code()) {
                        android.support.v4.media.c_2.p(DailyFragment2.this.hostActivity, R.string.session_timeout, DailyFragment2.this.hostActivity, 0);
                        DailyFragment2.this.onSessionExpired();
                    } else {
                        DailyFragment2 dailyFragment24 = DailyFragment2.this;
                        dailyFragment24.noDataText.setText(dailyFragment24.res.getString(R.string.no_response_from_server));
                        DailyFragment2.this.noDataText.setVisibility(0);
                        DailyFragment2.this.noInternetText.setVisibility(8);
                        DailyFragment2.this.dailyRecycler.setVisibility(8);
                    }
                    // showNoData does not touch the spinner, so this reset is what stops it on the
                    // empty and missing-data paths.
                    DailyFragment2.this.refreshLayout.setRefreshing(false);
                }
            };
            call.enqueue(apiCallback);
            return;
        }
        this.refreshLayout.setRefreshing(false);
        this.noInternetText.setText(this.res.getString(R.string.no_internet_));
        this.noDataText.setVisibility(8);
        this.noInternetText.setVisibility(0);
        this.dailyRecycler.setVisibility(8);
    }

    /**
     * Static, with the fragment passed in explicitly, so the anonymous response callback can call
     * it.
     */
    public static void showNoData(DailyFragment2 dailyFragment2) {
        dailyFragment2.noDataText.setText(dailyFragment2.res.getString(R.string.no_data_available));
        dailyFragment2.noDataText.setVisibility(0);
        dailyFragment2.noInternetText.setVisibility(8);
        dailyFragment2.dailyRecycler.setVisibility(8);
    }

    @Override
    public final void onCaClicked(CaModel caModel) {
        // The suffix test is case-sensitive: "notes.pdf" opens the PDF viewer, while "notes.PDF"
        // or a link with a query after ".pdf" goes to the web view.
        if (caModel.getPdfLink().endsWith(".pdf")) {
            Intent intent = new Intent(this.hostActivity, PdfViewerActivity.class);
            intent.putExtra("url", caModel.getPdfLink());
            intent.putExtra("title", caModel.getTitle());
            intent.putExtra("save_flag", "1");
            startActivity(intent);
            return;
        }
        // Non-PDF links open in a WebViewFragment placed in the host activity's coordinator
        // container under the tag WebViewFragment.
        FragmentNavigator.showFragment(this.hostActivity, com.karumi.dexter.R.id.coordinator, WebViewFragment.newInstance(caModel.getPdfLink()), "WebViewFragment");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_daily, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.hostActivity = getActivity();
        // listener holds this fragment so the response callback can give it to the adapter as its
        // click listener.
        this.listener = this;
        this.res = this.hostActivity.getResources();
        this.dailyRecycler = (RecyclerView) view.findViewById(R.id.daily_rcv);
        this.dailyRecycler.setHasFixedSize(true);
        this.noInternetText = (TextView) view.findViewById(R.id.dailyNoInternet);
        this.noDataText = (TextView) view.findViewById(R.id.dailyNoData);
        this.dailyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.dailyRefresh);
        loadDailyItems();
        // The refresh listener is installed only after the first load has started.
        this.refreshLayout.setOnRefreshListener(new ActionDispatcher(this, 13));
    }
}
