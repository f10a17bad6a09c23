/*
 * Lists test series and routes a tapped series either to an offline test form or to a payment
 * dialog, then receives the discount and payment callbacks for it. onViewCreated creates the
 * TestSeriesViewModel and BillingController and either loads data when online or shows what the
 * view model already holds; onResume fetches again. The view model answers through
 * showTestSeriesList or onPaidCoursesEmpty. The payment binding inflated on selection is kept so
 * that a later onDiscountApplied can write the coupon result into it.
 */
package app.ui;

import android.content.Intent;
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
import androidx.viewbinding.ViewBindings;

import app.adapter.TestSeriesAdapter;
import app.listeners.PaymentActivity;
import app.billing.BillingController;
import app.ui.binding.MixedViewBinding;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.FeedbackView;
import app.ui.callback.PaymentResultView;
import app.ui.callback.QuizSeriesView;
import app.ui.callback.TestSeriesPaymentView;
import app.ui2.AppUtils;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TestSeriesFragment extends BaseFragment implements QuizSeriesView, TestSeriesAdapter.TestSeriesClickListener, PaymentResultView, TestSeriesPaymentView  {

    /**
     * Set in onItemSelected and read in onDiscountApplied, so a discount result is applied to the
     * dialog of the most recently selected series.
     */
    public PaymentDialogBinding paymentBinding;
    public MixedViewBinding binding;

    public TestSeriesViewModel viewModel;
    public BillingController presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // id tracks the view being looked up so the exception names the first missing child, and
        // inflation uses no parent since the fragment attaches the root itself.
        View view = inflater.inflate(R.layout.fragment_test_series, null, false);
        int id = R.id.browse_test_series;
        TextView browseTestSeries = ViewBindings.findChildViewById(view, id);
        if (browseTestSeries != null) {
            id = R.id.no_network_layout;
            LinearLayout noNetworkLayout = ViewBindings.findChildViewById(view, id);
            if (noNetworkLayout != null) {
                id = R.id.no_test_series_layout;
                LinearLayout noTestSeriesLayout = ViewBindings.findChildViewById(view, id);
                if (noTestSeriesLayout != null) {
                    id = R.id.no_test_series_message;
                    TextView noTestSeriesMessage = ViewBindings.findChildViewById(view, id);
                    if (noTestSeriesMessage != null) {
                        id = R.id.test_series_list;
                        RecyclerView testSeriesList = ViewBindings.findChildViewById(view, id);
                        if (testSeriesList != null) {
                            id = R.id.test_series_swipe_refresh;
                            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
                            if (swipeRefresh != null) {
                                binding = new MixedViewBinding((LinearLayout) view, browseTestSeries, noNetworkLayout,
                                        noTestSeriesLayout, noTestSeriesMessage, testSeriesList, swipeRefresh, 6);
                                return binding.getLinearLayout();
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated always runs before onResume, so viewModel is set here; when online, the
        // first display therefore fetches twice, once there and once here.
        viewModel.fetchAllTestSeries(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // Offline, no progress is shown and only a non-empty list already held by the view model
        // is displayed; otherwise the screen keeps its inflated state.
        if (AppUtils.isNetworkConnected()) {
            showProgress();
            viewModel.fetchAllTestSeries(this);
        } else {
            if (!AppUtils.isListEmpty(viewModel.getAllTestSeries())) showTestSeriesList(viewModel.getAllTestSeries());
        }
        // requireActivity() must be a PaymentActivity or this cast throws ClassCastException.
        presenter = new BillingController((PaymentActivity) requireActivity(), this);
        ((SwipeRefreshLayout) binding.extraView).setOnRefreshListener(new com.amplifyframework.devmenu.h_2(this, 11));
    }
    @Override
    public void showQuizSeriesList(List<QuizTestSeriesDataModel> allQuizTestSeries) {}

    @Override
    public void showQuizSeries(QuizTestSeriesDataModel quizSeries) {}

    @Override
    public void showTestSeriesList(List<TestSeriesModel> allTestSeries) {
        hideProgress();
        // Each branch stops the refresh spinner and leaves exactly one of relativeLayout (no
        // series at all) and contentView visible; onPaidCoursesEmpty shows actionView instead.
        if (allTestSeries.size() == 0){
            ((SwipeRefreshLayout) binding.extraView).setRefreshing(false);
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.contentView.setVisibility(View.GONE);
            binding.actionView.setVisibility(View.GONE);
        } else {
            binding.contentView.setVisibility(View.VISIBLE);
            binding.actionView.setVisibility(View.GONE);
            binding.relativeLayout.setVisibility(View.GONE);
            ((SwipeRefreshLayout) binding.extraView).setRefreshing(false);

            // Only series that contain at least one test or PDF are listed
            List<TestSeriesModel> testSeriesList = new ArrayList<>();
            // The counts arrive as strings: null ones count as 0, and a non-numeric one makes
            // Integer.parseInt throw NumberFormatException. For example "3" tests and a null PDF
            // count give 3 and the series is kept, while "0" and "0" give 0 and it is dropped. If
            // every series is dropped, the list view still shows, but with no rows.
            for (TestSeriesModel model : allTestSeries) {
                int tests = 0;
                if (model.getTotalTestTitle() != null){
                    tests += Integer.parseInt(model.getTotalTestTitle());
                }

                if (model.getTotaltestpdf() != null){
                    tests += Integer.parseInt(model.getTotaltestpdf());
                }

                if (tests > 0) testSeriesList.add(model);
            }

            // This fragment serves as three of the adapter's listeners, and the host activity must
            // implement FeedbackView or the cast throws.
            TestSeriesAdapter adapter = new TestSeriesAdapter(this,
                    (FeedbackView) getActivity(), this, this, testSeriesList);
            ((RecyclerView) binding.contentView).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            ((RecyclerView) binding.contentView).setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTestSeries(TestSeriesModel testSeries) {
        // Stores the chosen series in the view model with its solutions not hidden.
        viewModel.setHideSolution(false);
        viewModel.setSelectedTestSeries(testSeries);
    }

    @Override
    public void onQuizSeriesError() {
        viewModel.setMyTestSeries(false);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showMessage(String message) {
        // When context is null no toast is attempted and the message is dropped.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemSelected(TestSeriesModel testSeries) {
        // Only an offline-test value of exactly "1" opens the offline form; null, empty or any
        // other value goes to the payment dialog.
        if (!AppUtils.isNullOrEmpty(testSeries.getOfflineTest()) && Objects.equals(testSeries.getOfflineTest(), "1")) {
            viewModel.setOfflineTestSeries(testSeries);
            startActivity(new Intent(requireActivity(), OfflineTestFormActivity.class));
        } else {
            // A fresh binding is inflated for every selection and kept in paymentBinding.
            paymentBinding =  PaymentDialogBinding.inflate(getLayoutInflater());
            new androidx.fragment.app.d0_2(context, presenter, paymentDependency)
                    .u(paymentBinding, testSeries, paymentViewModel,this, (TestSeriesActivity) getActivity(), bharatXViewModel, this);
        }
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        hideProgress();
        // Uses the binding of the last selected series; if none has been selected, paymentBinding
        // is still null.
        applyCoupon(paymentBinding, discountModel);
    }

    @Override
    public void onPaidCoursesEmpty() {
        hideProgress();
        ((SwipeRefreshLayout) binding.extraView).setRefreshing(false);
        binding.contentView.setVisibility(View.GONE);
        binding.relativeLayout.setVisibility(View.GONE);
        binding.actionView.setVisibility(View.VISIBLE);
    }
}
