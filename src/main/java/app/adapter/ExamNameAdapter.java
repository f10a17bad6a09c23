/*
 * Shows exam name strings, one card per name, and trims each name before display. The items are
 * held in an AsyncListDiffer, so the item count and every bind read the differ's current list.
 * List changes are diffed with StringDiffCallback off the main thread and then applied to this
 * adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.binding.SingleButtonBinding;
import kotlin.text.StringsKt;
import app.util.ViewFinder;

public final class ExamNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ExamNameAdapter() {
    }

    /**
     * This field must stay above differ. Field initializers run top to bottom, and differ's
     * initializer calls getValue on this Lazy, so moving it below would throw a
     * NullPointerException during construction.
     */
    public final Lazy<StringDiffCallback> diffCallbackLazy = LazyKt.lazy( () ->
            new StringDiffCallback());

    public final AsyncListDiffer<String> differ = new AsyncListDiffer<>(this,
            diffCallbackLazy.getValue());

    @Override
    public int getItemCount() {
        // Counts the differ's current list, so the count only changes after the differ has applied
        // a new list.
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExamNameViewHolder viewHolder = (ExamNameViewHolder) holder;

        TextView textView = (TextView) viewHolder.binding.label;

        String item = differ.getCurrentList().get(position);

        // Leading and trailing whitespace is stripped before display, so "  Maths \n" is shown as
        // "Maths".
        textView.setText(StringsKt.trim(item).toString());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_course_exam_name_item_layout,
                parent,
                false);
        return new ExamNameViewHolder(view);
    }

    public final class ExamNameViewHolder extends RecyclerView.ViewHolder {
        public final SingleButtonBinding binding;

        /**
         * Fails fast with a NullPointerException naming the tag ID when the inflated layout lacks
         * that child, rather than failing later during a bind.
         */
        public ExamNameViewHolder(@NonNull View itemView) {
            super(itemView);

            TextView tag = (TextView) ViewFinder.findChildViewById(itemView, R.id.tag);

            if (tag == null) {
                String resName = itemView.getResources().getResourceName(R.id.tag);
                throw new NullPointerException("Missing required view with ID: " + resName);
            } else {
                this.binding = new SingleButtonBinding((CardView) itemView, tag, 2);
            }
        }
    }
}
