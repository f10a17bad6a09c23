/*
 * Lists the subjective items of the selected test series and routes the user into detail, test and
 * result screens. onViewCreated gets the view models, wires the refresh and scroll listeners and
 * the adapter, then passes the view model's subjective items to showTestContents, which puts only
 * the first 15 in the adapter when there are more. Callbacks from the test paper and payment views
 * hand state such as the selected test and the test mode to TestSeriesViewModel; setTestBookmark
 * sets that mode to 1, 2 or 3 before showTestResult reads it. onLoadingStarted calls onRetry and
 * onLoadingStopped calls showProgress, and pause, stop and destroy all call showProgress.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.SubjectiveAdapter;
import app.listeners.ActionClickListener4;
import app.ui.binding.EmailWatermarkBinding;
import app.ui.binding.LayoutVariantBinding;
import app.ui.callback.FeedbackView;
import app.ui.callback.PaymentResultView;
import app.ui.callback.TestPaperView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

import b4.b_2;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class TestSubjectiveFragment extends BaseFragment implements TestPaperView, PaymentResultView {
    public static final int REQUEST_CODE = 0;
    public LayoutVariantBinding binding;
    public TestSubjectiveFragment self;
    public FeedbackView activityHost;
    public TestSeriesModel testSeriesModel;
    /**
     * Given to the adapter only when stack purchase is disabled; otherwise a stored preference is
     * used.
     */
    public String purchaseStatus;
    public String fallbackStatus;
    public boolean deepLinkPending;
    public SubjectiveAdapter subjectiveAdapter;
    /**
     * Full copy of the latest subjective items; the adapter may receive only its first 15.
     */
    public List<TestSubjectiveModel> subjectiveList;
    public TestSeriesViewModel testSeriesViewModel;
    public LinkedHashMap optionalViews = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, then each required child is looked up in turn, with id updated
        // before each lookup.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_new_test_subjective_layout, null, false);
        int id = R.id.nested_scroll;
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(viewInflate, R.id.nested_scroll);
        if (nestedScrollView != null) {
            id = R.id.no_data_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.no_data_image);
            if (imageView != null) {
                id = R.id.no_data_layout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.no_data_layout);
                if (relativeLayout != null) {
                    id = R.id.no_data_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.no_data_text);
                    if (textView != null) {
                        id = R.id.no_network_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.no_network_layout);
                        if (linearLayout != null) {
                            id = R.id.swipe_refresh;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(viewInflate, R.id.swipe_refresh);
                            if (swipeRefreshLayout != null) {
                                id = R.id.test_subjective_list;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.test_subjective_list);
                                if (recyclerView != null) {
                                    // Reached only when all seven children were found; the binding
                                    // holds them together with the root layout.
                                    this.binding = new LayoutVariantBinding((RelativeLayout) viewInflate, nestedScrollView, imageView, relativeLayout, textView, linearLayout, swipeRefreshLayout, recyclerView);
                                    RelativeLayout relativeLayout2 = this.binding.getRelativeLayout();
                                    b_2.h(relativeLayout2, "binding.root");
                                    return relativeLayout2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id still holds the ID that failed, so the message
        // names that view.
        String resourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.optionalViews.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause, onStop and onDestroy all call the step onLoadingStopped uses, so leaving the
        // screen ends the same way a finished load does.
        showProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        showProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        showProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // paymentViewModel is assigned in onViewCreated, which runs before the first onResume, so
        // it is set by the time this call is made.
        this.paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // super is not called and nothing is stored, so a recreated fragment rebuilds its state in
        // onViewCreated.
        b_2.i(bundle, "outState");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        b_2.i(view, "view");
        super.onViewCreated(view, bundle);
        // The host activity must implement FeedbackView, or this cast throws ClassCastException.
        FeedbackView activity = (FeedbackView) getActivity();
        b_2.e(activity);
        this.activityHost = activity;
        this.self = this;
        // Both view models are scoped to this fragment, so they are cleared with it rather than
        // shared with the activity.
        this.paymentViewModel = (PaymentViewModel) new ViewModelProvider(this).get(PaymentViewModel.class);
        TestSeriesViewModel testSeriesViewModel = (TestSeriesViewModel) new ViewModelProvider(this).get(TestSeriesViewModel.class);
        this.testSeriesViewModel = testSeriesViewModel;
        // Passes this fragment as the callback that receives the series through
        // showTestSeriesDetail; the adapter below is built with testSeriesModel as it stands once
        // this call returns.
        testSeriesViewModel.getSelectedTestSeries(this);
        ((SwipeRefreshLayout) this.binding.extraView).setOnRefreshListener(new com.amplifyframework.devmenu.h_2(this, 21));
        // With stack purchase enabled the status is the stored STACK_PURCHASE_STATUS value,
        // default "0"; otherwise purchaseStatus.
        this.subjectiveAdapter = new SubjectiveAdapter(getActivity(), self, testSeriesModel, AppUtils.isStackPurchaseEnabled() ? this.prefs.getString("STACK_PURCHASE_STATUS", "0") : purchaseStatus);
        this.subjectiveAdapter.notifyDataSetChanged();
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
        SubjectiveAdapter subjectiveAdapter = this.subjectiveAdapter;
        if (subjectiveAdapter == null) {
            b_2.o("recyclerAdapter");
            throw null;
        }
        recyclerView.setAdapter(subjectiveAdapter);
        // The task runs on a plain new thread that is not tied to the fragment lifecycle, so it
        // can outlive this view.
        androidx.activity.g_2 task = new androidx.activity.g_2(this, 22);
        new Thread(task).start();
        // showTestContents only displays the third list, so empty title and PDF lists are enough
        // here.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        TestSeriesViewModel testSeriesViewModel2 = this.testSeriesViewModel;
        if (testSeriesViewModel2 == null) {
            b_2.o("testSeriesViewModel");
            throw null;
        }
        List<TestSubjectiveModel> testSubjective = testSeriesViewModel2.getTestSubjective();
        b_2.h(testSubjective, "testSeriesViewModel.testSubjective");
        showTestContents(arrayList, arrayList2, testSubjective);
        ((NestedScrollView) this.binding.listLayout).getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeListener(this));
    }

    /**
     * Shallow copy: the list is new but the models are shared, so later changes to the caller's
     * list leave subjectiveList untouched.
     */
    public final List<TestSubjectiveModel> copyList(List<TestSubjectiveModel> list) {
        ArrayList arrayList = new ArrayList();
        for (TestSubjectiveModel testSubjectiveModel : list) {
            arrayList.add(testSubjectiveModel);
        }
        return arrayList;
    }

    @Override
    public void showTestQuizSeries(QuizTestSeriesDataModel quizTestSeriesDataModel) {
    }

    @Override
    public void showTestContents(List<TestTitleModel> list, List<TestPdfModel> list2, List<TestSubjectiveModel> list3) {
        b_2.i(list, "testTitleModel");
        b_2.i(list2, "testPdfModelList");
        b_2.i(list3, "testSubjectiveModelList");
        // A null or empty list hides the recycler and shows subtitleView; otherwise the list shows
        // (0 is View.VISIBLE) while rootLayout and subtitleView hide (8 is View.GONE). Both paths
        // stop the refresh spinner.
        if (!AppUtils.isNullOrEmpty(list3)) {
            ((RecyclerView) this.binding.recyclerView).setVisibility(0);
            ((LinearLayout) this.binding.rootLayout).setVisibility(8);
            ((RelativeLayout) this.binding.subtitleView).setVisibility(8);
            ((SwipeRefreshLayout) this.binding.extraView).setRefreshing(false);
            this.subjectiveList = copyList(list3);
            SubjectiveAdapter subjectiveAdapter = this.subjectiveAdapter;
            if (subjectiveAdapter == null) {
                b_2.o("recyclerAdapter");
                throw null;
            }
            // Cleared first so the capped branch starts from an empty adapter list.
            subjectiveAdapter.items.clear();
            // only the first 15 items are shown at first
            if (this.subjectiveList.size() > 15) {
                SubjectiveAdapter subjectiveAdapter2 = this.subjectiveAdapter;
                if (subjectiveAdapter2 == null) {
                    b_2.o("recyclerAdapter");
                    throw null;
                }
                List<TestSubjectiveModel> list4 = this.subjectiveList;
                if (list4 == null) {
                    b_2.o("recyclerList");
                    throw null;
                }
                // Example: with 40 items subjectiveList keeps all 40 while indices 0 to 14 go to
                // the adapter; subList is a view backed by subjectiveList.
                subjectiveAdapter2.addItems(list4.subList(0, 15));
            } else {
                SubjectiveAdapter subjectiveAdapter3 = this.subjectiveAdapter;
                if (subjectiveAdapter3 == null) {
                    b_2.o("recyclerAdapter");
                    throw null;
                }
                List<TestSubjectiveModel> list5 = this.subjectiveList;
                if (list5 == null) {
                    b_2.o("recyclerList");
                    throw null;
                }
                // With 15 or fewer items the adapter takes subjectiveList itself as its items, so
                // both fields share one list.
                subjectiveAdapter3.items = list5;
                subjectiveAdapter3.notifyDataSetChanged();
            }
        } else {
            ((RecyclerView) this.binding.recyclerView).setVisibility(8);
            ((RelativeLayout) this.binding.subtitleView).setVisibility(0);
            ((SwipeRefreshLayout) this.binding.extraView).setRefreshing(false);
        }
    }

    @Override
    public void showSubjectiveDetail(TestSubjectiveModel testSubjectiveModel) {
        // Set before the activity starts, since the intent carries no extras.
        this.testSeriesViewModel.setSelectedTestSubjective(testSubjectiveModel);
        startActivity(new Intent(getActivity(), (Class<?>) TestSubjectiveActivity.class));
    }

    @Override
    public void setTestCompleted(TestTitleModel testTitleModel, boolean z) {
        this.testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, z);
    }

    @Override
    public TestPaperModel loadTestPaper(TestTitleModel testTitleModel) {
        TestPaperModel testAttemptPresent = this.testSeriesViewModel.getTestAttemptPresent(testTitleModel);
        b_2.h(testAttemptPresent, "testSeriesViewModel.getT…ptPresent(testTitleModel)");
        return testAttemptPresent;
    }

    @Override
    public void showTestResult(TestTitleModel testTitleModel) {
        Intent intent;
        b_2.i(testTitleModel, "testTitleModel");
        this.testSeriesViewModel.setSelectedTestTitle(testTitleModel);
        showProgress();
        // The first branch opens WebViewActivity with a built query and several boolean extras;
        // the else branch opens a native test screen.
        if (!b_2.a("DEFAULT", testTitleModel.getUiType())) {
            intent = new Intent(this.context, (Class<?>) WebViewActivity.class);
            StringBuilder sb = new StringBuilder("https://exams.portal.example/test-attempt?testSeriesId=");
            TestSeriesModel testSeriesModel = this.testSeriesModel;
            // testSeriesModel must have been stored by showTestSeriesDetail before this branch
            // runs.
            if (testSeriesModel == null) {
                b_2.o("testSeriesModel");
                throw null;
            }
            // The query carries the series id, test id, uiType, user id and session token, then
            // the API base address.
            intent.putExtra("url", sb.append(testSeriesModel.getId()).append("&testId=").append(testTitleModel.getId()).append("&uiType=").append(testTitleModel.getUiType()).append("&userId=").append(LoginSessionPrefs.getInstance().getUserId()).append("&token=").append(LoginSessionPrefs.getInstance().getToken()).append("&baseUrl=https://api.portal.example/").toString());
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", false);
            intent.putExtra("hideToolbar", true);
            intent.putExtra("goBack", true);
        } else {
            // Section selection needs showSectionSelector equal to "1" and test mode 1; this
            // branch starts its own activity and returns, so it never gets the isdeeplink extra.
            if ("1".equals(testTitleModel.getShowSectionSelector()) && this.testSeriesViewModel.getTestMode() == 1) {
                intent = new Intent(this.context, (Class<?>) TestSectionActivity.class);
                this.context.startActivity(intent);
                return;
            }
            intent = new Intent(this.context, (Class<?>) TestActivity.class);
            // Reads isdeeplink, default "false", from the private IS_DEEP_LINK preference file
            // (mode 0).
            if (b_2.a(requireActivity().getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false"), "true")) {
                intent.putExtra("isdeeplink", true);
            }
        }
        this.context.startActivity(intent);
    }

    @Override
    public boolean isTestUnlocked(TestTitleModel testTitleModel) {
        // A present attempt counts as unlocked; setTestBookmark uses this to choose the mode.
        return this.testSeriesViewModel.isTestAttemptPresent(testTitleModel);
    }

    @Override
    public void showTestCount(int mode) {
        this.testSeriesViewModel.setTestMode(mode);
    }

    /**
     * Stops refreshing and swaps the list for rootLayout, whereas the empty branch of
     * showTestContents shows subtitleView.
     */
    @Override
    public void onTestEmpty() {
        ((SwipeRefreshLayout) this.binding.extraView).setRefreshing(false);
        ((RecyclerView) this.binding.recyclerView).setVisibility(8);
        ((RecyclerView) this.binding.recyclerView).setVisibility(8);
        ((LinearLayout) this.binding.rootLayout).setVisibility(0);
    }

    @Override
    public void showTestTitle(TestTitleModel testTitleModel) {
        b_2.i(testTitleModel, "testTitleModel");
        Dialog dialog = new Dialog(this.context);
        // 1 is FEATURE_NO_TITLE, which must be requested before setContentView; ColorDrawable(0)
        // makes the window background transparent.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        b_2.e(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        EmailWatermarkBinding emailWatermarkBindingInflate = EmailWatermarkBinding.inflate(getLayoutInflater());
        dialog.setContentView(emailWatermarkBindingInflate.rootView);
        emailWatermarkBindingInflate.emailWatermarkView.setOnClickListener(new ActionClickListener4(testTitleModel, this, dialog, 24));
        dialog.show();
    }

    @Override
    public void showTestSeriesDetail(TestSeriesModel testSeriesModel) {
        b_2.i(testSeriesModel, "testSeriesModel");
        // Stored for the adapter built in onViewCreated and for the query built in showTestResult.
        this.testSeriesModel = testSeriesModel;
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        showProgress();
        // the payments binding is never set up in this fragment, so both paths fail
        if (discountModel == null) {
            b_2.o("paymentsBinding");
            throw null;
        }
        b_2.o("paymentsBinding");
        throw null;
    }

    /**
     * onLoadingStarted maps to onRetry and onLoadingStopped to showProgress; setTestLoading uses
     * the same pair.
     */
    @Override
    public void onLoadingStopped() {
        showProgress();
    }

    @Override
    public void onLoadingStarted() {
        onRetry();
    }

    @Override
    public void setTestBookmark(TestTitleModel testTitleModel, boolean z) {
        b_2.i(testTitleModel, "testTitleModel");
        // true re-attempts the test through the view model and stops; false goes on to the result
        // screen only when the device is online.
        if (z) {
            onRetry();
            this.testSeriesViewModel.reattemptTest(testTitleModel, this);
            return;
        }
        // Offline returns before any loading call is made.
        if (!AppUtils.isOnline(this.context)) {
            return;
        }
        onRetry();
        // Mode follows attempt state: completed attempt 3, unfinished attempt 2, none 1. Example:
        // an attempt present but not completed fails the first test and gets 2; loadTestPaper runs
        // only when an attempt exists.
        if (isTestUnlocked(testTitleModel) && loadTestPaper(testTitleModel).isCompleted()) {
            showTestCount(3);
        } else if (isTestUnlocked(testTitleModel)) {
            showTestCount(2);
        } else {
            showTestCount(1);
        }
        // showTestResult reads the mode just set when choosing the section screen, so the mode
        // must be set before it.
        showProgress();
        showTestResult(testTitleModel);
    }

    @Override
    public void setTestLoading(boolean z) {
        if (z) {
            onRetry();
        } else {
            showProgress();
        }
    }
}
