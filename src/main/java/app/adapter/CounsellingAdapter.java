/*
 * Binds counselling sessions to rows. The holder looks up its four views once, and
 * onBindViewHolder fills the title and price, shows the open button only for sessions with a link
 * and wires the open and buy taps. The buy tap hands off to ClickDispatcher6 and then copies the
 * sheet and the chosen id onto the activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CounsellingWebViewActivity;
import com.tornevo.core.model.CounsellingDataModel;

import java.util.List;

import app.listeners.ClickDispatcher6;
import app.ui2.AppUtils;

/**
 * The counselling sessions: each with its price, an open button (the session's page) and a buy
 * button (the payment sheet).
 */
public final class CounsellingAdapter extends RecyclerView.Adapter<CounsellingAdapter.CounsellingViewHolder> {

    public final CounsellingActivity activity;
    public final List<CounsellingDataModel> items;

    public CounsellingAdapter(CounsellingActivity activity, List<CounsellingDataModel> items) {
        this.activity = activity;
        this.items = items;
    }

    public static final class CounsellingViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;
        public final Button open;
        public final Button buy;

        /**
         * Views are looked up once per holder rather than on every bind. A layout missing one of
         * these ids leaves that field null, and the bind then fails.
         */
        public CounsellingViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.j30_counselling_title);
            price = view.findViewById(R.id.j30_counselling_price);
            open = view.findViewById(R.id.j30_counselling_open);
            buy = view.findViewById(R.id.j30_counselling_buy);
        }
    }

    @NonNull
    @Override
    public CounsellingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        return new CounsellingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.j30_item_counselling, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CounsellingViewHolder holder, int position) {
        CounsellingDataModel model = items.get(position);
        holder.title.setText(model.getCTitle());
        // Joins the currency string and the price with a space, so a price of 499 gives the rs
        // string followed by " 499".
        holder.price.setText(String.format("%s %s", activity.getString(R.string.rs), model.getCPrice()));
        // Only visibility depends on the link; the open listener is set on every row.
        holder.open.setVisibility(AppUtils.isNullOrEmpty(model.getCLink()) ? View.GONE : View.VISIBLE);
        holder.open.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CounsellingWebViewActivity.class);
            intent.putExtra("url", model.getCLink());
            intent.putExtra("title", model.getCTitle());
            activity.startActivity(intent);
        });
        holder.buy.setOnClickListener(v -> {
            // The sheet is built as paymentsDialog; its instalment and checkout buttons close it
            // as paymentDialog and pay the chosen session as itemId (courseId).
            new ClickDispatcher6(this, model, 4).onClick(v);
            // These reads happen after the dispatcher's onClick returns, so they take whatever
            // values the activity holds at that moment.
            activity.paymentDialog = activity.paymentsDialog;
            activity.itemId = activity.selectedCounsellingId;
            activity.courseId = activity.selectedCounsellingId;
        });
    }

    @Override
    public int getItemCount() {
        // The list is held as given, so a change to it shows only after the adapter is notified.
        return items.size();
    }
}
