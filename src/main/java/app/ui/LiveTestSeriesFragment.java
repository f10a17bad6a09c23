/*
 * Lists live test series and opens a payment dialog for the one chosen. The fragment-scoped
 * TestSeriesViewModel holds the list. onViewCreated fetches when AppUtils reports that a refresh
 * is due or when the cached list is empty; otherwise it draws the cache at once. Results arrive
 * through showTestSeriesList or onPaidCoursesEmpty, which switch between the list and the
 * no-network layout. Payment runs through a BillingController built on the host activity. The
 * coupon result returns through onDiscountApplied into the dialog binding created by
 * onItemSelected.
 */
package app.ui;

import android.content.Context;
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

import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.TestSeriesAdapter;
import app.billing.BillingController;
import app.listeners.PaymentActivity;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.FeedbackView;
import app.ui.callback.PaymentResultView;
import app.ui.callback.ProgressView;
import app.ui.callback.QuizSeriesView;
import app.ui2.AppUtils;
import app.logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class LiveTestSeriesFragment extends BaseCourseFragment implements QuizSeriesView, TestSeriesAdapter.TestSeriesClickListener, PaymentResultView, ProgressView {
    public RecyclerView testSeriesList;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout swipeRefresh;
    public PaymentDialogBinding dialogBinding;
    public LiveTestSeriesFragment fragment;
    public BillingController presenter;

    public TestSeriesViewModel testSeriesViewModel;
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_test_series, container, false);
        testSeriesList = view.findViewById(R.id.test_series_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        swipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);
        return view;
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        // The host activity must implement PaymentActivity, or the cast throws.
        presenter = new BillingController((PaymentActivity) requireActivity(), this);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // In the refresh branch only the fetch result is drawn, not the cached list.
        if (AppUtils.isRefreshRequired()) {
            onRetry();
            testSeriesViewModel.fetchLiveTestSeries(fragment);
        } else {
            // With an empty cache a fetch starts, and the current, possibly empty, cache is still
            // drawn right away.
            if (testSeriesViewModel.getLiveTestSeries().isEmpty()) testSeriesViewModel.fetchLiveTestSeries(fragment);
            showTestSeriesList(testSeriesViewModel.getLiveTestSeries());
        }
        swipeRefresh.setOnRefreshListener(new com.amplifyframework.devmenu.h_2(this, 20));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the cache on every resume, so on first display the list is built in both
        // onViewCreated and here.
        showTestSeriesList(testSeriesViewModel.getLiveTestSeries());
    }
    
    @Override
    public void showTestSeriesList(List<TestSeriesModel> testSeriesModels) {
        showProgress();
        testSeriesList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        // Stops the pull-to-refresh spinner once data has arrived.
        swipeRefresh.setRefreshing(false);
        List<TestSeriesModel> testSeriesList2 = new ArrayList<>();
        // Keep only series that contain at least one test or test PDF
        for (TestSeriesModel model : testSeriesModels) {
            // Counts the tests and test PDFs of a series. For example, "3" tests and a null PDF
            // count give 3, so the series is kept; "0" and "0" give 0, so it is dropped. A
            // non-numeric count makes parseInt throw NumberFormatException.
            int count = 0;
            if (model.getTotalTestTitle() != null) count += Integer.parseInt(model.getTotalTestTitle());
            if (model.getTotaltestpdf() != null) count += Integer.parseInt(model.getTotaltestpdf());
            if (count > 0) {
                testSeriesList2.add(model);
            }
        }

        Logger2.log("Size : " + testSeriesList2.size());
        // A new adapter is built over the filtered list on every call.
        RecyclerView.Adapter adapter = new TestSeriesAdapter(this,(FeedbackView) getActivity(), fragment, this, testSeriesList2);
        testSeriesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        testSeriesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPaidCoursesEmpty() {
        showProgress();
        swipeRefresh.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onQuizSeriesError() {
        testSeriesViewModel.setMyTestSeries(false);
    }

    @Override
    public void showTestSeries(@NonNull TestSeriesModel quizTestSeriesModel) {
        // Stores the chosen series and marks its solutions as not hidden.
        testSeriesViewModel.setSelectedTestSeries(quizTestSeriesModel);
        testSeriesViewModel.setHideSolution(false);
    }
    
    @Override
    public void onItemSelected(@Nullable TestSeriesModel testSeriesModel) {
        // The binding is kept in a field so that onDiscountApplied can apply the coupon to the
        // same dialog; it stays null until this method has run.
        androidx.fragment.app.d0_2 order = new androidx.fragment.app.d0_2(context, presenter, helper);
        dialogBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        order.u(dialogBinding, testSeriesModel, paymentViewModel, this, (TestSeriesActivity) getActivity(), bharatXViewModel, this);
    }

    @Override
    public void showQuizSeries(QuizTestSeriesDataModel quizSeriesModel) {
        
    }

    @Override
    public void showQuizSeriesList(List<QuizTestSeriesDataModel> quizSeriesList) {

    }

    @Override
    public void showProgress3() {
        onRetry();
    }

    @Override
    public void hideProgress2() {
        showProgress();
    }

    @Override
    public void showErrorToast(String errorMessage) {
        // No toast once the context is gone.
        if (context != null) Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast2(String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onDiscountApplied(@Nullable DiscountModel discount) {
        showProgress();
        // The discount may be null and is passed on unchanged, together with the binding from the
        // last onItemSelected.
        applyCoupon(dialogBinding, discount);
    }
}
