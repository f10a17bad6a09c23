/*
 * Lists quiz test series in a titled, swipe-refreshable recycler and opens a bottom-sheet payment
 * dialog for a chosen series. onCreateView inflates the layout and builds a CourseCategoryBinding,
 * failing fast with the name of the first missing child view. onViewCreated then sets the title,
 * gets the view model and billing controller, attaches one TestSeriesAdapter3 and starts
 * fetchQuizTestSeries with this fragment as callback. showQuizSeriesList filters the results into
 * that same adapter, and onPaidCoursesEmpty swaps in the no-network layout. showPurchaseSheet
 * saves a marketing notification, resets any discount, then fills and shows the payment sheet,
 * keeping its binding so showDiscount can apply a coupon to it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.adapter.StudyItemClickListener;
import app.adapter.TestSeriesAdapter3;
import app.billing.BillingController;
import app.billing.CouponApplyClickListener;
import app.billing.NotificationScheduler;
import app.billing.TestSeriesPaymentClickListener;
import app.ui.callback.FeedbackView;
import app.ui.callback.PaymentResultView;
import app.ui.callback.QuizSeriesView;
import callbacks.TestSeriesActionView;
import app.ui.binding.CourseCategoryBinding;
import app.ui.binding.PaymentDialogBinding;
import app.callback.ActionDispatcher2;
import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class QuizTestSeriesFragment extends BaseCourseFragment implements QuizSeriesView, TestSeriesAdapter3.TestSeriesListener, PaymentResultView, TestSeriesActionView {
    public static final int DEFAULT_POSITION = 0;
    public BillingController helper3;
    /**
     * Set by the one-argument constructor; when it is null or empty, the heading falls back to
     * "Free Weekly Tests".
     */
    public String title;
    public CourseCategoryBinding binding;
    public TestSeriesAdapter3 adapter;
    public TestSeriesViewModel viewModel;
    /**
     * Binding of the last sheet opened by showPurchaseSheet; showDiscount needs it, so it is null
     * until a sheet has been shown.
     */
    public PaymentDialogBinding sheetBinding;

    public QuizTestSeriesFragment(String title) {
        super();
        this.title = title;
    }

    public QuizTestSeriesFragment() {
        super();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // binding is non-null here because onCreateView either assigns it or throws, and it always
        // runs before this method.
        super.onViewCreated(view, bundle);
        ((TextView)this.binding.titleView).setText(AppUtils.isNullOrEmpty(this.title) ? "Free Weekly Tests" : this.title);
        this.viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        this.helper3 = new BillingController((PaymentActivity) this.requireActivity(), this);
        // This fragment serves as listener, result view and action view for the adapter. The host
        // activity must implement FeedbackView, or the cast throws.
        this.adapter = new TestSeriesAdapter3(this, this, (FeedbackView) this.getActivity(), this);
        ((RecyclerView)this.binding.recycler).setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        ((RecyclerView)this.binding.recycler).setAdapter(this.adapter);
        // The fetch receives this fragment, whose callback methods below render the list or the
        // no-network state.
        this.viewModel.fetchQuizTestSeries(this);
        ((SwipeRefreshLayout)this.binding.refresher).setOnRefreshListener(new ActionDispatcher2(this, 26));
    }

    @Override
    public void refresh() {
        this.onRetry();
    }

    @Override
    public void onQuizSeriesError() {
        // Passes false where MyTestSeriesFragment passes true to the same setter.
        this.viewModel.setMyTestSeries(false);
    }

    @Override
    public void showQuizSeries(QuizTestSeriesDataModel model) {
        // Clears the hide-solution flag before selecting, matching showTestSeries in
        // MyTestSeriesFragment.
        this.viewModel.setHideSolution(false);
        this.viewModel.setSelectedQuizTestSeries(model);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showTestSeries(TestSeriesModel model) {
    }

    @Override
    public void showTestSeriesList(List<TestSeriesModel> list) {
    }

    @Override
    public void onPaidCoursesEmpty() {
        ((SwipeRefreshLayout)this.binding.refresher).setRefreshing(false);
        ((RecyclerView)this.binding.recycler).setVisibility(8);
        ((LinearLayout)this.binding.noNetworkLayout).setVisibility(0);
    }

    @Override
    public void showQuizSeriesList(List<QuizTestSeriesDataModel> quizSeries) {
        ((RecyclerView)this.binding.recycler).setVisibility(0);
        ((LinearLayout)this.binding.noNetworkLayout).setVisibility(8);
        ((SwipeRefreshLayout)this.binding.refresher).setRefreshing(false);
        // The filter keeps every series whose total is zero or more, so "0" stays and only
        // negative values such as "-1" are dropped. A null or non-numeric total makes parseInt
        // throw NumberFormatException.
        ArrayList<QuizTestSeriesDataModel> list = new ArrayList<>();
        for(QuizTestSeriesDataModel model : quizSeries) {
            if(Integer.parseInt(model.getTotaltesttitle()) >= 0) {
                list.add(model);
            }
        }

        // The existing adapter is reused: its items are replaced and then refreshed, so no new
        // adapter is attached.
        TestSeriesAdapter3 adapter = this.adapter;
        adapter.items = list;
        adapter.refreshItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflating with a null parent leaves the root's layout_ attributes unresolved against any
        // container.
        View view = inflater.inflate(R.layout.fragment_quiz_test_series_layout, null, false);
        // id always holds the view being looked up, so the exception names the first missing one.
        // For example, if the recycler is absent, id is quizTestSeriesRecycler when the lookup
        // fails.
        int id = R.id.no_network_layout;
        LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
        if (noNetworkLayout != null) {
            id = R.id.quizTestSeriesRecycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.quizTestSeriesRecycler);
            if (recycler != null) {
                id = R.id.quizTestSeriesRefresher;
                SwipeRefreshLayout refresher = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.quizTestSeriesRefresher);
                if (refresher != null) {
                    // The title view's id resolves through the razorpay library's R class, the
                    // same id StudyMyCourseFragment uses.
                    id = com.razorpay.R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                    if (titleView != null) {
                        // The inflated root must be a RelativeLayout for this cast to succeed.
                        return (this.binding = new CourseCategoryBinding((RelativeLayout) view, noNetworkLayout, recycler, refresher, titleView, 6)).getRoot();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void showMessage(String message) {
        // Skips the toast when the context is null; 0 is Toast.LENGTH_SHORT.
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
        // Delegates to showProgress, as MyTestSeriesFragment does.
        this.showProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void showPurchaseSheet(QuizTestSeriesDataModel model) {
        // The helper is given the context and both billing helpers; its field b is read back as
        // the Context for the notification scheduler and the dialog.
        androidx.fragment.app.d0_2 purchaseHelper = new androidx.fragment.app.d0_2(this.context, this.helper3, this.helper);
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(this.getLayoutInflater());
        this.sheetBinding = binding;
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        // Throws ClassCastException unless the host activity is a QuizTestSeriesActivity.
        QuizTestSeriesActivity activity = (QuizTestSeriesActivity) this.getActivity();
        BharatXViewModel bharatXViewModel = this.bharatXViewModel;
        // These checks throw at once if the model or either view model is null, before anything is
        // saved or shown.
        Intrinsics.checkNotNullParameter(model, "testSeriesModel");
        Intrinsics.checkNotNullParameter(paymentViewModel, "paymentViewModel");
        Intrinsics.checkNotNullParameter(bharatXViewModel, "bharatXViewModel");
        Context helperContext = (Context) purchaseHelper.b;
        NotificationScheduler notificationScheduler = new NotificationScheduler(helperContext);
        String title = model.getTitle();
        // Title, id and logo must all be non-null, or the checks throw before the notification is
        // saved.
        Intrinsics.checkNotNullExpressionValue(title, "testSeriesModel.title");
        String id = model.getId();
        Intrinsics.checkNotNullExpressionValue(id, "testSeriesModel.id");
        String logo = model.getLogo();
        Intrinsics.checkNotNullExpressionValue(logo, "testSeriesModel.logo");
        PurchaseType type = PurchaseType.TestSeries;
        long triggerTime = notificationScheduler.addIntervalMillis(0L);
        // The notification is saved before the sheet is built, so it is recorded even if the user
        // then closes the sheet without paying.
        notificationScheduler.saveMarketingNotification(new MarketingNotification(title, id, logo, type, triggerTime, 0, false));
        // Clears any discount left from an earlier sheet before this one is filled.
        paymentViewModel.resetDiscountModel();
        Context dialogContext = (Context) purchaseHelper.b;
        BottomSheetDialog dialog = new BottomSheetDialog(dialogContext);
        dialog.setContentView(binding.rootLayout);
        String priceKicker = model.getPriceKicker();
        String priceWithoutGst = model.getPriceWithoutGst();
        String detailsLogo = model.getLogo();
        Intrinsics.checkNotNullExpressionValue(detailsLogo, "testSeriesModel.logo");
        // Price kicker and price without GST may be null here, since only the logo is checked.
        PaymentDetailsModel details = new PaymentDetailsModel(priceKicker, priceWithoutGst, detailsLogo);
        String detailsTitle = model.getTitle();
        String offerPrice = model.getOfferPrice();
        Intrinsics.checkNotNullExpressionValue(offerPrice, "testSeriesModel.offerPrice");
        // The offer price must parse as a double; for example, "499" becomes 499.0, while null is
        // rejected by the check above and non-numeric text throws NumberFormatException.
        AppUtils.bindPaymentDetails(binding, details, detailsTitle, Double.parseDouble(offerPrice));
        // The coupon button is shown only when the payment view model has discounts enabled.
        if(paymentViewModel.isDiscountEnabled()) {
            binding.applyCoupon.setVisibility(0);
        }
        else {
            binding.applyCoupon.setVisibility(8);
        }

        binding.applyCoupon.setOnClickListener(new ClickDispatcher(binding, 10));
        // The submit listener receives this fragment as its result view, along with the helper,
        // view model and model.
        binding.submitCoupon.setOnClickListener(new CouponApplyClickListener(binding, purchaseHelper, paymentViewModel, this, model));
        binding.razorpayLayout.setOnClickListener(new StudyItemClickListener(dialog, activity, model, paymentViewModel, 3));
        // The gateway option is always made visible, unlike the installment option below.
        binding.razorpayLayout.setVisibility(0);
        View bharatxLayout = binding.bharatxLayout;
        // A null or empty amount, "-1" and "0" all hide the installment option; for example,
        // "1500" shows it.
        String installmentAmount = model.getInstallmentAmount();
        // installments are offered only when an amount is set
        bharatxLayout.setVisibility(!AppUtils.isNullOrEmpty(installmentAmount) && !Intrinsics.areEqual(installmentAmount, "-1")
                && !Intrinsics.areEqual(installmentAmount, "0") ? 0 : 8);
        binding.bharatxLayout.setOnClickListener(new TestSeriesPaymentClickListener(dialog, bharatXViewModel, this, model, binding, 1));
        if(!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void showDiscount(DiscountModel model) {
        this.showProgress();
        this.applyCoupon(this.sheetBinding, model);
    }
}
