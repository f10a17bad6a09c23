/*
 * Lists link groups. Each row shows the group name, a fixed "View" label and an icon chosen from
 * the link text. Tapping the row's info button goes through a click dispatcher built with this
 * adapter and the row position. Each holder looks up its four child views once, so binding only
 * sets text, icon and listener.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;
import androidx.core.content.res.ResourcesCompat;
import com.tornevo.core.model.TelegramModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class ListItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<TelegramModel> models;
    public final OnItemClickListener listener;

    // Constructor to accept context, data, and listener
    public ListItemAdapter(Context context, List<TelegramModel> models, OnItemClickListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for the list item
        View view = android.support.v4.media.a_2.c(parent, R.layout.pdf_row, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder viewHolder = (GroupViewHolder) holder;
        TelegramModel model = models.get(position);
        viewHolder.name.setText(model.getGroup_name());
        // The label is the same on every row; only the name and the icon change from row to row.
        viewHolder.button.setText("View");

        // WhatsApp links get the WhatsApp icon, everything else the Telegram one
        if (models.get(position).getLink().contains("wa.me") || models.get(position).getLink().contains("whatsapp.com"))
            viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.whatsapp, context.getTheme()));
        else
            viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_telegram, context.getTheme()));

        // The position is captured when the row is bound, so the dispatcher keeps that index until
        // the row is bound again.
        viewHolder.infoButton.setOnClickListener(new ClickDispatcher2(this, position, 10));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnItemClickListener {
        void onItemClick(TelegramModel model);
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;
        public TextView button;
        public LinearLayout infoButton;

        /**
         * The child views are found once here, so binding does not search the view tree on every
         * scroll. An id missing from the layout leaves its field null.
         */
        public GroupViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(com.razorpay.R.id.icon);
            name = itemView.findViewById(R.id.name);
            button = itemView.findViewById(R.id.study_item_view_Btn);
            infoButton = itemView.findViewById(R.id.info_button);
        }
    }
}
