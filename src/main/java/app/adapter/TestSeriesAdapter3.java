/*
 * Binds quiz test series into rows of the element_test_series layout, reusing TestSeriesAdapter's
 * view holder. Callers fill items and call refreshItems to redraw every row. Each bind asks toBuy
 * whether the series is locked. That answer shows or hides the buy and demo buttons and is handed
 * to the row's tap listener. The tap listeners (ActionClickListener2, DispatchingClickListener2,
 * ClickDispatcher2) are given this adapter, so they can reach its listeners. handleItemClick
 * reports a chosen series to selectionListener first and then passes its paid flag to
 * purchaseListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.QuizTestSeriesDataModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ClickDispatcher2;
import app.ui.callback.DynamicLinkView;
import app.ui.callback.FeedbackView;
import app.ui.callback.QuizSeriesView;
import app.ui2.AppUtils;

/**
 * The quiz test series: title, test count and logo; a series still to be bought shows buy and
 * demo. A chosen series becomes the selected one and opens its tests (through the host, a
 * FeedbackView); a locked one opens the purchase sheet of the list screen.
 */
public final class TestSeriesAdapter3 extends RecyclerView.Adapter<TestSeriesAdapter.TestSeriesViewHolder> {

    /** The list screen that hosts the adapter (the purchase sheet and the refresh). */
    public interface TestSeriesListener {
    }

    /**
     * Public and replaceable: binding reads it by position, so it must not be null and must match
     * what the adapter was last told to draw.
     */
    public List<QuizTestSeriesDataModel> items = new ArrayList<>();
    public final TestSeriesListener listener;
    public final QuizSeriesView selectionListener;
    public final FeedbackView purchaseListener;
    public final DynamicLinkView linkListener;

    public TestSeriesAdapter3(TestSeriesListener listener, QuizSeriesView selectionListener, FeedbackView purchaseListener,
                              DynamicLinkView linkListener) {
        this.listener = listener;
        this.selectionListener = selectionListener;
        this.purchaseListener = purchaseListener;
        this.linkListener = linkListener;
    }

    /**
     * Redraws every row, because nothing here tracks which items changed.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    /** The series becomes the selected one and its tests open (its paid flag goes along). */
    public void handleItemClick(QuizTestSeriesDataModel series) {
        selectionListener.showQuizSeries(series);
        purchaseListener.showFeedbackError(series.getIsPaid());
    }

    /**
     * Locked only when the paid flag is exactly the string "0" and the offer price parses above
     * zero. For example, flag "0" with price "499" is locked, flag "0" with price "0" is not, and
     * any other flag is never locked.
     */
    private static boolean toBuy(QuizTestSeriesDataModel series) {
        if (!"0".equals(series.getIsPaid())) {
            return false;
        }
        try {
            return Double.parseDouble(series.getOfferPrice()) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public TestSeriesAdapter.TestSeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestSeriesAdapter.TestSeriesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_series, parent, false));
    }

    @Override
    public void onBindViewHolder(TestSeriesAdapter.TestSeriesViewHolder holder, int position) {
        QuizTestSeriesDataModel series = items.get(position);
        boolean locked = toBuy(series);
        holder.titleView.setText(series.getTitle());
        // The count arrives as a string; a missing or non-numeric value shows as zero tests
        // instead of failing the bind.
        int tests = 0;
        try {
            tests = Integer.parseInt(series.getTotaltesttitle());
        } catch (RuntimeException e) {
            tests = 0;
        }
        // The count both picks the plural form and fills in the number, so 1 gets the singular
        // text and 0 or 5 the plural.
        holder.subtitleView.setText(holder.itemView.getResources().getQuantityString(R.plurals.j37_tests_count, tests, tests));
        AppUtils.loadImage(holder.itemView.getContext(), holder.logoView, series.getLogo());
        holder.buyButton.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.viewDemoButton.setVisibility(locked ? View.VISIBLE : View.GONE);
        // The row listener gets the locked flag, so the same tap acts differently on bought and
        // unbought series, while the buy button's listener is always built with true.
        holder.layout.setOnClickListener(new ActionClickListener2(this, locked, series));
        holder.buyButton.setOnClickListener(new ActionClickListener2(this, true, series));
        // Demo and share taps are told apart by the numbers 4 and 6. The share listener carries
        // the row position rather than the series.
        holder.viewDemoButton.setOnClickListener(new DispatchingClickListener2(this, series, 4));
        holder.shareLayout.setOnClickListener(new ClickDispatcher2(this, position, 6));
        // Rows alternate by position: even positions are white, odd ones grey.
        holder.layout.setBackgroundColor(holder.itemView.getResources().getColor(position % 2 == 0 ? R.color.white : R.color.background_list_grey));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
