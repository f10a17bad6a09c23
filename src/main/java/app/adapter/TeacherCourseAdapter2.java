/*
 * Binds a teacher's paid courses to element_course cards: name, formatted price, five feature
 * lines, thumbnail, exam logo and an animated live icon. Each bind picks the action label and the
 * details link's visibility from the paid flag and price. It then attaches four click listeners,
 * each holding this adapter plus the course or the position. The list is held by reference, and in
 * practice there is one view type, since compact is true after construction.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener2;
import app.ui.callback.TeacherPaidCourseView;
import app.ui2.AppUtils;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

/**
 * Lists paid courses for a teacher, choosing the action label from the purchase state.
 */
public final class TeacherCourseAdapter2 extends RecyclerView.Adapter {
    /**
     * The host screen. Image loads, the GIF, the string resources and TeacherCourseListener2's
     * open calls all go through this field.
     */
    public TeacherDetailsActivity activity;
    public Context context;
    /**
     * Not copied. onBindViewHolder and getItemCount read it live, so the caller must notify after
     * changing it.
     */
    public List<TeacherPaidCourseModel> courses;
    public TeacherPaidCourseView listener;
    /**
     * Public and non-final, so it can change after construction. getItemViewType reads it on each
     * call, but both view types inflate and bind the same way.
     */
    public boolean compact;

    /**
     * context is used here only to open the login-check preferences. activity is used on every
     * bind, so it must not be null.
     */
    public TeacherCourseAdapter2(Context context, TeacherPaidCourseView teacherPaidCourseView, List<TeacherPaidCourseModel> courses, TeacherDetailsActivity activity) {
        this.courses = courses;
        this.context = context;
        this.listener = teacherPaidCourseView;
        // With compact true, getItemViewType always returns 0.
        this.compact = true;

        SharedPreferences s = context.getSharedPreferences("login-check", Context.MODE_PRIVATE);
        s.edit();
        this.activity = activity;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches inflate the same layout, so the view type does not change what is shown.
        if(viewType == 0){
            return new CourseViewHolder(android.support.v4.media.a_2.c(parent, R.layout.element_course, parent, false));
        }else {
            return new CourseViewHolder(android.support.v4.media.a_2.c(parent, R.layout.element_course, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CourseViewHolder.
        CourseViewHolder holder1 = (CourseViewHolder) holder;
        // Example: with three courses, positions 0 to 2 index the list directly. Whatever the list
        // holds at bind time is what is shown.
        TeacherPaidCourseModel course = courses.get(position);
        holder1.nameView.setText(course.getCourseName());
        holder1.priceView.setText(AppUtils.formatPrice(course.getPrice()));

        holder1.feature1View.setText(course.getCourseFeature1());
        holder1.feature2View.setText(course.getCourseFeature2());
        holder1.feature3View.setText(course.getCourseFeature3());
        holder1.feature4View.setText(course.getCourseFeature4());
        holder1.feature5View.setText(course.getCourseFeature5());

        AppUtils.loadImage(activity, holder1.thumbnail, course.getCourseThumbnail());
        AppUtils.loadImage(activity, holder1.examLogo, course.getExamLogo());
        // Glide.with(activity) ties the GIF load to the activity's lifecycle. The same live_gif is
        // loaded on every bind, into each holder's liveIcon.
        Glide.with(activity).asGif().load(R.drawable.live_gif).into(holder1.liveIcon);

        // A course counts as already available when isPaid is 1 or its price is the string "0";
        // any other price shows the buy label and the details link.
        if(1 == course.getIsPaid() || "0".equals(course.getPrice())){
            // Example: isPaid 0 with price "0" takes this branch, so a free course shows the view
            // label and hides the details link, like a bought one.
            holder1.actionButton.setText(activity.getResources().getString(R.string.view_course));
            holder1.detailsView.setVisibility(View.GONE);
        }else{
            // Example: isPaid 0 with price "499" lands here. So does "0.00", because only the
            // exact string "0" counts as free.
            holder1.actionButton.setText(activity.getResources().getString(R.string.buy_course));
            holder1.detailsView.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind, so a recycled holder never keeps the previous
        // course.
        holder1.actionButton.setOnClickListener((new TeacherCourseListener2(this, course)));
        // Wired even when the link is hidden. While GONE it cannot receive taps, so the listener
        // only matters for unpaid, non-free courses.
        holder1.detailsView.setOnClickListener(new TeacherCourseViewListener(this, course));
        // The share click passes the adapter position, not the course, so it depends on the list
        // not changing before the click.
        holder1.shareLayout.setOnClickListener(new ActionClickListener2(this, position, 6));
        // The whole card has its own listener, separate from the action button and details link.
        // TeacherCourseListener is given the course rather than the position.
        holder1.courseCard.setOnClickListener(new TeacherCourseListener(this, course));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (compact) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * A non-static inner class, so every holder keeps a reference to its adapter. Its fields are
     * public and set once, in the constructor.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public CardView courseCard;
        public ImageView thumbnail;
        public ImageView liveIcon;
        public TextView nameView;
        public TextView priceView;
        public TextView detailsView;
        public TextView feature1View;
        public TextView feature2View;
        public TextView feature3View;
        public TextView feature4View;
        public TextView feature5View;
        public ImageView examLogo;
        public TextView actionButton;
        public LinearLayout shareLayout;
        /**
         * Any id missing from the layout leaves its field null, and binding then throws when it is
         * used.
         */
        public CourseViewHolder(View itemView) {
            super(itemView);

            // Each view is looked up once per holder, and every later bind reuses these references
            // instead of searching the tree again.
            this.courseCard = itemView.findViewById(R.id.course_cardview);
            this.thumbnail = itemView.findViewById(R.id.thumbnail);
            this.liveIcon = itemView.findViewById(R.id.live_course);
            this.nameView = itemView.findViewById(R.id.name);
            this.priceView = itemView.findViewById(R.id.course_price);
            this.detailsView = itemView.findViewById(R.id.view_details);

            this.feature1View = itemView.findViewById(R.id.feature_1);
            this.feature2View = itemView.findViewById(R.id.feature_2);
            this.feature3View = itemView.findViewById(R.id.feature_3);
            this.feature4View = itemView.findViewById(R.id.feature_4);
            this.feature5View = itemView.findViewById(R.id.feature_5);
            this.feature5View = itemView.findViewById(R.id.feature_5);

            this.examLogo = itemView.findViewById(R.id.exam_logo);
            // course_button is held as a TextView. Its label is the only thing that changes
            // between the view and buy states.
            this.actionButton = itemView.findViewById(R.id.course_button);
            this.shareLayout = itemView.findViewById(R.id.share_layout);
            // Share is hidden on every new holder, and nothing in this adapter shows it again.
            this.shareLayout.setVisibility(View.GONE);
        }
    }
}
