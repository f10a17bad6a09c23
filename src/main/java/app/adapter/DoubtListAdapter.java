/*
 * Binds a list of doubts to cards in a RecyclerView, one card per entry of doubts. Each bind fills
 * in the user name, formatted time and text, and looks up the doubt's exam name in exams. It shows
 * the delete icon only for the signed-in user's own doubts, and shows the image and audio views
 * only when the doubt has them. Click helpers for delete, card and audio are created on each bind,
 * given the adapter and the doubt. The view holder resolves every row view once, when it is
 * created, and throws at once if one is missing.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher6;
import app.listeners.DialogClickListener;
import app.ui.binding.DoubtItemBinding;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class DoubtListAdapter extends RecyclerView.Adapter {
    
    public final List<DoubtListDataModel> doubts;
    public final DoubtActionListener listener;
    /**
     * Used only to look up exam names. A null list makes the for-each throw inside the try in
     * onBindViewHolder; that exception is swallowed and the name stays empty.
     */
    public final List<DoubtExamDataModel> exams;
    
    public interface DoubtActionListener {
        void onDoubtSelected(DoubtListDataModel doubt);
        void onRecordSelected(AllRecordModel record);
        void onAudioSelected(String s);
    }
    
    public DoubtListAdapter(List<DoubtListDataModel> doubts, DoubtActionListener listener, List<DoubtExamDataModel> exams) {
        super();
        Intrinsics.checkNotNullParameter(doubts, "doubts");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.doubts = doubts;
        this.listener = listener;
        this.exams = exams;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoubtViewHolder doubtHolder = (DoubtViewHolder)holder;
        DoubtListDataModel doubt = doubts.get(position);
        
        // Name of the first exam matching the doubt's exam id, empty when none is found
        String examName = "";
        // Filtering keeps every match, but only the first is used. When none matches, get(0)
        // throws IndexOutOfBoundsException and the catch keeps examName empty, so a missing exam
        // never stops the bind.
        try {
            List<DoubtExamDataModel> filteredExams = new ArrayList<>();
            for (Object element : exams) {
                if (Intrinsics.areEqual(((DoubtExamDataModel) element).getId(), doubt.getExamId())) {
                    filteredExams.add((DoubtExamDataModel) element);
                }
            }
            examName = filteredExams.get(0).getExamName();
        } catch (Exception ignored) {
        }
        
        ((TextView) doubtHolder.binding.username).setText((CharSequence)doubt.getUserName());
        ((TextView) doubtHolder.binding.time).setText((CharSequence)AppUtils.formatDateTime(doubt.getDatetime()));
        ((TextView) doubtHolder.binding.doubtText).setText((CharSequence)doubt.getDoubt());
        
        // The exam label shows only when exams is non-empty and a name was found. Visibility 0 is
        // View.VISIBLE and 8 is View.GONE, so a hidden label also takes up no space.
        if (!AppUtils.isListEmpty(exams) && !AppUtils.isStringEmpty(examName)) {
            ((TextView) doubtHolder.binding.examName).setVisibility(0);
            ((TextView) doubtHolder.binding.examName).setText((CharSequence)examName);
        } else {
            ((TextView) doubtHolder.binding.examName).setVisibility(8);
        }
        
        // areEqual compares null-safely, so the delete icon appears only when the doubt's user id
        // equals the session's user id. Visibility is set in both branches because holders are
        // recycled and keep their last state.
        if (Intrinsics.areEqual(doubt.getUserId(), LoginSessionPrefs.getInstance().getUserId())) {
            ((ImageView) doubtHolder.binding.delete).setVisibility(0);
        } else {
            ((ImageView) doubtHolder.binding.delete).setVisibility(8);
        }
        
        // With no image, the view is removed from the layout. Otherwise Glide loads it, with the
        // request scoped to the card view so it follows that view's lifecycle.
        if (AppUtils.isStringEmpty(doubt.getImage())) {
            ((ImageView) doubtHolder.binding.doubtImage).setVisibility(8);
        } else {
            Glide.with((CardView) doubtHolder.binding.rootView).load(doubt.getImage()).into((ImageView) doubtHolder.binding.doubtImage);
            ((ImageView) doubtHolder.binding.doubtImage).setVisibility(0);
        }
        
        ((ImageView) doubtHolder.binding.delete).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, doubt, 6));
        ((CardView) doubtHolder.binding.rootView).setOnClickListener(new ClickDispatcher6(this, doubt, 8));
        
        // The audio listener is set only when audio exists. A recycled card that had audio keeps
        // its old listener, but the icon is GONE and cannot be tapped.
        if (AppUtils.isStringEmpty(doubt.getAudio())) {
            ((ImageView) doubtHolder.binding.audio).setVisibility(8);
        } else {
            ((ImageView) doubtHolder.binding.audio).setVisibility(0);
            ((ImageView) doubtHolder.binding.audio).setOnClickListener(new DialogClickListener(doubt, this, 10));
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter((Object)parent, "parent");
        // The row view comes from androidx.appcompat.widget.a_2.e with doubt_item_layout and the
        // attach flag false, since RecyclerView attaches row views itself.
        return new DoubtViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.doubt_item_layout, parent, false, "from(parent.context).inf…em_layout, parent, false)"));
    }
    
    @Override
    public int getItemCount() {
        // The row count follows doubts alone; the size of exams never changes it.
        return doubts.size();
    }
    
    public final class DoubtViewHolder extends RecyclerView.ViewHolder {
        public final DoubtItemBinding binding;
        
        public DoubtViewHolder(View view) {
            super(view);
            // The required views are looked up one at a time, and id is set to the next ID before
            // each lookup. If a lookup returns null, the exception below therefore names exactly
            // that view.
            int id = R.id.audio;
            View v1 = ViewFinder.findView(view, R.id.audio);
            if (v1 != null) {
                id = R.id.delete;
                View v2 = ViewFinder.findView(view, R.id.delete);
                if (v2 != null) {
                    id = R.id.dot;
                    View v3 = ViewFinder.findView(view, R.id.dot);
                    if (v3 != null) {
                        // The item's root must be a CardView, or this cast throws
                        // ClassCastException; the same view becomes the binding's root.
                        CardView cardView = (CardView)view;
                        id = R.id.doubt_image;
                        View v4 = ViewFinder.findView(view, R.id.doubt_image);
                        if (v4 != null) {
                            id = R.id.doubt_text;
                            View v5 = ViewFinder.findView(view, R.id.doubt_text);
                            if (v5 != null) {
                                id = R.id.doubt_tile;
                                View v6 = ViewFinder.findView(view, R.id.doubt_tile);
                                if (v6 != null) {
                                    id = R.id.exam_name;
                                    View v7 = ViewFinder.findView(view, R.id.exam_name);
                                    if (v7 != null) {
                                        id = com.razorpay.R.id.time;
                                        View v8 = ViewFinder.findView(view, com.razorpay.R.id.time);
                                        if (v8 != null) {
                                            id = R.id.username;
                                            View v9 = ViewFinder.findView(view, R.id.username);
                                            if (v9 != null) {
                                                this.binding = new DoubtItemBinding(cardView, (ImageView)v1, (ImageView)v2, (ImageView)v3, (ImageView)v4, (TextView)v5, (LinearLayout)v6, (TextView)v7, (TextView)v8, (TextView)v9);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the last ID that
            // was set into its resource name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
