/*
 * Shows a list of AudioModel rows, each with a title, a date-and-time line and a play row. The
 * constructor casts the hosting Activity to AudioListener, so an Activity that does not implement
 * it fails with ClassCastException there. onCreateViewHolder inflates element_audio and wraps its
 * children in a CourseCategoryBinding. onBindViewHolder fills that binding and hangs a
 * ClickDispatcher4 on the play row. The items list is stored as passed, so changes to it show only
 * after the adapter is notified.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CourseCategoryBinding;
import app.ui.callback.AudioListener;
import com.tornevo.core.model.AudioModel;
import com.starwebindia.shubhamclassesapp.R;
import app.listeners.ClickDispatcher4;
import app.util.ViewFinder;

import java.util.List;

public final class AudioAdapter extends RecyclerView.Adapter {
    public List<AudioModel> items;
    public Activity activity;
    public AudioListener listener;

    public AudioAdapter(Activity activity, List<AudioModel> items){
        this.items = items;
        this.activity = activity;
        this.listener = (AudioListener) activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder viewHolder = (AudioViewHolder) holder;
        // Position indexes the list directly, which stays in range because getItemCount reports
        // items.size().
        AudioModel model = items.get(position);

        ((TextView) viewHolder.binding.title).setText(model.getTitle());
        ((TextView) viewHolder.binding.date).setText(model.getDateAndTime());
        ((LinearLayout) viewHolder.binding.play).setOnClickListener(new ClickDispatcher4(this, model, 9));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.element_audio, parent, false);
        // missingId is advanced before each lookup so the exception names exactly the view that
        // was absent; e.g. with date present but play absent, the message names R.id.play.
        int missingId = R.id.date;
        TextView date = (TextView) ViewFinder.findChildViewById(view, R.id.date);
        if (date != null) {
            // The inflated root must be a LinearLayout and is passed to the binding twice, in two
            // layout slots.
            LinearLayout layout = (LinearLayout) view;
            missingId = R.id.play;
            LinearLayout play = (LinearLayout) ViewFinder.findChildViewById(view, R.id.play);
            if (play != null) {
                missingId = com.razorpay.R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                if (title != null) {
                    CourseCategoryBinding binding = new CourseCategoryBinding(layout, date, layout, play, title, 2);
                    return new AudioViewHolder(binding);
                }
            }
        }
        // Reached when any of the three children is missing; getResourceName turns the numeric id
        // into a readable resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public CourseCategoryBinding binding;
        public AudioViewHolder(CourseCategoryBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
