package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TestTitleAdapter;
import app.callback.ActionDispatcher2;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher5;
import app.ui.binding.EmailWatermarkBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.FeedbackView;
import app.ui.callback.PaymentResultView;
import app.ui.callback.TestPaperView;
import app.ui.callback.TestTitleView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * The tests of the selected test series: its card (logo, title, features, price and the buy
 * bar when not bought), the tests page by page with their attempt, resume and result buttons,
 * the purchase sheet (coupon, Razorpay, BharatX instalments) and share. Opening a test goes
 * through the attempt-count check, the server's finished attempt (its result) and the test's
 * password; the test screen then opens. quizId carries the subject (null for all) and
 * testSeriesId a quiz series passed under TEST_SERIES_ID (-1 for none). The host is a
 * FeedbackView (it starts the purchase).
 */
public class TestTitleFragment2 extends BaseCourseFragment implements TestPaperView, PaymentResultView,
        TestTitleAdapter.TestTitleListener, TestTitleView {

    public static final int NO_FLAG = 0;
    private static final int PAGE_SIZE = 15;

    public ListScreenBinding binding;
    public TestSeriesViewModel testSeriesViewModel;
    public TestTitleAdapter recyclerAdapter;
    public List<TestTitleModel> recyclerList = new ArrayList<>();
    public TestSeriesModel testSeriesModel;
    public PaymentDialogBinding paymentsBinding;
    public BottomSheetDialog paymentSheet;
    public FeedbackView testSeriesListener;
    public TestTitleFragment2 testTitleFragment;
    public TestTitleFragment2 testTitleFragmentListener;
    public android.app.Activity activity;
    public String purchaseStatus;
    public String quizId;
    public int testSeriesId = -1;
    public boolean isSetupPending;
    public boolean resumePending;
    public boolean isReattempt;

    public TestTitleFragment2() {
    }

    /** The tests of one subject of the series (null for all), with the series' purchase status. */
    public TestTitleFragment2(String subjectId, String purchaseStatus) {
        this.quizId = subjectId;
        this.purchaseStatus = purchaseStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.j37_fragment_test_titles, container, false);
        binding = new ListScreenBinding((RelativeLayout) root,
                (LinearLayout) root.findViewById(R.id.j37_titles_buy),
                (TextView) root.findViewById(R.id.j37_titles_feature1),
                (TextView) root.findViewById(R.id.j37_titles_feature2),
                (TextView) root.findViewById(R.id.j37_titles_feature3),
                (FrameLayout) root.findViewById(R.id.j37_titles_frame),
                (LinearLayout) root.findViewById(R.id.j37_titles_buy_bar),
                (TextView) root.findViewById(R.id.j37_titles_name),
                (NestedScrollView) root.findViewById(R.id.j37_titles_scroll),
                (RelativeLayout) root.findViewById(R.id.j37_titles_empty),
                (TextView) root.findViewById(R.id.j37_titles_count),
                (LinearLayout) root.findViewById(R.id.j37_titles_no_network),
                (TextView) root.findViewById(R.id.j37_titles_price),
                (ImageView) root.findViewById(R.id.j37_titles_logo),
                (TextView) root.findViewById(R.id.j37_titles_mrp),
                (ImageButton) root.findViewById(R.id.j37_titles_back),
                (LinearLayout) root.findViewById(R.id.j37_titles_share),
                (TextView) root.findViewById(R.id.j37_titles_extra),
                (SwipeRefreshLayout) root.findViewById(R.id.j37_titles_refresh),
                (RecyclerView) root.findViewById(R.id.j37_titles_list));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();
        testSeriesListener = (FeedbackView) activity;
        testTitleFragment = this;
        testTitleFragmentListener = this;
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // A quiz series handed over once under TEST_SERIES_ID (-1 for none).
        testSeriesId = prefs.getInt("TEST_SERIES_ID", -1);
        prefs.edit().putInt("TEST_SERIES_ID", -1).apply();
        testSeriesViewModel.getSelectedTestSeries(this);
        if (testSeriesModel == null) {
            onTestEmpty();
            return;
        }
        recyclerAdapter = new TestTitleAdapter(activity, this, testSeriesModel, this,
                AppUtils.isStackPurchaseEnabled() ? prefs.getString("STACK_PURCHASE_STATUS", "0") : purchaseStatus);
        RecyclerView list = (RecyclerView) binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(recyclerAdapter);
        showTestContents(testSeriesViewModel.getTestTitles(), new ArrayList<>(), new ArrayList<>());
        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new ActionDispatcher2(this, 24));
        binding.toolbarLayout.setOnClickListener(new TestSeriesClickListener(this, 1));
        binding.actionLayout.setOnClickListener(new PurchaseOrShareClickListener(this, 1));
        ((NestedScrollView) binding.scrollView).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, x, y, oldX, oldY) -> {
                    if (!v.canScrollVertically(1)) {
                        loadNextPage();
                    }
                });
        fetchTitles();
    }

    /** Loads the tests: of the quiz series passed in, else of the selected series (and subject). */
    public void fetchTitles() {
        if (testSeriesId != -1) {
            testSeriesViewModel.fetchQuizTestTitles(this, String.valueOf(testSeriesId), quizId == null ? "-1" : quizId);
        } else {
            int subject = -1;
            try {
                subject = quizId == null ? -1 : Integer.parseInt(quizId);
            } catch (NumberFormatException e) {
                subject = -1;
            }
            testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, subject);
        }
    }

    /** The next page of tests is shown below the loading row (androidx.activity.g_2 case 23). */
    private void loadNextPage() {
        if (isSetupPending || recyclerAdapter == null || recyclerAdapter.getItemCount() >= recyclerList.size()) {
            return;
        }
        isSetupPending = true;
        recyclerAdapter.items.add(null);
        recyclerAdapter.notifyItemInserted(recyclerAdapter.getItemCount() - 1);
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.g_2(this, 23), 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paymentViewModel != null) {
            paymentViewModel.resetDiscountModel();
        }
        if (resumePending && testSeriesModel != null) {
            resumePending = false;
            fetchTitles();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissPaymentSheet();
    }

    public void dismissPaymentSheet() {
        if (paymentSheet != null && paymentSheet.isShowing()) {
            paymentSheet.dismiss();
        }
    }

    /** A copy of the list, so the adapter's changes don't reach the caller's list. */
    public List<TestTitleModel> toTestTitleList(List<TestTitleModel> list) {
        return new ArrayList<>(list);
    }

    /** The purchase sheet of the series: price details, coupon, Razorpay and instalments. */
    public void showPurchaseSheet() {
        AppUtils.sendPurchaseNotification(context, new PurchaseNotificationModel(testSeriesModel.getTitle(), testSeriesModel.getId(),
                testSeriesModel.getLogo(), "", PurchaseType.TestSeries));
        paymentViewModel.resetDiscountModel();
        paymentSheet = new BottomSheetDialog(context);
        paymentsBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        paymentSheet.setContentView(paymentsBinding.rootLayout);
        paymentSheet.setCanceledOnTouchOutside(true);
        if (paymentViewModel.isDiscountEnabled()) {
            paymentsBinding.couponMessage.setText("");
            paymentsBinding.couponText.setText("");
            paymentsBinding.couponMessageLayout.setVisibility(View.GONE);
            paymentsBinding.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            paymentsBinding.applyCoupon.setVisibility(View.GONE);
        }
        paymentsBinding.razorpayLayout.setVisibility(View.VISIBLE);
        String installment = testSeriesModel.getInstallmentAmount();
        paymentsBinding.bharatxLayout.setVisibility(AppUtils.isEmptyString(installment) || "-1".equals(installment) || "0".equals(installment)
                ? View.GONE : View.VISIBLE);
        double price;
        try {
            price = Double.parseDouble(testSeriesModel.getOfferPrice());
        } catch (RuntimeException e) {
            price = 0;
        }
        AppUtils.setupPaymentDetails(paymentsBinding, new PaymentDetailsModel(testSeriesModel.getPriceKicker(),
                testSeriesModel.getPriceWithoutGst(), testSeriesModel.getLogo()), testSeriesModel.getTitle(), price);
        paymentsBinding.applyCoupon.setOnClickListener(new ClickDispatcher5(this, 28));
        paymentsBinding.submitCoupon.setOnClickListener(new TestSeriesClickListener(this, 0));
        paymentsBinding.razorpayLayout.setOnClickListener(new PurchaseOrShareClickListener(this, 0));
        paymentsBinding.bharatxLayout.setOnClickListener(new ActionClickListener3(this, 24));
        if (!paymentSheet.isShowing()) {
            paymentSheet.show();
        }
    }

    /** A test with a password opens only after it is entered. */
    public void promptPasswordThenStart(final TestTitleModel testTitle) {
        if (AppUtils.isEmptyString(testTitle.getPassword())) {
            startTest(testTitle);
            return;
        }
        showProgress();
        final android.widget.EditText input = new android.widget.EditText(context);
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setHint(R.string.j37_password);
        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(testTitle.getTitle())
                .setView(input)
                .setNegativeButton(R.string.j37_cancel, null)
                .setPositiveButton(R.string.j37_start, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String entered = input.getText().toString();
            if (AppUtils.isNullOrEmpty(entered)) {
                android.widget.Toast.makeText(context, R.string.j37_enter_password, android.widget.Toast.LENGTH_SHORT).show();
            } else if (entered.equals(testTitle.getPassword())) {
                dialog.dismiss();
                startTest(testTitle);
            } else {
                android.widget.Toast.makeText(context, R.string.j37_invalid_password, android.widget.Toast.LENGTH_SHORT).show();
            }
        }));
        dialog.show();
    }

    /** Opens the test: a web test in the web screen, else the section choice or the test screen. */
    public void startTest(TestTitleModel testTitle) {
        if (!"DEFAULT".equals(testTitle.getUiType())) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", "https://tests.portal.example/test-attempt?testSeriesId=" + testSeriesModel.getId() + "&testId="
                    + testTitle.getId() + "&uiType=" + testTitle.getUiType() + "&userId=" + LoginSessionPrefs.getInstance().getUserId()
                    + "&token=" + LoginSessionPrefs.getInstance().getToken() + "&baseUrl=https://api.portal.example/");
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", false);
            intent.putExtra("hideToolbar", true);
            intent.putExtra("goBack", true);
            context.startActivity(intent);
            return;
        }
        Intent intent;
        if ("1".equals(testTitle.getShowSectionSelector()) && testSeriesViewModel.getTestMode() == 1) {
            intent = new Intent(context, TestSectionActivity.class);
        } else {
            intent = new Intent(context, TestActivity.class);
            if ("true".equals(requireActivity().getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE).getString("isdeeplink", "false"))) {
                intent.putExtra("isdeeplink", true);
            }
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- TestPaperView

    @Override
    public void setTestLoading(boolean isLoading) {
        if (isLoading) {
            onRetry();
        } else {
            showProgress();
        }
    }

    @Override
    public void showTestContents(List<TestTitleModel> titles, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjectives) {
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        if (AppUtils.isEmptyList(titles) && !"0".equals(testSeriesModel.getIsPaid())) {
            ((View) binding.recyclerView).setVisibility(View.GONE);
            ((View) binding.emptyLayout).setVisibility(View.VISIBLE);
            return;
        }
        ((View) binding.recyclerView).setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.GONE);
        ((View) binding.emptyLayout).setVisibility(View.GONE);
        if (AppUtils.isStackPurchaseEnabled()) {
            binding.listLayout.setVisibility(View.GONE);
        } else {
            int offer = 0;
            try {
                offer = (int) Double.parseDouble(testSeriesModel.getOfferPrice());
            } catch (RuntimeException e) {
                offer = 0;
            }
            binding.listLayout.setVisibility("0".equals(testSeriesModel.getIsPaid()) && offer > 0 ? View.VISIBLE : View.GONE);
        }
        recyclerList = toTestTitleList(titles);
        recyclerAdapter.items.clear();
        if (recyclerList.size() > PAGE_SIZE) {
            recyclerAdapter.addItems(recyclerList.subList(0, PAGE_SIZE));
        } else {
            recyclerAdapter.items = recyclerList;
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTestTitle(TestTitleModel title) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        EmailWatermarkBinding dialogBinding = EmailWatermarkBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.rootView);
        dialogBinding.emailWatermarkView.setOnClickListener(new ActionClickListener(title, this, dialog, 16));
        dialog.show();
    }

    @Override
    public void showTestQuizSeries(QuizTestSeriesDataModel series) {
    }

    @Override
    public void showTestSeriesDetail(TestSeriesModel series) {
        this.testSeriesModel = series;
        binding.footerText.setText(series.getTitle());
        ((TextView) binding.statusView).setText(String.format("%s %s", getString(R.string.rs), series.getOfferPrice()));
        double mrp;
        double offer;
        try {
            mrp = Double.parseDouble(series.getPrice());
            offer = Double.parseDouble(series.getOfferPrice());
        } catch (RuntimeException e) {
            mrp = 0;
            offer = 0;
        }
        TextView mrpText = (TextView) binding.labelText;
        if (mrp > offer) {
            mrpText.setVisibility(View.VISIBLE);
            mrpText.setText(String.format("%s %s", getString(R.string.rs), AppUtils.getDisplayPrice(series.getPrice(), series.getPriceWithoutGst(), true)));
            mrpText.setPaintFlags(mrpText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mrpText.setVisibility(View.GONE);
        }
        binding.titleText.setText(series.getFeature1());
        binding.subtitleText.setText(series.getFeature2());
        binding.dateText.setText(series.getFeature3());
        Glide.with(this).load(series.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) binding.thumbnailView);
    }

    @Override
    public TestPaperModel loadTestPaper(TestTitleModel title) {
        return testSeriesViewModel.getTestAttemptPresent(title);
    }

    @Override
    public void showTestCount(int count) {
        testSeriesViewModel.setTestMode(count);
    }

    @Override
    public void onTestEmpty() {
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        ((View) binding.recyclerView).setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        ((View) binding.emptyLayout).setVisibility(View.GONE);
        binding.listLayout.setVisibility(View.GONE);
    }

    /** The test opens: the server's finished attempt decides between its result and a new start. */
    @Override
    public void showTestResult(TestTitleModel title) {
        testSeriesViewModel.setSelectedTestTitle(title);
        if (isReattempt) {
            promptPasswordThenStart(title);
        } else {
            testSeriesViewModel.fetchTestAttemptWithUrl(testTitleFragment, title);
        }
    }

    @Override
    public void showSubjectiveDetail(TestSubjectiveModel subjective) {
    }

    /** Before an attempt: the attempt-count check (reattempt true for another attempt). */
    @Override
    public void setTestCompleted(TestTitleModel title, boolean completed) {
        testSeriesViewModel.getTestAttemptsCount(this, title, completed);
    }

    /** The check passed: another attempt starts over, otherwise the test opens in its mode. */
    @Override
    public void setTestBookmark(TestTitleModel title, boolean reattempt) {
        isReattempt = reattempt;
        if (reattempt) {
            testSeriesViewModel.reattemptTest(title, this);
            return;
        }
        if (!AppUtils.isNetworkConnected(context)) {
            return;
        }
        if (isTestUnlocked(title) && loadTestPaper(title).isCompleted()) {
            showTestCount(3);
        } else if (isTestUnlocked(title)) {
            showTestCount(2);
        } else {
            showTestCount(1);
        }
        showTestResult(title);
    }

    @Override
    public boolean isTestUnlocked(TestTitleModel title) {
        return testSeriesViewModel.isTestAttemptPresent(title);
    }

    // ---------------------------------------------------------------- TestTitleView, adapter

    /** finished: the server holds the user's finished attempt, so its result opens. */
    @Override
    public void setTestTitleState(boolean finished, TestTitleModel title) {
        if (finished) {
            showTestCount(3);
            startTest(title);
        } else {
            promptPasswordThenStart(title);
        }
    }

    /** A test is being opened: the list reloads when the user comes back. */
    @Override
    public void onRetry3() {
        resumePending = true;
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        showProgress();
        applyCoupon(paymentsBinding, discount);
    }
}
