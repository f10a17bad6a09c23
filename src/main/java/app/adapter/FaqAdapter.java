/*
 * Shows a list of FAQ entries, each row holding a question and its answer. Callers append entries
 * into the adapter's own list through addItems. The RecyclerView then asks for the count, creates
 * holders from the faq_item_layout row, and binds each position's model into the holder's two text
 * views.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FAQDataModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TwoTextBinding;
import app.util.ViewFinder;

public final class FaqAdapter extends RecyclerView.Adapter {
    public ArrayList<FAQDataModel> items = new ArrayList<>();

    /**
     * Appends in the given order after the entries already held. This method issues no change
     * notification itself, so the visible rows update only after the adapter is notified.
     */
    public void addItems(List<FAQDataModel> list) {
        items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = androidx.appcompat.widget.a_2.e(viewGroup, R.layout.faq_item_layout, viewGroup, false, "from(parent.context).inf\u2026em_layout, parent, false)");
        return new FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FaqViewHolder faqViewHolder = (FaqViewHolder) viewHolder;
        // Position indexes the same list that getItemCount sizes, so it is always within range
        // during a bind.
        Object obj = this.items.get(position);
        FAQDataModel faqItem = (FAQDataModel) obj;
        TwoTextBinding binding = faqViewHolder.binding;
        binding.subtitleView.setText(faqItem.getQuestion());
        binding.titleView.setText(faqItem.getAnswer());
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder {
        public final TwoTextBinding binding;

        public FaqViewHolder(View view) {
            super(view);
            // missingId always names the lookup in progress, so the exception reports the first
            // absent view. For example, if faq_answer is found but faq_question is not, the
            // message names faq_question.
            int missingId = R.id.faq_answer;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.faq_answer);
            if (textView != null) {
                missingId = R.id.faq_question;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.faq_question);
                if (textView2 != null) {
                    // The row root is cast to LinearLayout, so faq_item_layout's root view must be
                    // one.
                    this.binding = new TwoTextBinding((LinearLayout) view, textView, textView2);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
