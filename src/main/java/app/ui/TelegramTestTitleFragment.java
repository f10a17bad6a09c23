/*
 * Shows the Telegram group links for the selected test series and opens a link when its row is
 * clicked. onViewCreated asks TestSeriesViewModel for the selected series, with this fragment as
 * the callback. showTestSeriesDetail then passes that series id to telegramViewModel.fetch.
 * Results arrive in onTelegramEmpty, which shows the no-data layout, or in showTelegramList, which
 * fills the recycler. The TestPaperView methods take no part in this path.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TelegramGroupAdapter;
import app.ui.callback.TelegramView;
import app.ui.callback.TestPaperView;
import app.ui.binding.CourseCategoryBinding;
import app.callback.ActionDispatcher2;
import kotlin.NotImplementedError;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TelegramViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.LinkedHashMap;
import java.util.List;

public final class TelegramTestTitleFragment extends BaseFragment implements TelegramView, TelegramGroupAdapter.OnItemClickListener, TestPaperView {
    public TelegramGroupAdapter telegramAdapter;
    public LinkedHashMap pendingItems;
    public TelegramViewModel telegramViewModel;
    public CourseCategoryBinding binding;
    public static final int INITIAL_INDEX = 0;

    public TelegramTestTitleFragment() {
        super();
        this.pendingItems = new LinkedHashMap<>();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        b4.b_2.i(layoutInflater, "inflater");
        // Inflated with no parent, and the returned root is attached by the fragment framework.
        final View view = layoutInflater.inflate(R.layout.fragment_telegram_test_title, null, false);
        // Binds the inflated layout by hand; the id of the first missing child is reported
        int missingId = R.id.no_data_image;
        final ImageView noDataImage = (ImageView) ViewFinder.findChildView(view, R.id.no_data_image);
        if (noDataImage != null) {
            missingId = R.id.no_data_layout;
            final LinearLayout noDataLayout = (LinearLayout) ViewFinder.findChildView(view, R.id.no_data_layout);
            if (noDataLayout != null) {
                missingId = R.id.no_data_text;
                final TextView noDataText = (TextView) ViewFinder.findChildView(view, R.id.no_data_text);
                if (noDataText != null) {
                    missingId = R.id.recycler;
                    final RecyclerView recycler = (RecyclerView) ViewFinder.findChildView(view, R.id.recycler);
                    if (recycler != null) {
                        // The cast assumes the layout's top-level view is a RelativeLayout.
                        this.binding = new CourseCategoryBinding((RelativeLayout) view, noDataImage, noDataLayout, noDataText, recycler);
                        final RelativeLayout root = this.binding.getRoot();
                        b4.b_2.h(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        b4.b_2.i(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // telegramViewModel must be set here before showTestSeriesDetail runs, because that method
        // throws NullPointerException through throw null while the field is still null.
        this.telegramViewModel = new ViewModelProvider(this).get(TelegramViewModel.class);
        final TestSeriesViewModel testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        if (testSeriesViewModel == null) {
            b4.b_2.o("testSeriesViewModel");
            throw null;
        }
        // The selected series comes back through showTestSeriesDetail, which starts the Telegram
        // fetch.
        testSeriesViewModel.getSelectedTestSeries(this);
    }

    @Override
    public void showTestSeriesDetail(final TestSeriesModel testSeriesModel) {
        b4.b_2.i(testSeriesModel, "testSeriesModel");
        final TelegramViewModel telegramViewModel = this.telegramViewModel;
        if (telegramViewModel != null) {
            // This fragment is passed as the callback, so the results come back to the
            // TelegramView methods in this class.
            telegramViewModel.fetch(this, testSeriesModel.getId(), "3");
        } else {
            b4.b_2.o("telegramViewModel");
            throw null;
        }
    }

    @Override
    public void onItemClick(final TelegramModel model) {
        b4.b_2.i(model, "model");
        // The link opens through the hosting activity held in this.activity.
        AppUtils.openLink(model.getLink(), this.activity);
    }

    @Override
    public void onTelegramEmpty() {
        // Swaps the list for the no-data message: the recycler becomes GONE and noDataLayout
        // VISIBLE. Every read of binding throws if onCreateView has not set it.
        final CourseCategoryBinding binding = this.binding;
        if (binding == null) {
            b4.b_2.o("binding");
            throw null;
        }
        ((RecyclerView) binding.recycler).setVisibility(8);
        final CourseCategoryBinding binding2 = this.binding;
        if (binding2 != null) {
            ((LinearLayout) binding2.noDataLayout).setVisibility(0);
        } else {
            b4.b_2.o("binding");
            throw null;
        }
    }

    @Override
    public void showTelegramList(final List<? extends TelegramModel> telegramModelList) {
        b4.b_2.i(telegramModelList, "telegramModelList");
        final CourseCategoryBinding binding = this.binding;
        if (binding == null) {
            b4.b_2.o("binding");
            throw null;
        }
        ((LinearLayout) binding.noDataLayout).setVisibility(8);
        final CourseCategoryBinding binding2 = this.binding;
        if (binding2 == null) {
            b4.b_2.o("binding");
            throw null;
        }
        ((RecyclerView) binding2.recycler).setVisibility(0);
        // A new adapter and a vertical, non-reversed layout manager are built on every call, so
        // each result replaces the earlier list rather than adding to it.
        this.telegramAdapter = new TelegramGroupAdapter(this.getContext(), (List) telegramModelList, new ActionDispatcher2(this, 29));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        final CourseCategoryBinding binding3 = this.binding;
        if (binding3 == null) {
            b4.b_2.o("binding");
            throw null;
        }
        ((RecyclerView) binding3.recycler).setLayoutManager(layoutManager);
        final CourseCategoryBinding binding4 = this.binding;
        if (binding4 == null) {
            b4.b_2.o("binding");
            throw null;
        }
        final RecyclerView recyclerView = (RecyclerView) binding4.recycler;
        final TelegramGroupAdapter telegramAdapter = this.telegramAdapter;
        if (telegramAdapter != null) {
            recyclerView.setAdapter(telegramAdapter);
        } else {
            b4.b_2.o("telegramAdapter");
            throw null;
        }
    }

    @Override
    public TestPaperModel loadTestPaper(final TestTitleModel testTitleModel) {
        throw new NotImplementedError();
    }

    /**
     * The TestPaperView callbacks from here on do nothing, so test-paper results leave this screen
     * unchanged.
     */
    @Override
    public void setTestLoading(final boolean b) {
    }

    @Override
    public void showTestContents(final List<TestTitleModel> list, final List<TestPdfModel> list2, final List<TestSubjectiveModel> list3) {
    }

    @Override
    public void showTestTitle(final TestTitleModel testTitleModel) {
    }

    @Override
    public void showTestCount(final int n) {
    }

    /**
     * Every test title is reported as locked.
     */
    @Override
    public boolean isTestUnlocked(final TestTitleModel testTitleModel) {
        return false;
    }

    @Override
    public void setTestBookmark(final TestTitleModel testTitleModel, final boolean b) {
    }

    @Override
    public void setTestCompleted(final TestTitleModel testTitleModel, final boolean b) {
    }

    @Override
    public void showTestQuizSeries(final QuizTestSeriesDataModel quizTestSeriesDataModel) {
    }

    @Override
    public void onTestEmpty() {
    }

    @Override
    public void showSubjectiveDetail(final TestSubjectiveModel testSubjectiveModel) {
    }

    @Override
    public void showTestResult(final TestTitleModel testTitleModel) {
    }

    @Override
    public void onDestroyView() {
        // The superclass teardown runs first, and pendingItems is emptied after it.
        super.onDestroyView();
        this.pendingItems.clear();
    }
}
