/*
 * Shows a course's subjects in either a list or a grid layout. The layout is chosen when each
 * holder is created: it is a list when the course setting LIST_VIEW_IN_RECORDED_TAB equals "1" or
 * when no settings exist, and a grid otherwise. Every row has the same view type, so bind picks
 * its path by holder class. Both paths set the subject name and load the logo through
 * AppUtils.loadImage. The marquee setting decides how the name text is laid out.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CourseCategoryBinding;
import app.ui.binding.NoDataBinding;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.model.MyCourseStudyModel;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class SubjectAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final OnSubjectClickListener listener;
    public final List<MyCourseStudyModel> subjects;

    public interface OnSubjectClickListener {
    }

    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        /**
         * The grid holder gets its binding from NoDataBinding.bind, while the list holder looks up
         * each view by ID itself.
         */
        public NoDataBinding binding;

        public GridViewHolder(View view) {
            super(view);
            this.binding = NoDataBinding.bind(view);
        }
    }

    public static final class ListViewHolder extends RecyclerView.ViewHolder {
        public CourseCategoryBinding binding;

        public ListViewHolder(View view) {
            super(view);
            // Each child is looked up in turn, and id tracks the current lookup so the exception
            // names the first missing view. The root LinearLayout is passed twice to the binding.
            int id = R.id.imageView3;
            CircleImageView circleImageView = (CircleImageView) ViewFinder.findView(view, R.id.imageView3);
            if (circleImageView != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.textView2;
                TextView textView = (TextView) ViewFinder.findView(view, R.id.textView2);
                if (textView != null) {
                    id = R.id.topicrowcard;
                    CardView cardView = (CardView) ViewFinder.findView(view, R.id.topicrowcard);
                    if (cardView != null) {
                        this.binding = new CourseCategoryBinding(linearLayout, circleImageView, linearLayout, textView, cardView, 8);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    public SubjectAdapter2(Context context, List<MyCourseStudyModel> list, OnSubjectClickListener onSubjectClickListener) {
        this.context = context;
        this.subjects = list;
        this.listener = onSubjectClickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class, so a holder created under either setting binds correctly
        // even if the setting changes while holders are being recycled.
        if (viewHolder instanceof ListViewHolder) {
            ListViewHolder listViewHolder = (ListViewHolder) viewHolder;
            MyCourseStudyModel myCourseStudyModel = this.subjects.get(position);
            ((TextView) listViewHolder.binding.subjectName).setText(myCourseStudyModel.getSubject_name());
            ((TextView) listViewHolder.binding.subjectName).setSelected(ViewFinder.isMarqueeEnabled());
            // The constant 29 on the list row's click listener below is passed through unchanged.
            AppUtils.loadImage(this.context, (CircleImageView) listViewHolder.binding.subjectLogo, myCourseStudyModel.getSubject_logo());
            ((LinearLayout) listViewHolder.binding.container).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, myCourseStudyModel, 29));
            return;
        }
        GridViewHolder gridViewHolder = (GridViewHolder) viewHolder;
        MyCourseStudyModel gridSubject = this.subjects.get(position);
        ((TextView) gridViewHolder.binding.subjectName).setText(gridSubject.getSubject_name());
        // With marquee on, the name is set selected, which TextView needs before a marquee
        // scrolls, and single-line. With marquee off, minimum and maximum lines are both 2, so
        // every grid cell's name takes exactly two lines.
        if (ViewFinder.isMarqueeEnabled()) {
            ((TextView) gridViewHolder.binding.subjectName).setSelected(true);
            ((TextView) gridViewHolder.binding.subjectName).setSingleLine(true);
        } else {
            ((TextView) gridViewHolder.binding.subjectName).setSingleLine(false);
            ((TextView) gridViewHolder.binding.subjectName).setMinLines(2);
            ((TextView) gridViewHolder.binding.subjectName).setMaxLines(2);
        }
        // The grid row's click uses ActionClickListener with constant 3, unlike the list row's
        // listener.
        AppUtils.loadImage(this.context, (CircleImageView) gridViewHolder.binding.subjectLogo, gridSubject.getSubject_logo());
        ((LinearLayout) gridViewHolder.binding.container).setOnClickListener(new ActionClickListener(this, gridSubject, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context parentContext;
        int layout;
        boolean listView;
        // Without settings the adapter falls back to the list layout.
        if (ViewFinder.hasSettings()) {
            listView = "1".equals(ViewFinder.getSettings().getCourse().getLIST_VIEW_IN_RECORDED_TAB());
        } else {
            listView = true;
        }
        if (listView) {
            parentContext = viewGroup.getContext();
            layout = R.layout.list_view_subject_element;
        } else {
            parentContext = viewGroup.getContext();
            layout = R.layout.grid_view_subject_element;
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parentContext).inflate(layout, viewGroup, false);
        if (listView) {
            return new ListViewHolder(view);
        }
        return new GridViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.subjects.size();
    }
}
