/*
 * Binds CaModel items to rows inflated from element_current_affairs, showing each title and a
 * number derived from the current date. The number is the count of days since 01/06/2020,
 * multiplied by 2245 on even positions or 2276 on odd ones, plus the item's numeric id. Once that
 * product reaches 100000, a string resource replaces the number. Taps on the item and share
 * layouts go to dispatcher objects that are given the view holder.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CaModel;
import com.starwebindia.shubhamclassesapp.R;
import app.listeners.ClickDispatcher3;
import app.listeners.DispatchingClickListener;
import org.jetbrains.annotations.NotNull;
import app.ui2.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CaAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public CaClickListener clickListener;
    public Context context;
    public List<CaModel> items;
    public String type;

    public final class CaViewHolder extends RecyclerView.ViewHolder {
        /**
         * An inner, non-static holder, so this field captures the enclosing adapter for any code
         * that receives the holder.
         */
        public final CaAdapter adapter = CaAdapter.this;
        public TextView nameView;
        public LinearLayout itemLayout;
        public TextView viewCountView;
        public LinearLayout shareLayout;

        public CaViewHolder(@NonNull View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.ca_item_name);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.ca_study_item_layout);

            LinearLayout layout = (LinearLayout) view.findViewById(R.id.btn_view_pdf);
            this.viewCountView = (TextView) view.findViewById(R.id.view_count);
            this.shareLayout = (LinearLayout) view.findViewById(R.id.share_layout);

            // Listeners are attached once, when the holder is created, rather than on each bind,
            // so they receive only the holder and not an item.
            this.itemLayout.setOnClickListener(
                    new DispatchingClickListener(this, 9));
            this.shareLayout.setOnClickListener(
                    new ClickDispatcher3(this, 5));
        }
    }

    public interface CaClickListener {
        void onCaClicked(CaModel caModel);
    }

    public CaAdapter(Context context2, List<CaModel> list, String str, Activity activity2) {
        this.context = context2;
        this.items = list;
        this.type = str;
        this.activity = activity2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i10) {
        CaViewHolder caViewHolder = (CaViewHolder) viewHolder;
        CaModel caModel = this.items.get(i10);
        // Row parity: 0 for even positions, 1 for odd ones; it picks the multiplier below.
        int i11 = i10 % 2;

        caViewHolder.nameView.setText(caModel.getTitle());

        // If the parse failed, currentDate would keep the current time, so the day count would be
        // taken between two near-equal instants.
        Date currentDate = Calendar.getInstance().getTime();
        try {
            // The fixed date is parsed on every bind with the default locale and time zone.
            currentDate = (new SimpleDateFormat("dd/MM/yyyy")).parse("01/06/2020");
        } catch (ParseException e10) {
            e10.printStackTrace();
        }

        // Shown count: days since 01/06/2020 times a per-row factor, plus the item id
        long currentTimeInDays = AppUtils.daysBetween(currentDate, Calendar.getInstance().getTime());
        // Example: after 40 days an even row gives 2245 * 40 = 89800, and an id of "7" then shows
        // 89807; after 45 days the product is 101025, so the cap text is shown.
        long viewFactor = (i11 == 0) ? 2245L : 2276L;
        long adjustedTime = viewFactor * currentTimeInDays;
        // Long.parseLong throws NumberFormatException for a null or non-numeric id.
        long viewCount = adjustedTime + Long.parseLong(caModel.getId());
        System.out.println(adjustedTime);

        // The cap tests the product alone, not the sum, so 99990 plus id 50 still shows 100040.
        if (adjustedTime >= 100000L) {
            caViewHolder.viewCountView.setText(R.string.view_cap);
        } else {
            caViewHolder.viewCountView.setText(String.valueOf(viewCount));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i10) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.element_current_affairs, viewGroup, false);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, replacing the inflated params.
        v.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CaViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
