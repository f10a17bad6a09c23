/*
 * Shows instructors as cards, each with a picture loaded through Glide, a name and a click
 * handler. The features text is filled but hidden. Whether the verified icon shows is decided from
 * showVerified when each holder is built, not on each bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.InstructorDataItem;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class InstructorAdapter3 extends RecyclerView.Adapter {
    public Context context;
    public List<InstructorDataItem> instructors;
    /**
     * Set to false in the constructor. InstructorViewHolder reads it only when a holder is
     * created, so a later change affects only holders created after it.
     */
    public boolean showVerified;

    public InstructorAdapter3(Context context, List list) {
        instructors = list;
        this.context = context;
        showVerified = false;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        InstructorViewHolder instriuctorHolder = ((InstructorViewHolder) viewHolder);
        InstructorDataItem item = instructors.get(position);
       Glide.with(context).load(item.getPicture()).into(instriuctorHolder.picture);
       instriuctorHolder.nameView.setText(item.getName());
       // The features view is hidden, yet its text is set to the item's id, so it holds the id
       // without showing it.
       instriuctorHolder.featuresView.setVisibility(View.GONE);
       instriuctorHolder.featuresView.setText(item.getId());
       // A new listener on each bind carries the bound item, so recycled rows act on the
       // instructor they now show.
       instriuctorHolder.mainLayout.setOnClickListener(new DispatchingClickListener(this, item, 5));
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p1, int p2) {
       View v=((LayoutInflater) LayoutInflater.from(context)).inflate(R.layout.teacher_card, p1,false);
        return new InstructorViewHolder(v);
    }


    @Override public int getItemCount() {
        return instructors.size();
    }

    /**
     * An inner, non-static class, so its constructor can read the adapter's showVerified field.
     */
    public final class InstructorViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public CircleImageView picture;
        public TextView nameView;
        public TextView featuresView;
        public ImageView verifiedIcon;

        public InstructorViewHolder(View itemView) {
            super(itemView);
            this.mainLayout = (LinearLayout) itemView.findViewById(R.id.main_layout);
            this.picture = (CircleImageView) itemView.findViewById(com.razorpay.R.id.image);
            this.nameView = (TextView) itemView.findViewById(R.id.name);
            this.featuresView = (TextView) itemView.findViewById(R.id.features);
            this.verifiedIcon = (ImageView) itemView.findViewById(R.id.verified);
            // Selecting the TextViews lets a marquee ellipsize set in the layout scroll, since a
            // marquee runs only on selected views.
            nameView.setSelected(true);
            featuresView.setSelected(true);
            if(showVerified) {
                verifiedIcon.setVisibility(View.VISIBLE);
            } else {
                verifiedIcon.setVisibility(View.GONE);
            }
        }
    }
}
