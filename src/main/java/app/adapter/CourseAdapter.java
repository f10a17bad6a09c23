/*
 * Renders course cards from an AsyncListDiffer list, filling in the name, price, five feature
 * lines and two images of each CourseModel, and setting which parts of the card are shown. The
 * card's main button is labelled from the paid flag and handled by a CourseActionClickListener. A
 * tap on the card itself goes to a ClickDispatcher5 built from the row's binding. Each view holder
 * binds its view once with CourseItemBinding3.bind and keeps that result for every later rebind.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ClickDispatcher5;
import app.listeners.CourseActionClickListener;
import app.ui.binding.CourseItemBinding3;
import app.ui2.AppUtils;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class CourseAdapter extends RecyclerView.Adapter {
    public final Lazy callbackLazy = (Lazy) LazyKt.lazy(CourseDiffCallbackFactory.INSTANCE);
    /**
     * Field initializers run in textual order, so callbackLazy must stay above this line; the
     * getValue call here creates the diff callback when the adapter is constructed.
     */
    public final AsyncListDiffer<CourseModel> differ = new AsyncListDiffer<>(this,
            (CourseDiffCallback) callbackLazy.getValue());

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseViewHolder holder = (CourseViewHolder) viewHolder;
        CourseModel course = this.differ.getCurrentList().get(position);
        CourseItemBinding3 binding = holder.binding;
        Context context = binding.cardRoot.getContext();
        binding.teacherLayout.setVisibility(8);
        binding.name.setText(course.getCourseName());
        // A TextView must be selected for marquee ellipsizing to scroll, so this lets a long name
        // scroll if the layout uses marquee.
        binding.name.setSelected(true);
        binding.coursePrice.setText(AppUtils.formatPrice(course.getPrice(), course.getPriceWithoutGst(), false));
        binding.feature1.setText(course.getCourseFeature1());
        binding.feature2.setText(course.getCourseFeature2());
        binding.feature3.setText(course.getCourseFeature3());
        binding.feature4.setText(course.getCourseFeature4());
        binding.feature5.setText(course.getCourseFeature5());
        binding.shareLayout.setVisibility(8);
        AppUtils.loadImage(context, (ImageView) binding.thumbnail, course.getCourseThumbnail());
        AppUtils.loadImage(context, binding.examLogo, course.getExamLogo());
        // In this step a null count hides the live badge. A non-null count must be numeric, or
        // Integer.parseInt throws NumberFormatException, and only a value above zero shows the
        // badge.
        if (course.getLiveClassCount() != null) {
            String liveClassCount = course.getLiveClassCount();
            if (Integer.parseInt(liveClassCount) > 0) {
                binding.liveCourse.setVisibility(0);
            } else {
                binding.liveCourse.setVisibility(8);
            }
        } else {
            binding.liveCourse.setVisibility(8);
        }
        // When AppUtils.isNullOrEmpty reports the flag as set, "0" hides the tag and any other
        // value shows it; otherwise this step leaves the tag's visibility as it was.
        if (!AppUtils.isNullOrEmpty(course.getGifdisplay())) {
            if ("0".equals(course.getGifdisplay())) {
                binding.liveTag.setVisibility(8);
            } else {
                binding.liveTag.setVisibility(0);
            }
        }
        binding.mrp.setVisibility(8);
        binding.discountRange.setVisibility(8);
        binding.courseButton.setVisibility(0);
        ((Button) binding.viewCourse).setVisibility(8);
        ((Button) binding.viewDetails).setVisibility(8);
        binding.liveCourse.setVisibility(8);
        binding.liveTag.setVisibility(8);
        // Only the exact string "1" counts as paid; null or any other value, such as "0", gets
        // "Buy Now".
        binding.courseButton.setText("1".equals(course.getIsPaid()) ? "View Course" : "Buy Now");
        binding.courseButton.setOnClickListener(new CourseActionClickListener(course, context, this));
        ((CardView) binding.cardRoot).setOnClickListener(new ClickDispatcher5(binding, 14));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.element_course, parent, false,
                "from(parent.context).inf\u2026nt_course, parent, false)"));
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseItemBinding3 binding;

        public CourseViewHolder(View itemView) {
            super(itemView);
            binding = CourseItemBinding3.bind(itemView);
        }
    }
}
