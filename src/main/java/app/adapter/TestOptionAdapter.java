/*
 * Shows the answer options of one test question. Each option is a numbered row whose text goes to
 * a MathView when it contains "</math>" and to a web view otherwise, plus an optional image. Two
 * lists are kept in step by index. options holds the selection state and drives taps and the row
 * count. displayOptions, when it has an entry for a position, supplies the text and image actually
 * shown there. During binding the selected row's position is recorded in selectedPosition, and
 * each row's tap goes to TestOptionClickListener with the option, its index and the holder.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ModeLongClickListener;
import app.ui.binding.FolderItemBinding;
import app.ui2.AppUtils;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.starwebindia.shubhamclassesapp.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public final class TestOptionAdapter extends RecyclerView.Adapter<TestOptionAdapter.OptionViewHolder> {
    public final TestActivity activity;
    public List<TestOptionModel> displayOptions;
    public List<TestOptionModel> options;
    /**
     * -1 means no selected option has been bound yet. It changes only when a selected option is
     * bound and is never cleared here.
     */
    public int selectedPosition;
    /**
     * Starts as null and is not read by this adapter.
     */
    public TestQuestionModel question;

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final FolderItemBinding binding;

        public OptionViewHolder(FolderItemBinding folderItemBinding) {
            super(folderItemBinding.getRoot());
            this.binding = folderItemBinding;
        }
    }

    public TestOptionAdapter(TestActivity testActivity) {
        this.selectedPosition = -1;
        this.options = new ArrayList();
        this.displayOptions = new ArrayList();
        this.activity = testActivity;
        this.question = null;
    }

    @Override
    public int getItemCount() {
        // Counts options only; displayOptions never changes the number of rows.
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(TestOptionAdapter.OptionViewHolder optionViewHolder, int position) {
        TestOptionModel option = this.options.get(position);
        ((AdvancedWebView) optionViewHolder.binding.webView).setOnLongClickListener(ConsumeLongClickListener.CONSUME_MODE_2);
        ((MathView) optionViewHolder.binding.secondaryView).setOnLongClickListener(ModeLongClickListener.MODE_ONE);
        optionViewHolder.binding.textView.setText(AppUtils.formatOptionNumber(option.getOptionNumber()));
        if (option.isSelected()) {
            // Uses the holder's adapter position rather than the bind index; if several options
            // are selected, the last one bound wins.
            this.selectedPosition = optionViewHolder.getAdapterPosition();
        }
        // Whenever displayOptions is non-null, it must have at least as many entries as options,
        // because get(position) runs before the entry's null check. A null list or a null entry
        // falls back to the option's own text and image.
        if (this.displayOptions == null || this.displayOptions.get(position) == null) {
            // Exactly one of the two content views is left visible, so a recycled row never shows
            // both.
            if (option.getOption().contains("</math>")) {
                ((MathView) optionViewHolder.binding.secondaryView).setVisibility(View.VISIBLE);
                ((AdvancedWebView) optionViewHolder.binding.webView).setVisibility(View.GONE);
                ((MathView) optionViewHolder.binding.secondaryView).setText(option.getOption());
            } else {
                ((MathView) optionViewHolder.binding.secondaryView).setVisibility(View.GONE);
                ((AdvancedWebView) optionViewHolder.binding.webView).setVisibility(View.VISIBLE);
                ((AdvancedWebView) optionViewHolder.binding.webView).c(option.getOption());
            }
            // An empty image value or "0" hides the image; anything else is loaded through
            // AppUtils and made visible, which resets any visibility left on a recycled view.
            if (option.getOptionImage().isEmpty() || option.getOptionImage().equals("0")) {
                ((ImageView) optionViewHolder.binding.imageView).setVisibility(View.GONE);
            } else {
                AppUtils.loadImage(this.activity, (ImageView) optionViewHolder.binding.imageView, option.getOptionImage());
                ((ImageView) optionViewHolder.binding.imageView).setVisibility(View.VISIBLE);
            }
        } else {
            // Same rendering rules as above, but reading the display copy; the selection and tap
            // handling below still use options.
            if (this.displayOptions.get(position).getOption().contains("</math>")) {
                ((MathView) optionViewHolder.binding.secondaryView).setVisibility(View.VISIBLE);
                ((AdvancedWebView) optionViewHolder.binding.webView).setVisibility(View.GONE);
                ((MathView) optionViewHolder.binding.secondaryView).setText(this.displayOptions.get(position).getOption());
            } else {
                ((MathView) optionViewHolder.binding.secondaryView).setVisibility(View.GONE);
                ((AdvancedWebView) optionViewHolder.binding.webView).setVisibility(View.VISIBLE);
                ((AdvancedWebView) optionViewHolder.binding.webView).c(this.displayOptions.get(position).getOption());
            }
            if (this.displayOptions.get(position).getOptionImage().isEmpty() || this.displayOptions.get(position).getOptionImage().equals("0")) {
                ((ImageView) optionViewHolder.binding.imageView).setVisibility(View.GONE);
            } else {
                AppUtils.loadImage(this.activity, (ImageView) optionViewHolder.binding.imageView, this.displayOptions.get(position).getOptionImage());
                ((ImageView) optionViewHolder.binding.imageView).setVisibility(View.VISIBLE);
            }
        }
        // The background is set in both cases so a recycled row never keeps another option's
        // selected look. The tap listener is rebuilt on every bind with the current option and
        // position, and the web view gets its own touch listener.
        if (option.isSelected()) {
            ((LinearLayout) optionViewHolder.binding.container).setBackgroundResource(R.drawable.option_selected_drawable);
        } else {
            ((LinearLayout) optionViewHolder.binding.container).setBackgroundResource(R.drawable.option_unselected_drawable);
        }
        ((LinearLayout) optionViewHolder.binding.container).setOnClickListener(new TestOptionClickListener(this, option, position, optionViewHolder, 1));
        ((AdvancedWebView) optionViewHolder.binding.webView).setOnTouchListener(new TouchClickListener2(optionViewHolder, 1));
    }

    /**
     * Every row uses the same binding type, so viewType is ignored.
     */
    @Override
    public TestOptionAdapter.OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OptionViewHolder(FolderItemBinding.inflate(LayoutInflater.from(this.activity), viewGroup));
    }
}
