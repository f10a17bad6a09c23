/*
 * Shows a list of test-series courses, one row per CourseTestSeriesDataModel in items. Each bound
 * row loads the logo and title, builds a free/premium test count line from four numeric strings on
 * the model, and shows the status strip only when ViewFinder.showPremiumCourse() allows it. Taps
 * on the whole row and on the status strip go to listener objects built with this adapter and the
 * row's item.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher6;
import app.ui.binding.ItemQuizSolutionBinding;
import app.ui.callback.DynamicLinkView;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.amplifyframework.devmenu.RetryClickListener;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class CourseTestSeriesAdapter extends RecyclerView.Adapter {

    /**
     * Filled by callers directly; after changing it they must notify the adapter themselves, since
     * nothing shown here does so.
     */
    public final ArrayList<CourseTestSeriesDataModel> items = new ArrayList<>();
    public CourseSeriesListener adapterListener;
    public DynamicLinkView listener;

    public interface CourseSeriesListener {
        void onCourseSelected(CourseTestSeriesDataModel courseTestSeriesDataModel);
    }

    public CourseTestSeriesAdapter(DynamicLinkView dynamicLinkView, CourseSeriesListener adapterListener) {
        this.listener = dynamicLinkView;
        this.adapterListener = adapterListener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_series, parent, false);
        return new CourseSeriesViewHolder(inflate);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseSeriesViewHolder viewHolder = (CourseSeriesViewHolder) holder;
        Object obj = this.items.get(position);
        CourseTestSeriesDataModel item = (CourseTestSeriesDataModel) obj;
        ItemQuizSolutionBinding binding = viewHolder.binding;
        // Both branches pick white, so every row gets the same background whatever its position.
        if (position % 2 == 0) {
            ((binding.itemLayout)).setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
        } else {
            ((binding.itemLayout)).setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
        }
        AppUtils.loadImage(binding.getRoot().getContext(), ((ImageView) binding.logo), item.getLogo());
        ((TextView) (binding.title)).setText(item.getTitle());
        // Counts are shown only when all four strings are non-empty; each one is parsed with
        // Integer.parseInt, so a non-numeric value throws NumberFormatException during binding.
        if (!AppUtils.isNullOrEmpty(item.getFreetest()) && !AppUtils.isNullOrEmpty(item.getTotaltesttitle()) && !AppUtils.isNullOrEmpty(item.getFreetestpdf()) && !AppUtils.isNullOrEmpty(item.getPaidtestpdf())) {
            int totalTest = Integer.parseInt(item.getFreetest()) + Integer.parseInt(item.getFreetestpdf());
            int totalPremiumTest = Integer.parseInt(item.getPaidtestpdf()) + Integer.parseInt(item.getTotaltesttitle());
            String testInfo = "";
            // premiumText is totalPremiumTest minus totalTest. Example: freetest 2, freetestpdf 1,
            // paidtestpdf 3, totaltesttitle 10 gives totalTest 3, totalPremiumTest 13 and
            // premiumText 10, so the third format below produces "3 <free_test_plus> 10
            // <premium_tests>".
            int premiumText = totalPremiumTest - (Integer.parseInt(item.getFreetest()) + Integer.parseInt(item.getFreetestpdf()));
            // With both numbers zero, testInfo stays empty and the count text is cleared.
            if ((totalTest != 0) || (premiumText != 0)) {
                // Only premium tests remain: totalTest 0 and premiumText 4 gives "4" followed by
                // the premium_tests string.
                if (totalTest == 0) {
                    String format = String.format("%s %s", Arrays.copyOf(new Object[]{String.valueOf(premiumText), binding.getRoot().getContext().getResources().getString(R.string.premium_tests)}, 2));
                    testInfo = format;
                } else if (premiumText == 0) {
                    String format2 = String.format("%s %s", Arrays.copyOf(new Object[]{String.valueOf(totalTest), binding.getRoot().getContext().getResources().getString(R.string.free_test)}, 2));
                    testInfo = format2;
                } else {
                    String format3 = String.format("%s %s %s %s", Arrays.copyOf(new Object[]{String.valueOf(totalTest), binding.getRoot().getContext().getResources().getString(R.string.free_test_plus), String.valueOf(premiumText), binding.getRoot().getContext().getResources().getString(R.string.premium_tests)}, 4));
                    testInfo = format3;
                }
            }
            ((TextView) (binding.testCount)).setText(testInfo);
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE.
        if (ViewFinder.showPremiumCourse()) {
            (binding.statusLayout).setVisibility(0);
        } else {
            (binding.statusLayout).setVisibility(8);
        }
        ((binding.itemLayout)).setOnClickListener(new RetryClickListener(this, item, 5));
        ((LinearLayout) (binding.statusLayout)).setOnClickListener(new ClickDispatcher6(this, item, 7));
    }

    /**
     * Binds the row layout once when the holder is created, so onBindViewHolder only sets values.
     */
    public final class CourseSeriesViewHolder extends RecyclerView.ViewHolder {
        public final ItemQuizSolutionBinding binding;

        public CourseSeriesViewHolder(android.view.View view) {
            super(view);
            ItemQuizSolutionBinding bind = ItemQuizSolutionBinding.bind(view);
            this.binding = bind;
        }
    }
}
