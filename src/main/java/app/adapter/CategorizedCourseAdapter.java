/*
 * Shows a list of courses limited to one exam category and, optionally, one sub-category, and
 * binds each one to a course card. Each constructor stores the given list and then calls
 * filterCourses, which swaps `courses` for a new filtered list; getItemCount and onBindViewHolder
 * read that list from then on. Binding sets text, images and visibility from the course's price,
 * MRP and paid flag and from the app-wide ViewFinder switches. It then attaches new click
 * listeners that carry the bound course.
 */
package app.adapter;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ClickDispatcher6;
import app.ui.binding.CourseItemBinding3;
import app.ui.callback.CourseSelectView;
import app.ui.callback.DynamicLinkView;
import app.ui2.AppUtils;
import app.logging.Logger2;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class CategorizedCourseAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list until filterCourses runs, then a new list of only the matching
     * courses; the filter leaves the caller's list unchanged.
     */
    public List<CourseModel> courses;
    public final CategorizedCourseActivity activity;
    public final CourseSelectView listener;
    public final String examCategory;
    public DynamicLinkView callback;
    /**
     * Empty means no sub-category filter; filterCourses calls isEmpty on it, so it must not be
     * null.
     */
    public String subCategory = "";
    /**
     * Leaves subCategory at its empty default, so the filter keeps every course of the exam
     * category.
     */
    public CategorizedCourseAdapter(CategorizedCourseActivity categorizedCourseActivity, CourseSelectView courseSelectView, DynamicLinkView dynamicLinkView, List list, String str) {
        courses = list;
        activity = categorizedCourseActivity;
        listener = courseSelectView;
        examCategory = str;
        callback = dynamicLinkView;
        filterCourses();
    }

    /**
     * subCategory is assigned before filterCourses runs because the filter reads it; if it were
     * assigned afterwards, the filter would use the empty default.
     */
    public CategorizedCourseAdapter(CategorizedCourseActivity categorizedCourseActivity, CourseSelectView courseSelectView, DynamicLinkView dynamicLinkView, List list, String str, String subCategory) {
        courses = list;
        activity = categorizedCourseActivity;
        listener = courseSelectView;
        examCategory = str;
        this.subCategory = subCategory;
        callback = dynamicLinkView;
        filterCourses();
    }

    /**
     * Keeps a course when AppUtils.matchesCategory accepts its exam category and, if a
     * sub-category is set, also accepts its sub-category. For example, with examCategory "A" and
     * subCategory "", every course matching "A" is kept; with subCategory "B", only those whose
     * sub-category also matches "B" are kept. A second call filters the already filtered list.
     */
    public final void filterCourses() {
        List<CourseModel> filteredCourses = new ArrayList<>();
        for (CourseModel course : courses) {
            if (AppUtils.matchesCategory(course.getExamCategory(), examCategory)) {
                if(!subCategory.isEmpty() && (AppUtils.matchesCategory(course.getSubCategory(), subCategory))) {
                    filteredCourses.add(course);
                } else if(subCategory.isEmpty()) {
                    filteredCourses.add(course);
                }
            }
        }
        // Replaces the reference instead of clearing the original list, so the list passed in
        // stays whole.
        courses = filteredCourses;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent only for its layout parameters and does not attach the view,
        // because RecyclerView adds the row itself.
        LayoutInflater inflater = LayoutInflater.from(activity);
        CourseItemBinding3 binding = CourseItemBinding3.bind(inflater.inflate(R.layout.element_course, parent, false));
        return new CategorizedCourseViewHolder(binding);
    }

    @Override
    public int getItemViewType(int p1) {
        // Every row uses the same layout, so one constant type is enough.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategorizedCourseViewHolder viewHolder = (CategorizedCourseViewHolder) holder;
        // The position indexes the filtered list, not the list passed to the constructor.
        CourseModel course = courses.get(position);

        viewHolder.binding.name.setText(course.getCourseName());
        viewHolder.binding.coursePrice.setText(AppUtils.formatPrice(course.getPrice(), course.getPriceWithoutGst(), false));
        viewHolder.binding.feature1.setText(course.getCourseFeature1());
        viewHolder.binding.feature2.setText(course.getCourseFeature2());
        viewHolder.binding.feature3.setText(course.getCourseFeature3());
        viewHolder.binding.feature4.setText(course.getCourseFeature4());
        viewHolder.binding.feature5.setText(course.getCourseFeature5());

        AppUtils.loadImage(activity, viewHolder.binding.examLogo, course.getExamLogo());
        AppUtils.loadImage(activity, (ImageView) viewHolder.binding.thumbnail, course.getCourseThumbnail());

        // Both GIFs are loaded on every bind, even when their views are hidden further down.
        Glide.with(activity).asGif().load(R.drawable.live_gif).into(viewHolder.binding.liveCourse);
        Glide.with(activity).asGif().load(R.drawable.newbatch).into(viewHolder.binding.liveTag);

        // A price of "-3" or a paid flag of "1" hides the whole price block; any other values show
        // it.
        if ("-3".equals(course.getPrice()) || "1".equals(course.getIsPaid())) {
            viewHolder.binding.priceLayout.setVisibility(View.GONE);
        } else {
            viewHolder.binding.priceLayout.setVisibility(View.VISIBLE);
        }

        if (ViewFinder.isPromoEnabled()) {
            viewHolder.binding.share.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.share.setVisibility(View.GONE);
        }

        // Parsing assumes integer strings. A non-numeric MRP or price throws
        // NumberFormatException; a null or empty price skips the parse. The strike-through and
        // discount appear only when both values are positive and MRP is above price; for example
        // MRP "1000" with price "800" shows both.
        if (course.getMrp() != null && !course.getMrp().isEmpty() && !AppUtils.isNullOrEmpty(course.getPrice())
                && Integer.parseInt(course.getMrp()) > Integer.parseInt(course.getPrice())
                && Integer.parseInt(course.getMrp()) > 0
                && Integer.parseInt(course.getPrice()) > 0) {

            if(course.getPrice().equals("-3")) {
                viewHolder.binding.courseButton.setVisibility(View.GONE);
            } else {
                viewHolder.binding.courseButton.setVisibility(View.VISIBLE);
            }

            viewHolder.binding.mrp.setVisibility(View.VISIBLE);
            viewHolder.binding.discountRange.setVisibility(View.VISIBLE);

            // Apply strikethrough to MRP text
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // BufferType.SPANNABLE makes the TextView keep a Spannable buffer, so the cast below
            // holds and the span set on it changes the displayed text in place.
            viewHolder.binding.mrp.setText(course.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) viewHolder.binding.mrp.getText();
            // The span covers the whole MRP string, from index 0 to its length.
            spannable.setSpan(strikethroughSpan, 0, course.getMrp().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Calculate and set discount percentage
            String discountText = AppUtils.formatDiscount(course.getMrp(), course.getPrice());
            viewHolder.binding.discountRange.setText(discountText);
        } else {
            viewHolder.binding.mrp.setVisibility(View.GONE);
            viewHolder.binding.discountRange.setVisibility(View.GONE);
        }


        if (ViewFinder.isPurchaseMode()) {
            // Only the pair of price "-10" and paid flag "0" shows the free label in place of the
            // viewCourse button.
            if ("-10".equals(course.getPrice()) && "0".equals(course.getIsPaid())) {
                viewHolder.binding.free.setVisibility(View.VISIBLE);
                ((Button) viewHolder.binding.viewCourse).setVisibility(View.GONE);
            } else {
                viewHolder.binding.free.setVisibility(View.GONE);
                ((Button) viewHolder.binding.viewCourse).setVisibility(View.VISIBLE);
            }

            // Purchased courses and prices "0" or "-3" hide courseButton and viewDetails and label
            // viewCourse with view_course; all other courses label it view_demo and show both
            // buttons.
            if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice()) || course.getPrice().equals("-3")) {
                viewHolder.binding.courseButton.setVisibility(View.GONE);
                ((Button) viewHolder.binding.viewCourse).setText(activity.getResources().getString(R.string.view_course));
                Logger2.log("1");
                ((Button) viewHolder.binding.viewDetails).setVisibility(View.GONE);
            } else {
                ((Button) viewHolder.binding.viewCourse).setText(activity.getResources().getString(R.string.view_demo));
                viewHolder.binding.courseButton.setVisibility(View.VISIBLE);
                ((Button) viewHolder.binding.viewDetails).setVisibility(View.VISIBLE);
            }
        } else {
            ((Button) viewHolder.binding.viewCourse).setVisibility(View.GONE);
            // Outside purchase mode viewCourse stays hidden. Purchased or zero-price courses label
            // courseButton with view_course and hide details; the others label it buy_course and
            // show details.
            if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice())) {
                viewHolder.binding.courseButton.setText(activity.getResources().getString(R.string.view_course));
                ((Button) viewHolder.binding.viewDetails).setVisibility(View.GONE);
            } else {
                // A "-3" price hides courseButton, but its text is still set to buy_course below.
                if(course.getPrice().equals("-3")) {
                    viewHolder.binding.courseButton.setVisibility(View.GONE);
                }
                viewHolder.binding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
                ((Button) viewHolder.binding.viewDetails).setVisibility(View.VISIBLE);
            }
        }

        // Listeners are created on every bind with the current course, so a recycled row acts on
        // the course it now shows, not the one it showed before.
        viewHolder.binding.free.setOnClickListener(new CourseMenuListener(this, course, 0));
        ((Button) viewHolder.binding.viewCourse).setOnClickListener(new DemoOrBuyClickListener(this, course, 0));
        ((Button) viewHolder.binding.viewDetails).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, course, 3));
        viewHolder.binding.courseButton.setOnClickListener(new ClickDispatcher6(this, course, 5));
        viewHolder.binding.share.setOnClickListener(new CourseMenuListener(this, course, 1));
        ((CardView) viewHolder.binding.cardRoot).setOnClickListener(new DemoOrBuyClickListener(this, course, 1));

        // A null count hides the live badge, a non-numeric count throws NumberFormatException, and
        // a count such as "2" shows it.
        if(course.getLiveClassCount() != null && Integer.parseInt(course.getLiveClassCount()) > 0) {
            viewHolder.binding.liveCourse.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.liveCourse.setVisibility(View.GONE);
        }

        // A null or empty value leaves liveTag with the visibility it already had, which on a
        // recycled row is the previous course's state; "0" hides it and any other value shows it.
        if(course.getGifdisplay() != null && !course.getGifdisplay().isEmpty()) {
            if("0".equals(course.getGifdisplay())) {
                viewHolder.binding.liveTag.setVisibility(View.GONE);
            } else {
                viewHolder.binding.liveTag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the child views without looking
     * them up.
     */
    public static final class CategorizedCourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseItemBinding3 binding;

        public CategorizedCourseViewHolder(CourseItemBinding3 binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
