/*
 * Shows a filtered, swipe-refreshable list of test series and opens a payment dialog when one is
 * chosen. onViewCreated first renders the list cached in the TestSeriesViewModel, then fetches it
 * again with this fragment as the callback. Results arrive in showTestSeriesList or
 * onPaidCoursesEmpty, and each of these shows exactly one of three views: the list, the empty
 * layout or the no-network layout. Choosing an item builds a new payment dialog and keeps its
 * binding, and onDiscountLoaded later applies a coupon to that binding.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TestSeriesAdapter;
import app.billing.BillingController;
import app.listeners.PaymentActivity;
import app.logging.Logger2;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.FeedbackView;
import app.ui.callback.PaymentResultView;
import app.ui.callback.QuizSeriesView;
import app.ui.callback.ReloadableView;

import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesFragment2 extends BaseFragment implements QuizSeriesView, TestSeriesAdapter.TestSeriesClickListener, PaymentResultView, ReloadableView {

    /**
     * Set in onViewCreated and passed as the callback for fetches and for the adapter.
     */
    public TestSeriesFragment2 self;
    public TestSeriesViewModel viewModel;
    public RecyclerView testSeriesList;
    public LinearLayout noNetworkLayout;
    public LinearLayout noTestSeriesLayout;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Replaced on every item selection, so onDiscountLoaded always works on the most recently
     * opened dialog.
     */
    public PaymentDialogBinding itemBinding;

    public TestSeriesFragment2() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_test_series, container, false);
    }

    public BillingController billingController;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.self = this;
        testSeriesList = view.findViewById(R.id.test_series_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        noTestSeriesLayout = view.findViewById(R.id.no_test_series_layout);
        swipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The host activity must implement PaymentActivity, or this cast throws.
        billingController = new BillingController((PaymentActivity) requireActivity(), this);
        // The cached list is shown at once so the screen is not blank while the fetch runs.
        showTestSeriesList(viewModel.getAllTestSeries());
        viewModel.fetchAllTestSeries(self);
        swipeRefresh.setOnRefreshListener(() -> viewModel.fetchAllTestSeries(self));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.log("onResume");
        // Each resume rebuilds the adapter from the ViewModel's cached list.
        showTestSeriesList(viewModel.getAllTestSeries());
    }


    @Override
    public void showTestSeriesList(List<TestSeriesModel> testSeriesModelList) {
        Logger2.log("setTestSeries");
        if (testSeriesModelList.size() == 0) {
            swipeRefresh.setRefreshing(false);
            noTestSeriesLayout.setVisibility(View.VISIBLE);
            testSeriesList.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            testSeriesList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noTestSeriesLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            ArrayList<TestSeriesModel> filteredList = new ArrayList<>();
            // Only series with ids 18, 19 or 20 that hold at least one test or PDF are listed
            for (TestSeriesModel model : testSeriesModelList) {
                // Ids are compared as strings; for example, "18" with totalTestTitle "0" and
                // totaltestpdf "2" gives a value of 2 and is listed, "19" with both counts null
                // gives 0 and is dropped, and "21" is always dropped.
                if (model.getId().equals("18") || model.getId().equals("19") || model.getId().equals("20")) {
                    int value = 0;
                    if (model.getTotalTestTitle() != null) {
                        // Both counts must be numeric strings, because Integer.parseInt throws
                        // NumberFormatException on anything else.
                        value += Integer.parseInt(model.getTotalTestTitle());
                    }
                    if (model.getTotaltestpdf() != null) {
                        value += Integer.parseInt(model.getTotaltestpdf());
                    }

                    if (value > 0) {
                        filteredList.add(model);
                    }
                }
            }
            // The host activity must implement FeedbackView; this fragment serves as both click
            // listener and callback.
            TestSeriesAdapter adapter = new TestSeriesAdapter(this, (FeedbackView) getActivity(), self, null, filteredList);
            testSeriesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            testSeriesList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPaidCoursesEmpty() {
        Logger2.log("setLayoutForNoConnection");
        // Stopping the refresh indicator here ends a swipe refresh that failed.
        swipeRefresh.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);
        noTestSeriesLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void reloadContent() {
        retryLoadingContent();
    }

    @Override
    public void onQuizSeriesList(QuizTestSeriesDataModel obj) {
    }

    @Override
    public void showQuizSeriesList(List<QuizTestSeriesDataModel> quizSeriesList) {
    }

    @Override
    public void showTestSeries(TestSeriesModel testSeries) {
        // The chosen series is stored in the ViewModel with solutions set to visible.
        viewModel.setSelectedTestSeries(testSeries);
        viewModel.setHideSolution(false);
    }

    @Override
    public void onQuizSeriesError() {
        viewModel.setMyTestSeries(false);
    }

    @Override
    public void showError3(String errorMsg) {
        // context can be null once the fragment is detached, so the toast is skipped in that case.
        if (context != null)
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast3(String msg) {
        if (context != null)
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDiscountLoaded(DiscountModel discountModel) {
        // Applies the discount to the binding of the last dialog opened in onItemSelected.
        showProgress();
        applyCoupon(itemBinding, discountModel);
    }

    @Override
    public void onItemSelected(TestSeriesModel item) {
        // A new dialog and binding are created on each selection, using the billingController made
        // in onViewCreated.
        androidx.fragment.app.d0_2 dialog = new androidx.fragment.app.d0_2(context, billingController, helper);
        itemBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        // The host activity must be a TestSeriesActivity for this cast to succeed.
        dialog.u(itemBinding, item, paymentViewModel, this, (TestSeriesActivity) getActivity(), bharatXViewModel, this);
    }

    @Override
    public void retryLoading() {
        // Only the progress indicator is shown here; no fetch is started.
        showProgress();
    }
}
