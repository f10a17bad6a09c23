/*
 * Shows eligibility results as striped rows, each with a title and a prepare button. The adapter
 * keeps the caller's context and list, inflates each row from the eligibility item layout and
 * binds it by position. Each button tap goes to an ActionClickListener2 built from the adapter,
 * the row position and action code 3.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.EligibilityListModel;
import com.starwebindia.shubhamclassesapp.R;
import app.listeners.ActionClickListener2;

import java.util.List;

public final class EligibilityAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<EligibilityListModel> eligibilityItems;

    public final class EligibilityViewHolder extends RecyclerView.ViewHolder {
        public Button prepareButton;
        public RelativeLayout layout;
        public TextView titleView;

        public EligibilityViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.listViewTitle);
            this.layout = (RelativeLayout) view.findViewById(R.id.layout);
            this.prepareButton = (Button) view.findViewById(R.id.prepareNow);
        }
    }

    public EligibilityAdapter(Context context, List<EligibilityListModel> list) {
        this.context = context;
        this.eligibilityItems = list;
    }

    @Override
    public final int getItemCount() {
        // The count is read straight from the caller's list, so RecyclerView sees changes to that
        // list only after a notify call.
        return this.eligibilityItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still takes the parent's layout parameters.
        return new EligibilityViewHolder(LayoutInflater.from(this.context).inflate(R.layout.new_eligibility_response_list_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EligibilityViewHolder eligibilityViewHolder = (EligibilityViewHolder) holder;
        eligibilityViewHolder.titleView.setText(this.eligibilityItems.get(position).getTitle());
        eligibilityViewHolder.prepareButton.setOnClickListener(new ActionClickListener2(this, position, 3));
        // Even positions get white and odd ones grey, so positions 0, 1, 2 give white, grey,
        // white. Both branches set a colour, so a recycled holder never keeps the previous row's
        // shade.
        if (position % 2 == 0) {
            eligibilityViewHolder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        } else {
            eligibilityViewHolder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.background_list_grey));
        }
    }
}
