/*
 * Displays stock tracker companies, each with a bookmark toggle. Rows come from an AsyncListDiffer
 * whose diff callback is built lazily through StockTrackerDiffFactory. The items list passed in is
 * used only as a set of bookmarked entries that decides each row's icon. Taps go to
 * BookmarkListener: the icon reports the requested new bookmark state, and the row reports a
 * company click. The holder checks its required child views and throws at once if one is missing.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProviderFactory;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.tornevo.core.model.StockTrackerDataModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public final class StockTrackerAdapter extends RecyclerView.Adapter {
    public final StockTrackerAdapter.BookmarkListener listener;
    public final List<StockTrackerDataModel> items;
    /**
     * Passed unchanged as the isNeedDelete argument of every bookmark callback.
     */
    public final boolean bookmarkEnabled;
    public final Lazy differLazy;

    public final AsyncListDiffer<StockTrackerDataModel> differ;

    public StockTrackerAdapter(
            final StockTrackerAdapter.BookmarkListener listener,
            final List<StockTrackerDataModel> items,
            final boolean bookmarkEnabled
    ) {
        super();
        this.listener = listener;
        this.items = items;
        this.bookmarkEnabled = bookmarkEnabled;
        // lazy wraps the factory, and getValue on the next line runs it once, so one
        // StockTrackerDiffCallback serves this differ.
        this.differLazy = (Lazy) LazyKt.lazy(StockTrackerDiffFactory.INSTANCE);
        this.differ = new AsyncListDiffer<>(this, (StockTrackerDiffCallback) this.differLazy.getValue());
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, not items, so the bookmark list never changes the
        // number of rows.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int in) {
        final StockTrackerViewHolder viewHolder = (StockTrackerViewHolder) holder;
        final StockTrackerDataModel item = this.differ.getCurrentList().get(in);
        ((TextView) viewHolder.binding.third).setText(item.getTitle());
        // A row shows as bookmarked only when AppUtils.isBookmarkDisabled(items) is false and
        // items contains this model, which depends on StockTrackerDataModel equality. Both
        // branches set the drawable and the selected flag, so recycled rows start fresh.
        if (!AppUtils.isBookmarkDisabled(this.items) && this.items.contains(item)) {
            Glide.with(((RelativeLayout) viewHolder.binding.first).getContext()).load(R.drawable.ic_bookmarked)
                    .into((ImageView) viewHolder.binding.second);
            ((ImageView) viewHolder.binding.second).setSelected(true);
        } else {
            Glide.with(((RelativeLayout) viewHolder.binding.first).getContext()).load(R.drawable.ic_un_bookmark)
                    .into((ImageView) viewHolder.binding.second);
            ((ImageView) viewHolder.binding.second).setSelected(false);
        }

        ((ImageView) viewHolder.binding.second).setOnClickListener((v) -> {
            // isSelected holds the state from bind time, so the negation is the requested state: a
            // bookmarked row reports false. The icon is not toggled here. It changes only when the
            // row is bound again.
            this.listener.onBookmarkChanged(!((ImageView) viewHolder.binding.second).isSelected(), item, this.bookmarkEnabled);
        });

        ((RelativeLayout) viewHolder.binding.first).setOnClickListener((v) -> {
            this.listener.onCompanyClick(item);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stock_tracker_company_item_layout, parent, false);
        return new StockTrackerAdapter.StockTrackerViewHolder(view);
    }

    public interface BookmarkListener {
        void onBookmarkChanged(boolean isBookmarked, StockTrackerDataModel model, boolean isNeedDelete);
        void onCompanyClick(StockTrackerDataModel model);
    }

    public final class StockTrackerViewHolder extends RecyclerView.ViewHolder {
        public final ProviderFactory binding;

        public StockTrackerViewHolder(final View view) {
            super(view);
            // missingId always names the lookup about to run, so the exception reports the first
            // absent view. A layout without R.id.company, for example, fails with that id's
            // resource name.
            int missingId = R.id.bookmark;
            ImageView bookmark = (ImageView) ViewFinder.findChildViewById(view, R.id.bookmark);
            if (bookmark != null) {
                missingId = R.id.company;
                TextView company = (TextView) ViewFinder.findChildViewById(view, R.id.company);
                if (company != null) {
                    this.binding = new ProviderFactory((RelativeLayout) view, bookmark, company, 4);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
