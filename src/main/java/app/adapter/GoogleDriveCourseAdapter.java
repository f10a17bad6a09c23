/*
 * Binds course models into RecyclerView cards, each showing the title, the teacher's name and
 * photo, a thumbnail, an exam logo, an animated live badge and a buy or purchased button. The
 * constructor fixes the list up front. The course-screen constructor narrows it to courses whose
 * sub exam category matches the given name, ignoring case. The teacher constructor keeps the list
 * whole and sets teacherMode. Clicks on the button, the details text, the share row and the card
 * go to listener objects built from this adapter plus the bound model or position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;
import app.listeners.PaymentActivity;
import app.ui.callback.DriveCourseView;
import app.ui2.AppUtils;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class GoogleDriveCourseAdapter extends RecyclerView.Adapter {
    /**
     * Both constructors assign their activity here. onBindViewHolder then uses it as the context
     * for image loading, Glide and string resources.
     */
    public PaymentActivity context;
    public GoogleDriveCourseActivity activity;
    public List<GoogleDriveCourseModel> courses;
    public DriveCourseView listener;
    /**
     * This flag only picks getItemViewType's 0 or 1, and both view types inflate the same card
     * layout.
     */
    public boolean teacherMode;
    public String subExamCategory;

    public GoogleDriveCourseAdapter(GoogleDriveCourseActivity activity, DriveCourseView listener, List<GoogleDriveCourseModel> courses, String subExamCatItemName) {
        this.courses = courses;
        this.activity = activity;
        this.listener = listener;
        this.teacherMode = false;
        this.subExamCategory = subExamCatItemName;
        this.context = activity;

        // Keep only the courses of the selected sub exam category
        if(!this.subExamCategory.equalsIgnoreCase("")) {
            // An empty name skips the filter, so the caller's list is used as given. A null name
            // throws at the equalsIgnoreCase call above. The filtered copy replaces the field,
            // leaving the caller's list unmodified.
            List<GoogleDriveCourseModel> updatedCourses = new ArrayList<>();
            for (GoogleDriveCourseModel c : this.courses) {
                // The match ignores case. For example, the name "Physics" keeps a course tagged
                // "PHYSICS" and drops one tagged "Chemistry".
                if (c.getSubExamCategory().equalsIgnoreCase(this.subExamCategory)) {

                    if (!subExamCategory.isEmpty()) {
                        if (c.getSubExamCategory().equalsIgnoreCase(this.subExamCategory)) {
                            updatedCourses.add(c);
                        }
                    }
                    else {
                        updatedCourses.add(c);
                    }
                }
            }
            this.courses = updatedCourses;
        }
    }

    public TeacherDetailsActivity teacherActivity;
    public boolean teacherFlag;

    /**
     * The teacher screen keeps the full list unfiltered with an empty sub category. It stores the
     * activity in teacherActivity and context, while the activity field stays null.
     */
    public GoogleDriveCourseAdapter(TeacherDetailsActivity activity, DriveCourseView listener, List<GoogleDriveCourseModel> courses) {
        this.subExamCategory = "";
        this.courses = courses;
        this.teacherActivity = activity;
        this.context = activity;
        this.listener = listener;
        this.teacherMode = true;
        this.teacherFlag = true;

    }


    @Override
    public int getItemViewType(int position) {
        // Teacher screens get type 0 and course screens get type 1.
        if (this.teacherMode) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_google_drive_course, parent, false));
        } else {
            return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_google_drive_course, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder viewHolder = (CourseViewHolder) holder;
        // The position indexes the possibly filtered list, the same list whose size getItemCount
        // reports.
        GoogleDriveCourseModel model = this.courses.get(position);
        viewHolder.nameText.setText(model.getTitle());
        // The teacher name appears twice, once prefixed with "by " in the label and once plain.
        viewHolder.teacherLabel.setText(String.format("by %s", model.getTeacherName()));
        viewHolder.teacherNameText.setText(model.getTeacherName());
        AppUtils.loadImage(this.context, viewHolder.teacherImage, model.getTeacherImage());
        AppUtils.loadImage(this.context, viewHolder.thumbnailImage, model.getThumbnail());
        AppUtils.loadImage(this.context, viewHolder.examLogo, model.getExamLogo());
        Glide.with(this.context)
                .asGif()
                .load(R.drawable.live_gif)
                .into(viewHolder.liveCourseGif);

        // A course counts as owned when getIsPaid's string form is "1" or the price string is
        // exactly "0". For example, isPaid 0 with price "0" shows Purchased and hides the details
        // link. isPaid 0 with price "499" shows the buy text and the link. Visibility is set in
        // both branches so recycled cards don't keep the previous row's state.
        if (String.valueOf(model.getIsPaid()).equals("1") || "0".equals(model.getPrice())) {
            viewHolder.buyButton.setText(this.context.getResources().getText(R.string.purchased));
            viewHolder.viewDetailsText.setVisibility(View.GONE);
        } else {
            viewHolder.buyButton.setText(this.context.getResources().getString(R.string.buy_course));
            viewHolder.viewDetailsText.setVisibility(View.VISIBLE);
        }
        // The listeners are replaced on every bind because holders are recycled. Three of them
        // capture the model bound here, while the share listener captures the position instead.
        viewHolder.buyButton.setOnClickListener(new CourseBuyListener(this, model));
        viewHolder.viewDetailsText.setOnClickListener(new CourseDetailsListener(this, model));
        viewHolder.shareLayout.setOnClickListener(new ItemClickListener(this, position, 4));
        viewHolder.courseCardView.setOnClickListener(new CourseCardListener(this, model));
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    /**
     * Holds the views that the bind step writes to, each found once when a card is inflated.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public ImageView examLogo;

        public ImageView thumbnailImage;
        public TextView nameText;
        public TextView teacherLabel;
        public TextView teacherNameText;
        public CircleImageView teacherImage;
        public TextView buyButton;
        public TextView viewDetailsText;
        public CardView courseCardView;
        public LinearLayout shareLayout;
        public ImageView liveCourseGif;

        public CourseViewHolder(View itemView) {
            super(itemView);

            courseCardView = itemView.findViewById(R.id.course_cardview);
            CardView teacherCard = itemView.findViewById(R.id.teacher_card);
            thumbnailImage = itemView.findViewById(R.id.thumbnail);
            liveCourseGif = itemView.findViewById(R.id.live_course);
            nameText = itemView.findViewById(R.id.name);
            teacherLabel = itemView.findViewById(R.id.teacher);
            teacherNameText = itemView.findViewById(R.id.teacher_name);
            teacherImage = itemView.findViewById(R.id.teacher_image);
            viewDetailsText = itemView.findViewById(R.id.view_details);

            TextView feature1 = itemView.findViewById(R.id.feature_1);
            TextView feature2 = itemView.findViewById(R.id.feature_2);
            TextView feature3 = itemView.findViewById(R.id.feature_3);
            TextView feature4 = itemView.findViewById(R.id.feature_4);
            TextView feature5 = itemView.findViewById(R.id.feature_5);
            TextView feature6 = itemView.findViewById(R.id.feature_5);

            examLogo = itemView.findViewById(R.id.exam_logo);
            buyButton = itemView.findViewById(R.id.course_button);

            shareLayout = itemView.findViewById(R.id.share_layout);
            // The share row is hidden here, and onBindViewHolder never makes it visible again.
            shareLayout.setVisibility(View.GONE);
        }
    }
}
