/*
 * Binds a list of ComboModel entries into card rows inflated from element_combo.
 * onCreateViewHolder looks each row's views up once, onBindViewHolder fills text and thumbnail for
 * a position and wires the clicks, and getItemCount reports the backing list size. The card and
 * its button share one click path: the button forwards to the card, whose listener is a
 * ClickDispatcher4 holding this adapter, the bound item and the code 11.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher4;
import app.ui2.AppUtils;
import com.tornevo.core.model.ComboModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class ComboClickHandler extends RecyclerView.Adapter {
    public List<ComboModel> items;
    public Activity activity;
    /**
     * The list is stored by reference with no copy, so changes the caller makes appear only after
     * the adapter is notified.
     */
    public ComboClickHandler(Activity activity, List items)
    {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Caches the row's views so binding does not repeat findViewById lookups on every scroll.
     */
    public final class ComboViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView thumbnail;
        public TextView name, feature1, feature2, feature3, description;
        public Button button;

        public ComboViewHolder(final View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.combo_cardview);
            this.thumbnail = itemView.findViewById(R.id.thumbnail);
            this.name = itemView.findViewById(R.id.name);
            TextView viewDetails = itemView.findViewById(R.id.view_details);
            this.feature1 = itemView.findViewById(R.id.feature_1);
            this.feature2 = itemView.findViewById(R.id.feature_2);
            this.feature3 = itemView.findViewById(R.id.feature_3);
            this.description = itemView.findViewById(R.id.description);
            this.button = itemView.findViewById(R.id.combo_button);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComboViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_combo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComboViewHolder comboViewHolder = (ComboViewHolder) holder;
        ComboModel item = this.items.get(position);

        comboViewHolder.name.setText(item.getTitle());
        comboViewHolder.feature1.setText(item.getFeature1());
        comboViewHolder.feature2.setText(item.getFeature2());
        comboViewHolder.feature3.setText(item.getFeature3());
        comboViewHolder.description.setText(item.getDescription());
        AppUtils.loadImage(this.activity, comboViewHolder.thumbnail, item.getImageLink());

        // Set anew on every bind, so a recycled holder dispatches for the item it now shows, not
        // the one it held before.
        comboViewHolder.cardView.setOnClickListener(new ClickDispatcher4(this, item, 11));


        // getPrice() must not be null, since equals is called on it. Only the exact string "-3"
        // hides the button. Both branches set visibility, so a recycled row never keeps the
        // previous item's state.
        if (item.getPrice().equals("-3")) {
            comboViewHolder.button.setVisibility(View.GONE);
        } else {
            comboViewHolder.button.setVisibility(View.VISIBLE);
        }

        // performClick runs the card's listener, so the button always does whatever the card does.
        comboViewHolder.button.setOnClickListener(v -> {
            comboViewHolder.cardView.performClick();
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
