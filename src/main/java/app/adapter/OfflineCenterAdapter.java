/*
 * Shows each OfflineCenterModel's name in a card row, and a tap on the card passes the adapter,
 * the model and code 25 to a ClickDispatcher6. onCreateViewHolder inflates offline_center_item,
 * then looks up the logo, card and name views in that order. It wraps them in a CourseListAdapter
 * binding object, or throws a NullPointerException naming the first id that is not found.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.OfflineCenterModel;
import com.starwebindia.shubhamclassesapp.R;
import app.util.ViewFinder;
import app.listeners.ClickDispatcher6;
import org.jetbrains.annotations.NotNull;
import viewbinding.CourseListAdapter;

import java.util.List;

public final class OfflineCenterAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<OfflineCenterModel> items;

    public final class OfflineCenterViewHolder extends RecyclerView.ViewHolder {
        /**
         * onBindViewHolder reads secondView as the card and thirdView as the name text.
         */
        public CourseListAdapter binding;

        public OfflineCenterViewHolder(@NonNull CourseListAdapter courseListAdapter) {
            super(courseListAdapter.getRoot());
            this.binding = courseListAdapter;
        }
    }

    public OfflineCenterAdapter(Activity activity2, List<OfflineCenterModel> list) {
        this.items = list;
        this.activity = activity2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i10) {
        OfflineCenterViewHolder offlineCenterViewHolder = (OfflineCenterViewHolder) viewHolder;
        OfflineCenterModel offlineCenterModel = this.items.get(i10);
        ((TextView) offlineCenterViewHolder.binding.thirdView).setText(offlineCenterModel.getOfflineCenter());
        ((CardView) offlineCenterViewHolder.binding.secondView).setOnClickListener(new ClickDispatcher6(this, offlineCenterModel, 25));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i10) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.offline_center_item, viewGroup, false);
        // i11 tracks the id being looked up, so the exception names the view that failed; for
        // example, if the logo is found but not the card, the message names offlineCenterCard.
        int i11 = R.id.logo;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, (int) R.id.logo);
        if (imageView != null) {
            i11 = R.id.offlineCenterCard;
            CardView cardView = (CardView) ViewFinder.findChildViewById(inflate, (int) R.id.offlineCenterCard);
            if (cardView != null) {
                i11 = R.id.offlineCenterName;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, (int) R.id.offlineCenterName);
                if (textView != null) {
                    // The inflated root is cast to LinearLayout, so the layout's root must be one
                    // or a ClassCastException follows.
                    return new OfflineCenterViewHolder(new CourseListAdapter((LinearLayout) inflate, imageView, cardView, textView, 9));
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i11)));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
