/*
 * Shows a list of CaModel entries as element_blog cards, each with a title and a view count
 * computed at bind time. The count grows with the difference between a fixed start date and now.
 * That difference is multiplied by a per-row base, one value for even rows and another for odd
 * rows, and then added to the entry's numeric id. Taps on a row and on its share area go to
 * dispatcher listeners that are built once per view holder with a mode code.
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

import app.listeners.ClickDispatcher3;
import app.listeners.DispatchingClickListener;
import app.ui2.AppUtils;

import com.tornevo.core.model.CaModel;
import com.starwebindia.shubhamclassesapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CaAdapter2 extends RecyclerView.Adapter<CaAdapter2.CaViewHolder> {
    public Activity activity;
    public CaAdapterListener listener;
    public Context context;
    public List<CaModel> items;
    /**
     * Set to "Daily" in the constructor and not read anywhere in this adapter.
     */
    public String period;

    public final class CaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click dispatchers, which receive only the holder, reach the enclosing adapter.
         */
        public final CaAdapter2 adapter = CaAdapter2.this;
        public TextView nameView;
        public LinearLayout shareLayout;
        public LinearLayout studyItemLayout;
        public TextView viewCount;

        public CaViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.ca_item_name);
            this.studyItemLayout = (LinearLayout) itemView.findViewById(R.id.ca_study_item_layout);
            LinearLayout btnPdf = (LinearLayout) itemView.findViewById(R.id.btn_view_pdf);
            this.viewCount = (TextView) itemView.findViewById(R.id.view_count);
            this.shareLayout = (LinearLayout) itemView.findViewById(R.id.share_layout);
            this.studyItemLayout.setOnClickListener(new DispatchingClickListener(this, 7));
            this.shareLayout.setOnClickListener(new ClickDispatcher3(this, 3));
        }
    }

    public interface CaAdapterListener {}

    public CaAdapter2(Context context, List<CaModel> items, Activity activity) {
        this.period = "Daily";
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public CaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.element_blog, viewGroup, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row takes the full width and a
        // height fitted to its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CaViewHolder holder, int position) {
        // Row parity picks the base multiplier used below.
        boolean evenPosition = (position % 2) == 0;
        CaModel ca = this.items.get(position);
        holder.nameView.setText(ca.getTitle());

        // If parsing fails, d0 keeps the current time, so d0 and d1 are read only moments apart.
        Date d0 = Calendar.getInstance().getTime();
        try {
            d0 = new SimpleDateFormat("dd/MM/yyyy").parse("01/06/2020");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date d1 = Calendar.getInstance().getTime();
        // Worked example: a difference of 10 on an even row gives diffDays = 2245 × 10 = 22450,
        // and with an id of "57" the shown count is 22507.
        long diffDays = AppUtils.dateDifference(d0, d1);
        long b = 2245; //base views
        if (!evenPosition) {
            b = 2276; //base views
        }
        diffDays = b * diffDays;
        // The id must be a plain decimal number; anything else makes parseLong throw
        // NumberFormatException and the bind fails.
        long a = Long.parseLong(ca.getId());
        long totalCount = a + diffDays;
        System.out.println(diffDays);
        // The cap tests only the scaled difference, not the total that includes the id. A
        // difference of 45 on an even row gives 101025, so view_cap is shown whatever the id is.
        if (diffDays >= 100000) {
            holder.viewCount.setText(R.string.view_cap);
        } else {
            holder.viewCount.setText(String.valueOf(totalCount));
        }
    }

    public int getItemCount() {
        return this.items.size();
    }
}
