/*
 * Lists a test question's answer options. Each option's text goes to a math view if it holds
 * MathML and to a web view otherwise, and an optional image is shown as well. The row background
 * marks whether the option is correct, selected, or neither. correctOptions holds 1-based option
 * positions, matched against each row's adapter position plus one.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FolderItemBinding;
import com.tornevo.core.model.TestOptionModel;
import com.starwebindia.shubhamclassesapp.R;
import app.listeners.ModeLongClickListener;
import app.ui2.AppUtils;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public final class TestOptionAdapter2 extends RecyclerView.Adapter {

    /**
     * A copy of the list given to the constructor, so later changes to the caller's list do not
     * reach the adapter; the option models themselves are shared.
     */
    public ArrayList options;
    public Context context;
    /**
     * 1-based, so a value of 2 highlights the row at position 1.
     */
    public List<Integer> correctOptions;

    public TestOptionAdapter2(List<TestOptionModel> options, Context context, List<Integer> correctOptions) {
        this.options = new ArrayList(options);
        this.context = context;
        this.correctOptions = correctOptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new TestOptionViewHolder(FolderItemBinding.inflate(inflater, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestOptionViewHolder listHolder = (TestOptionViewHolder) holder;
        TestOptionModel model = (TestOptionModel) options.get(position);

        listHolder.binding.optionNumber.setText(AppUtils.formatOptionNumber(model.getOptionNumber()));

        ((MathView) listHolder.binding.mathView).setOnLongClickListener(ConsumeLongClickListener.CONSUME_MODE_0);
        ((AdvancedWebView) listHolder.binding.webView).setOnLongClickListener(ModeLongClickListener.MODE_TWO);

        // Any option containing "</math>" is rendered by the math view, and each row shows only
        // one of the two views.
        if (model.getOption().contains("</math>")) {
            ((MathView) listHolder.binding.mathView).setVisibility(View.VISIBLE);
            ((AdvancedWebView) listHolder.binding.webView).setVisibility(View.GONE);
            ((MathView) listHolder.binding.mathView).setText(model.getOption());
        } else {
            ((MathView) listHolder.binding.mathView).setVisibility(View.GONE);
            ((AdvancedWebView) listHolder.binding.webView).setVisibility(View.VISIBLE);
            ((AdvancedWebView) listHolder.binding.webView).c(model.getOption());
        }

        // The green correct highlight takes precedence over the red selected one. An unmatched row
        // gets back the background its view was inflated with.
        if (correctOptions.contains(position + 1)) {
            ((LinearLayout) listHolder.binding.optionLayout).setBackground(context.getResources().getDrawable(R.drawable.round_green));
        } else if (model.isSelected()) {
            ((LinearLayout) listHolder.binding.optionLayout).setBackground(context.getResources().getDrawable(R.drawable.round_red));
        } else {
            ((LinearLayout) listHolder.binding.optionLayout).setBackground(listHolder.defaultBackground);
        }

        ((LinearLayout) listHolder.binding.optionLayout).setPadding(10, 10,
                10, 10);

        // An image shows only when the value is non-empty and not "0". A null value throws
        // NullPointerException here.
        if (!model.getOptionImage().isEmpty() && !model.getOptionImage().equals("0")) {
            AppUtils.loadImage(context, (ImageView) listHolder.binding.optionImage, model.getOptionImage());
            ((ImageView) listHolder.binding.optionImage).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) listHolder.binding.optionImage).setVisibility(View.GONE);
        }
        ((AdvancedWebView) listHolder.binding.webView).setOnTouchListener(new ReportOptionListener(listHolder));
    }

    @Override
    public int getItemCount() {
        if (options != null) return options.size();
        else return 0;
    }

    public static final class TestOptionViewHolder extends RecyclerView.ViewHolder {

        public FolderItemBinding binding;
        private final Drawable defaultBackground;

        public TestOptionViewHolder(FolderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Captured at construction, before any bind replaces the background, so that rebinding
            // a recycled row can restore the layout's original one.
            this.defaultBackground = ((LinearLayout) binding.optionLayout).getBackground();
        }
    }
}
