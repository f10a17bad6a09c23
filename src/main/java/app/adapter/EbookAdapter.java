/*
 * Shows study items as cards with a title, a thumbnail and price text, and attaches a click
 * listener to each card. The view holder resolves each child view by id once and packs them into a
 * ScoreOverviewBinding. Binding then reads the StudyModel at that position and fills those views.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.StudyModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import app.ui.binding.ScoreOverviewBinding;
import app.ui2.AppUtils;

public final class EbookAdapter extends RecyclerView.Adapter {

    public final List<StudyModel> studies;
    public final MainActivity activity; // Reference to the activity


    /**
     * Keeps the caller's list itself rather than a copy, so changes made to it appear here once
     * the adapter is notified.
     */
    public EbookAdapter(List<? extends StudyModel> list, MainActivity activity) {
        this.studies = (List<StudyModel>) list;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_home_ebook_item, viewGroup, false);
        return new EbookViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EbookViewHolder holder = (EbookViewHolder) viewHolder;
        StudyModel studyModel = this.studies.get(position);
        ScoreOverviewBinding binding = holder.binding;
        ((TextView) binding.reviewView).setText(studyModel.getTitle());
        ((TextView) binding.reviewView).setSelected(true);
        // The context for image loading is taken from the row's root card.
        Context context = ((CardView) binding.rootView).getContext();
        AppUtils.loadImage(context, (ImageView) binding.overviewImage, studyModel.getImage());
        String freeStatus = studyModel.getFreeStatus();
        // Status values are parsed as integers, so null or non-numeric values throw. A value of 1
        // skips the price text, and any old price on a recycled row is cleared first.
        ((TextView) binding.overviewHeading2).setText("");
        if (Integer.parseInt(freeStatus) == 1) {
        } else {
            // Only reached for items that are not free; a purchased item also keeps the blank
            // price text. For example, free "0" with purchased "0" shows the formatted price.
            String purchasedStatus = studyModel.getPurchasedStatus();
            if (Integer.parseInt(purchasedStatus) == 1) {
            } else {
                ((TextView) binding.overviewHeading2).setText(AppUtils.formatPrice(studyModel.getPrice()));
            }
        }
        // Hidden on every bind, so a recycled row never shows this view.
        holder.binding.overviewHeading.setVisibility(View.GONE);
        ((CardView) binding.scoreView).setOnClickListener(new StudyItemClickListener(studyModel, binding, holder, this, 0));
    }

    @Override
    public final int getItemCount() {
        return this.studies.size();
    }

    public final class EbookViewHolder extends RecyclerView.ViewHolder {
        public final ScoreOverviewBinding binding;

        public EbookViewHolder(View view) {
            super(view);
            CardView cardView2 = (CardView) view;

            // The id variable always holds the id currently being checked, so on failure the error
            // names the first child that was not found.
            int id = R.id.mrp;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.price;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.thumbnail;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.thumbnail_holder;
                        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (cardView != null) {
                            id = com.razorpay.R.id.title;
                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.viewButton;
                                Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (button != null) {
                                    // Only built when all six lookups found their views.
                                    binding = new ScoreOverviewBinding(cardView2, cardView2, textView, textView2, imageView, cardView, textView3, button);
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            // getResourceName gives the full resource name of the missing id for the error
            // message.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
