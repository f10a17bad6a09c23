/*
 * Shows a teacher's courses as cards for UpTeacherDetailsActivity. Each bind fills the course
 * name, thumbnail and exam logo, hides the teacher block and shows an animated live icon. The
 * action button reads View or Buy depending on isPaid and price. Four click targets are wired: the
 * action button, the hidden details button, the hidden share layout and the whole card. Listeners
 * reach back into this adapter's presenter and activity fields, so both must be set before a
 * click.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import app.ui.callback.TeacherPaidCourseView;
import app.ui2.AppUtils;
import app.listeners.ItemClickListener;

public class TeacherCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * TeacherCoursePaidListener calls showPaidCourse on this for courses whose isPaid is not "1".
     */
    public TeacherPaidCourseView presenter;
    public List<TeacherPaidCourseModel> teacherPaidCourseModels;
    /**
     * Set true in the constructor and read by getItemViewType to choose the view type.
     */
    public boolean isFirstType;
    /**
     * TeacherCoursePaidListener uses this to open a paid course or to refresh the course list.
     */
    public UpTeacherDetailsActivity activity;

    /**
     * Inner holder; its constructor hides the details button and share layout and makes the
     * thumbnail taller, once per inflated view, so binds need not repeat it.
     */
    public final class TeacherCourseHolder extends RecyclerView.ViewHolder {

        public CardView courseCard;
        public ImageView examLogo;
        public ImageView thumbnail;
        public LinearLayout shareLayout;
        public TextView name;
        public TextView detailsButton;
        public LinearLayout teacherLayout;
        public TextView actionButton;
        public ImageView liveIcon;

        public TeacherCourseHolder(View itemView) {
            super(itemView);
            this.courseCard = (CardView) itemView.findViewById(R.id.course_cardview);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            this.liveIcon = (ImageView) itemView.findViewById(R.id.live_course);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.detailsButton = (TextView) itemView.findViewById(R.id.view_details);
            this.teacherLayout = (LinearLayout) itemView.findViewById(R.id.teacherLayout);
            TextView feature1 = (TextView) itemView.findViewById(R.id.feature_1);
            TextView feature2 = (TextView) itemView.findViewById(R.id.feature_2);
            TextView feature3 = (TextView) itemView.findViewById(R.id.feature_3);
            TextView feature4 = (TextView) itemView.findViewById(R.id.feature_4);
            TextView feature5 = (TextView) itemView.findViewById(R.id.feature_5);
            TextView feature6 = (TextView) itemView.findViewById(R.id.feature_5);
            this.examLogo = (ImageView) itemView.findViewById(R.id.exam_logo);
            this.actionButton = (TextView) itemView.findViewById(R.id.course_button);
            this.shareLayout = (LinearLayout) itemView.findViewById(R.id.share_layout);
            // 8 is View.GONE: the details button and share layout take no space and receive no
            // taps, even though onBindViewHolder still gives them listeners.
            this.detailsButton.setVisibility(8);
            this.shareLayout.setVisibility(8);
            // The cast requires the thumbnail's parent to be a LinearLayout. A fixed height is
            // scaled by 1.3, so 100 px becomes 130, while -1 and -2 (match and wrap) truncate back
            // to -1 and -2.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.thumbnail.getLayoutParams();
            params.height = (int) (params.height * 1.3d);
            params.width = params.width;
            this.thumbnail.setLayoutParams(params);

        }
    }

    public TeacherCourseAdapter(Context context,
                                TeacherPaidCourseView teacherCoursePdfView,
                                List<TeacherPaidCourseModel> teacherPaidCourseModels,
                                UpTeacherDetailsActivity activity) {
        this.teacherPaidCourseModels = teacherPaidCourseModels;
        this.context = context;
        this.presenter = teacherCoursePdfView;

        this.isFirstType = true;
        context.getSharedPreferences("login-check", 0).edit();

        this.activity = activity;
    }

    @Override
    public int getItemViewType(int viewType) {
        // The argument is the item position and is ignored; every row gets 0 while isFirstType is
        // true and 1 otherwise.
        return isFirstType ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {

        // Both branches inflate element_course into a TeacherCourseHolder, so the two view types
        // look the same.
        if (itemViewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_course, parent, false);
            return new TeacherCourseHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_course, parent, false);
            return new TeacherCourseHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TeacherCourseHolder teacherCourseHolder = (TeacherCourseHolder) viewHolder;
        TeacherPaidCourseModel teacherPaidCourse = teacherPaidCourseModels.get(position);

        teacherCourseHolder.name.setText(teacherPaidCourse.getCourseName());
        AppUtils.loadImage(this.context, teacherCourseHolder.thumbnail, teacherPaidCourse.getCourseThumbnail());
        AppUtils.loadImage(this.context, teacherCourseHolder.examLogo, teacherPaidCourse.getExamLogo());

        // The teacher block is hidden on every bind, and GONE removes its space from the card.
        teacherCourseHolder.teacherLayout.setVisibility(View.GONE);

        // Every row gets the animated live_gif, with no per-course condition.
        Glide.with(context).asGif().load(R.drawable.live_gif).into(teacherCourseHolder.liveIcon);

        // String.valueOf lets getIsPaid be a number or a string, while the price must be the
        // String "0" to count as free. Example: isPaid 0 with price "499" shows Buy course; isPaid
        // 0 with price "0" shows View course.
        if("1".equals(String.valueOf(teacherPaidCourse.getIsPaid())) || "0".equals(teacherPaidCourse.getPrice())){
            teacherCourseHolder.actionButton.setText(context.getResources().getString(R.string.view_course));
        }else{
            teacherCourseHolder.actionButton.setText(context.getResources().getString(R.string.buy_course));
        }
        // New listeners are made on each bind, so a recycled card acts on the course now at its
        // position. The share layout's listener gets the position instead of the model, with the
        // code 8.
        teacherCourseHolder.actionButton.setOnClickListener(new TeacherCourseClickListener(this, teacherPaidCourse));
        teacherCourseHolder.detailsButton.setOnClickListener(new PaidCourseDetailListener(this, teacherPaidCourse));
        teacherCourseHolder.shareLayout.setOnClickListener(new ItemClickListener(this, position,8));
        // Tapping the card goes through TeacherCoursePaidListener: courses with isPaid "1" open
        // directly, and others are shown through the presenter.
        teacherCourseHolder.courseCard.setOnClickListener(new TeacherCoursePaidListener(this, teacherPaidCourse));
    }

    @Override
    public int getItemCount() {
        return teacherPaidCourseModels.size();
    }
}
