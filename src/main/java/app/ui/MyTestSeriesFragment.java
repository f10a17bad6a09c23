/*
 * Shows the user's own test series in a swipe-refreshable list and opens a payment sheet for a
 * chosen series. onViewCreated binds the views, builds a BillingController and gets a
 * fragment-scoped TestSeriesViewModel. When online it calls onRetry and fetches; when offline it
 * fetches only if nothing is cached and then renders whatever the view model holds. The fragment
 * passes itself to the fetch, and the interface methods it implements render the outcome:
 * showTestSeriesList fills the list, onPaidCoursesEmpty shows the no-network layout, and
 * showDiscount applies a coupon to the sheet that onItemSelected opened. onResume re-renders from
 * the view model, so it relies on onViewCreated having set viewModel first.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ActionClickListener3;
import app.listeners.PaymentActivity;
import app.adapter.TestSeriesAdapter;
import app.billing.BillingController;
import app.ui.callback.FeedbackView;
import app.ui.callback.PaymentResultView;
import app.ui.callback.QuizSeriesView;
import callbacks.TestSeriesActionView;
import app.ui.binding.PaymentDialogBinding;
import swipe.SwipeRefreshHandler;
import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTestSeriesFragment extends BaseCourseFragment implements QuizSeriesView, TestSeriesAdapter.TestSeriesClickListener, PaymentResultView, TestSeriesActionView {
    /**
     * Set only by the one-argument constructor; a fragment re-created through the no-argument
     * constructor has it null.
     */
    public TestSeriesFragment3 fragment;
    public TextView browseTestSeriesButton;
    /**
     * Binding of the most recent payment sheet, assigned in onItemSelected; showDiscount reads it,
     * so it is null until a series has been selected.
     */
    public PaymentDialogBinding binding;
    public BillingController helper2;
    public LinearLayout noNetworkLayout;
    public LinearLayout noTestSeriesLayout;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView testSeriesList;
    public TestSeriesAdapter adapter;
    /**
     * Self-reference set in onViewCreated before any fetch, then handed to the view model and the
     * adapter as a callback.
     */
    public MyTestSeriesFragment fragment2;
    public TestSeriesViewModel viewModel;

    public MyTestSeriesFragment(TestSeriesFragment3 fragment) {
        this.fragment = fragment;
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay.
     */
    public MyTestSeriesFragment() {
        super();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must be assigned before either fetchMyTestSeries call below, which both pass it.
        this.fragment2 = this;
        this.testSeriesList = view.findViewById(R.id.test_series_list);
        this.noNetworkLayout = view.findViewById(R.id.no_network_layout);
        this.noTestSeriesLayout = view.findViewById(R.id.no_test_series_layout);
        this.browseTestSeriesButton = view.findViewById(R.id.browse_test_series);
        this.refreshLayout = view.findViewById(R.id.test_series_swipe_refresh);
        this.helper2 = new BillingController((PaymentActivity) this.requireActivity(), this);
        // Scoping the provider to this fragment keeps the same view model, and its cached list,
        // across configuration changes.
        TestSeriesViewModel viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        this.viewModel = viewModel;
        if (AppUtils.isOnline()) {
            this.onRetry();
            this.viewModel.fetchMyTestSeries(this.fragment2);
        }
        else {
            // Offline, a fetch is tried only when the cache is empty; the cached list is then
            // rendered even when it is still empty.
            if (this.viewModel.getMyTestSeries().isEmpty()) {
                this.viewModel.fetchMyTestSeries(this.fragment2);
            }
            this.showTestSeriesList(this.viewModel.getMyTestSeries());
        }
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshHandler(this, 24));
        this.browseTestSeriesButton.setOnClickListener(new ActionClickListener3(this, 23));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders the cached list each time the fragment returns to the foreground.
        this.showTestSeriesList(this.viewModel.getMyTestSeries());
    }

    @Override
    public void onQuizSeriesError() {
        // Sets the view model's my-test-series flag to true; QuizTestSeriesFragment passes false
        // to the same setter.
        this.viewModel.setMyTestSeries(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_my_test_series, container, false);
    }

    @Override
    public void refresh() {
        // Same call onViewCreated makes before fetching when online.
        this.onRetry();
    }

    @Override
    public void showQuizSeries(QuizTestSeriesDataModel model) {
    }

    @Override
    public void showQuizSeriesList(List<QuizTestSeriesDataModel> list) {
    }

    @Override
    public void showTestSeries(TestSeriesModel model) {
        // The hide-solution flag is cleared before the series is selected, so the selection is
        // made with solutions visible.
        this.viewModel.setHideSolution(false);
        this.viewModel.setSelectedTestSeries(model);
    }

    @Override
    public void showTestSeriesList(List<TestSeriesModel> testSeries) {
        // Calls showProgress, the same call hideLoading makes. Here and below, 8 is View.GONE and
        // 0 is View.VISIBLE.
        this.showProgress();
        this.noNetworkLayout.setVisibility(8);
        this.refreshLayout.setRefreshing(false);
        // The branch follows the view model's flag, not the passed list: when the flag is false
        // the empty layout shows even if the list has items.
        if(this.viewModel.isMyTestSeriesPresent()) {
            this.testSeriesList.setVisibility(0);
            this.noNetworkLayout.setVisibility(8);
            this.noTestSeriesLayout.setVisibility(8);
            this.refreshLayout.setRefreshing(false);
            ArrayList<TestSeriesModel> list = new ArrayList<>();
            for(TestSeriesModel model : testSeries) {
                // counts both tests and PDFs; only series with content are shown
                int count = model.getTotalTestTitle() == null ? 0 : Integer.parseInt(model.getTotalTestTitle());
                // Both totals are numeric strings and null counts as zero. For example, "3" tests
                // and "2" PDFs give 5 and the series is kept; null tests and "0" PDFs give 0 and
                // it is dropped. A non-numeric string makes parseInt throw NumberFormatException.
                if(model.getTotaltestpdf() != null) {
                    count += Integer.parseInt(model.getTotaltestpdf());
                }
                if(count > 0) {
                    list.add(model);
                }
            }
            // A new adapter is built on every render. The host activity must implement
            // FeedbackView, or the cast throws ClassCastException.
            this.adapter = new TestSeriesAdapter(this, (FeedbackView) this.getActivity(), this.fragment2, this, list);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
            this.testSeriesList.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
            this.testSeriesList.setAdapter(this.adapter);
            this.adapter.notifyDataSetChanged();
        }
        else {
            // The no-network layout was already hidden at the top of the method, so only the empty
            // layout shows.
            this.noTestSeriesLayout.setVisibility(0);
            this.testSeriesList.setVisibility(8);
        }
    }

    @Override
    public void onPaidCoursesEmpty() {
        // Stops the spinner and swaps the list for the no-network layout.
        this.showProgress();
        this.refreshLayout.setRefreshing(false);
        this.testSeriesList.setVisibility(8);
        this.noNetworkLayout.setVisibility(0);
        this.noTestSeriesLayout.setVisibility(8);
    }

    @Override
    public void showMessage(String message) {
        // The context field can be null when the fragment is detached, and the toast is then
        // skipped. A duration of 0 is Toast.LENGTH_SHORT.
        Context context = this.context;
        if(context != null) {
            Toast.makeText(context, message, 0).show();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        Context context = this.context;
        if(context != null) {
            Toast.makeText(context, message, 0).show();
        }
    }

    @Override
    public void hideLoading() {
        this.showProgress();
    }

    @Override
    public void onItemSelected(TestSeriesModel model) {
        // The freshly inflated sheet binding is stored in binding before it is handed over, so a
        // later showDiscount applies the coupon to this same sheet.
        new androidx.fragment.app.d0_2(this.context, this.helper2, this.helper).u(this.binding = PaymentDialogBinding.inflate(this.getLayoutInflater()), model, this.paymentViewModel, this, null, this.bharatXViewModel, this);
    }

    @Override
    public void showDiscount(DiscountModel model) {
        this.showProgress();
        // binding is null if no series has been selected yet.
        this.applyCoupon(this.binding, model);
    }
}
