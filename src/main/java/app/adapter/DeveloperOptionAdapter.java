/*
 * Lists pairs of a label and a number as numbered text rows. The two lists are parallel: row i
 * shows labels[i] and numbers[i], and the size of numbers decides how many rows exist.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardTextBinding;
import app.util.ViewFinder;

import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperOptionAdapter extends RecyclerView.Adapter {
    public final List<Integer> numbers;
    public final List<String> labels;
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View v = androidx.appcompat.widget.a_2.e(parent, R.layout.developer_option_layout, parent, false, "from(parent.context).inf\u2026on_layout, parent, false)");
        
        return new DeveloperOptionViewHolder(v);
    }
    
    public DeveloperOptionAdapter(List<Integer> numbers, List<String> labels) {
        this.numbers = numbers;
        this.labels = labels;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DeveloperOptionViewHolder holder = (DeveloperOptionViewHolder) viewHolder;
        // Position 0 with label "Cache" and number 3 reads "1. Cache - 3"; labels must be at least
        // as long as numbers, or get throws IndexOutOfBoundsException.
        holder.binding.textView.setText((position + 1) + ". " + this.labels.get(position) + " - " + this.numbers.get(position).intValue());
    }
    
    @Override
    public int getItemCount() {
        // Only numbers is counted, so extra labels past its end are never shown.
        return this.numbers.size();
    }
    
    public final class DeveloperOptionViewHolder extends RecyclerView.ViewHolder {
        public final CardTextBinding binding;
        
        public DeveloperOptionViewHolder(View view) {
            super(view);
            
            // The row's root must be a CardView holding a TextView with this id; if the text view
            // is absent the constructor throws, naming the id's resource.
            TextView title = (TextView) ViewFinder.findView(view, com.razorpay.R.id.title);
            if (title == null) {
                String resourceName = view.getResources().getResourceName(com.razorpay.R.id.title);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            this.binding = new CardTextBinding((CardView) view, title);
        }
    }
}
