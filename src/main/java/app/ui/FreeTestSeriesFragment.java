/*
 * Lists free test series in a swipe-refreshable RecyclerView and starts a payment flow when an
 * item is chosen. onViewCreated looks up the views, obtains a fragment-scoped TestSeriesViewModel
 * and a BillingController, then fetches through the view model, passing the fragment as the
 * callback that receives the list, the no-data case and the loading hooks. Each resume redraws
 * from the view model's cached list. Choosing an item inflates a payment dialog binding that is
 * kept so a later coupon result can reopen the payment dialog with the discount.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TestSeriesAdapter;
import app.billing.BillingController;
import app.events.ActionCallback;
import app.listeners.PaymentActivity;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.FeedbackView;
import app.ui.callback.MessageView;
import app.ui.callback.PaymentResultView;
import app.ui.callback.QuizSeriesView;
import app.ui2.AppUtils;

import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public class FreeTestSeriesFragment extends BaseFragment implements QuizSeriesView,
        TestSeriesAdapter.TestSeriesClickListener, PaymentResultView, MessageView {
    public TestSeriesViewModel viewModel;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noNetworkLayout;
    public PaymentDialogBinding binding;
    public BillingController dialogHelper;
    /**
     * Set to this in onViewCreated and handed to the view model and the adapter; it is null before
     * then.
     */
    public FreeTestSeriesFragment self;

    @Override
    public void onResume() {
        super.onResume();
        // On first creation onResume runs after onViewCreated, so the view model and views exist;
        // the cached list is shown even before a fetch returns.
        showTestSeriesList(viewModel.getFreeTestSeries());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free_test_series, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        self = this;

        recyclerView = view.findViewById(R.id.test_series_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        swipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        dialogHelper = new BillingController((PaymentActivity) requireActivity(), this);

        // With a network the spinner is shown and a fresh fetch starts. Offline, a fetch is still
        // tried when the cache is empty, and whatever is cached is shown at once.
        if (AppUtils.isNetworkAvailable()) {
            showProgress();
            viewModel.fetchFreeTestSeries(self);
        } else {
            if (viewModel.getFreeTestSeries().isEmpty()) {
                viewModel.fetchFreeTestSeries(self);
            }
            showTestSeriesList(viewModel.getFreeTestSeries());
        }

        swipeRefresh.setOnRefreshListener(new ActionCallback(this, 16));
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showMessage(String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String error) {
        if (context != null) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void showTestSeries(TestSeriesModel series) {
        // Solutions are made visible again before the series is stored as the selected one.
        viewModel.setHideSolution(false);
        viewModel.setSelectedTestSeries(series);
    }

    @Override
    public void onQuizSeriesSelected(QuizTestSeriesDataModel series) {

    }

    @Override
    public void onItemSelected(TestSeriesModel series) {
        // The new binding is stored in the field before the call so showCouponResult can reuse it.
        // The host is passed as PreviousYearsPaperActivity when it is one, otherwise cast to
        // TestSeriesActivity, which throws for any other host.
        new androidx.fragment.app.d0_2(context, dialogHelper, loginManager).u(
                binding = PaymentDialogBinding.inflate(getLayoutInflater()), series,
                paymentViewModel, this,
                getActivity() instanceof PreviousYearsPaperActivity ? (PreviousYearsPaperActivity) getActivity() : (TestSeriesActivity) getActivity(),
                bharatXViewModel, this);
    }

    @Override
    public void showNoData() {
        // Shows the no-network layout in place of the list and stops both the progress indicator
        // and the refresh spinner.
        hideProgress();
        swipeRefresh.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onQuizSeriesError() {
        viewModel.setMyTestSeries(false);
    }

    @Override
    public void showCouponResult(DiscountModel detail) {
        // Relies on the binding stored by an earlier onItemSelected; before any selection it is
        // null.
        hideProgress();
        showPaymentDialog(binding, detail);
    }

    @Override
    public void showQuizSeriesList(List<QuizTestSeriesDataModel> list) {

    }

    @Override
    public void showTestSeriesList(List<TestSeriesModel> list) {
        hideProgress();
        recyclerView.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // Keeps series whose total test title parses to a non-negative integer: "3" and "0" stay,
        // "-1" is dropped. A null or non-numeric value throws NumberFormatException.
        List<TestSeriesModel> filteredList = new ArrayList<>();
        for (TestSeriesModel series : list) {
            if (Integer.parseInt(series.getTotalTestTitle()) >= 0) {
                filteredList.add(series);
            }
        }
        // The host activity must implement FeedbackView or this cast throws.
        FeedbackView activity = (FeedbackView) getActivity();
        FreeTestSeriesFragment fragment = self;
        RecyclerView.Adapter<TestSeriesAdapter.TestSeriesViewHolder> adapter = new TestSeriesAdapter(
                this, activity, fragment, this, filteredList);
        // A new layout manager and adapter are set on every call, replacing whatever list was
        // shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
