/*
 * Lists the available stream qualities as buttons in a RecyclerView. Each item view is a single
 * Button wrapped in a binding. Its label comes from the quality's resolution, and a click handler
 * is built from this adapter, the quality and code 17.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogClickListener;
import com.tornevo.core.model.HlsQualityModel;
import com.starwebindia.shubhamclassesapp.R;
import app.ui.binding.SingleButtonBinding;

import java.util.List;

public final class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityViewHolder> {

    /**
     * Stored without copying; getItemCount and onBindViewHolder read this same list.
     */
    public final List<HlsQualityModel> qualities;

    public final QualityListener listener;

    @Override
    public int getItemCount() {
        return qualities.size();
    }

    public QualityAdapter(final List<HlsQualityModel> list, final QualityListener listener) {
        b4.b_2.i(list, "list");
        b4.b_2.i(listener, "listener");
        this.qualities = list;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final QualityViewHolder holder, final int position) {
        final HlsQualityModel item = qualities.get(position);

        // A resolution of 0 means audio. The label is "Audio Only" when it is the only entry and
        // "Audio" when other entries exist; any other value becomes the number plus "p", so 720
        // becomes "720p".
        if(item.getRes() == 0 && getItemCount() == 1) {
            ((Button) holder.binding.button).setText("Audio Only");
        } else if(item.getRes() == 0) {
            ((Button) holder.binding.button).setText("Audio");
        } else {
            ((Button) holder.binding.button).setText(item.getRes() + "p");
        }

        ((Button) holder.binding.button).setOnClickListener(new DialogClickListener(this, item,17));
    }

    @Override
    public QualityViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        b4.b_2.i(parent, "parent");
        final View view = androidx.appcompat.widget.a_2.e(parent, R.layout.single_quality_button, parent, false,
                "from(parent.context)\n   \u2026ty_button, parent, false)");
        return new QualityViewHolder(view);
    }

    public final class QualityViewHolder extends RecyclerView.ViewHolder {

        public final SingleButtonBinding binding;

        public QualityViewHolder(final View view) {
            super(view);
            // The inflated root must itself be a Button, or this cast throws; the same button is
            // passed to the binding as both root and button.
            Button button = (Button) view;
            this.binding = new SingleButtonBinding(button, button, 4);
        }

    }

    /**
     * Callback for the quality the user picked.
     */
    public interface QualityListener {
        void onQualitySelected(final HlsQualityModel quality);
    }
}
