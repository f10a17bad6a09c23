/*
 * Lists the options of a live poll, and selectedIndex drives every row. -1 means no vote yet: rows
 * are clickable and results are hidden. -2 disables the rows and still hides results. An index of
 * 0 or more is the chosen option: rows are disabled, that row shows a tick, and every row shows
 * its vote percentage and a progress bar against totalVotes. Each row's click goes to an
 * OptionClickListener that receives this adapter, the option and its position. setSelectedIndex
 * updates the state and rebinds all rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger2;
import app.ui.binding.TabbedListBinding;
import app.ui.callback.LivePollListener;
import app.util.ViewFinder;

import com.tornevo.core.model.LivePollOptionModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class LivePollOptionAdapter extends RecyclerView.Adapter {
    public final LivePollListener listener;
    public final List<LivePollOptionModel> options;
    public int selectedIndex;
    /**
     * Fixed at construction. It is both the progress bar maximum (cast to int) and the divisor for
     * every percentage.
     */
    public final long totalVotes;

    public LivePollOptionAdapter(LivePollListener livePollListener, List<LivePollOptionModel> list, long totalVotes, int selectedIndex) {
        this.listener = livePollListener;
        this.options = list;
        this.totalVotes = totalVotes;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        LivePollOptionModel livePollOptionModel = this.options.get(position);
        TabbedListBinding tabbedListBinding = optionViewHolder.binding;
        // -2 and any chosen index disable voting; -1 means no vote yet
        int state = this.selectedIndex;
        if (state != -2) {
            if (state != -1) {
                tabbedListBinding.getRootRelativeLayout().setEnabled(false);
            } else {
                tabbedListBinding.getRootRelativeLayout().setEnabled(true);
            }
        } else {
            tabbedListBinding.getRootRelativeLayout().setEnabled(false);
        }
        ((ProgressBar) tabbedListBinding.toolbar).setMax((int) this.totalVotes);
        ((TextView) tabbedListBinding.viewpager).setText(livePollOptionModel.getOption().toString());
        ((ImageView) tabbedListBinding.tabLayout).setVisibility(8);
        // The tick image is hidden first on every bind, so a recycled row never keeps a tick from
        // another position.
        int selected = this.selectedIndex;
        if (selected >= 0) {
            ((ImageView) tabbedListBinding.tabLayout).setVisibility(selected == position ? 0 : 8);
            // The division is done in float, then the result is truncated: 7 votes of 30 gives
            // 23.33, shown as "23 %". When totalVotes is 0 nothing throws: 0/0 is NaN, which casts
            // to 0, and a positive count gives Infinity, which casts to Integer.MAX_VALUE.
            int voted = (int) ((((float) livePollOptionModel.getVoted()) / ((float) this.totalVotes)) * 100.0f);
            Logger2.log(livePollOptionModel.getOption() + " - " + voted + " %");
            ((TextView) tabbedListBinding.appBarLayout).setVisibility(0);
            ((TextView) tabbedListBinding.appBarLayout).setText(voted + " %");
            ((ProgressBar) tabbedListBinding.toolbar).setProgress((int) livePollOptionModel.getVoted());
        } else {
            ((TextView) tabbedListBinding.appBarLayout).setVisibility(8);
        }
        // The constant 0 is passed through unchanged.
        tabbedListBinding.getRootRelativeLayout().setOnClickListener(new OptionClickListener(this, livePollOptionModel, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_class_poll_option_item_layout, viewGroup, false);
        return new OptionViewHolder(inflate);
    }

    /**
     * A new state changes whether every row is enabled and what it shows, so the whole list is
     * rebound, not only the one row.
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final TabbedListBinding binding;

        /**
         * Each child is looked up in turn, and id tracks the current lookup so the exception names
         * the first missing view. The tick image's ID comes from another library's R class.
         */
        public OptionViewHolder(View view) {
            super(view);
            int id = R.id.option_text;
            TextView textView = (TextView) ViewFinder.findView(view, R.id.option_text);
            if (textView != null) {
                id = R.id.percentage;
                TextView textView2 = (TextView) ViewFinder.findView(view, R.id.percentage);
                if (textView2 != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findView(view, R.id.progress_bar);
                    if (progressBar != null) {
                        id = com.karumi.dexter.R.id.selected;
                        ImageView imageView = (ImageView) ViewFinder.findView(view, com.karumi.dexter.R.id.selected);
                        if (imageView != null) {
                            this.binding = new TabbedListBinding((RelativeLayout) view, textView, textView2, progressBar, imageView);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
