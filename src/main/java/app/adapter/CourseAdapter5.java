/*
 * Binds a list of CourseModel entries to a RecyclerView with two row layouts: entries whose
 * folder-wise flag is the string "1" get the folder card, and all others get the normal course
 * card. getItemViewType picks the layout, onCreateViewHolder inflates it, and onBindViewHolder
 * branches on the holder class. Binding fills texts, prices, images and button visibility from the
 * model's string flags, such as isPaid and the price codes "-3", "-10" and "0". Click listeners
 * built during binding are given this adapter and the bound course.
 */
package app.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher4;
import app.listeners.DialogClickListener;
import app.ui.binding.CourseItemBinding3;
import app.ui.binding.CourseItemBinding5;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class CourseAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every callback reads this list by position. It is the caller's list cast in place rather
     * than copied, so the caller's changes appear only after a RecyclerView notify call.
     */
    public final List<CourseModel> courses;

    public final CourseActionListener listener;

    /**
     * View type for folder-wise courses. It is fixed at 1 in the constructor and normal cards use
     * 0, so the two types never collide.
     */
    public final int folderViewType;


    /**
     * Callbacks for a selected course and for its demo; this adapter only stores the instance in
     * the listener field.
     */
    public interface CourseActionListener {
        void onCourseSelected(CourseModel course);
        void onCourseDemo(CourseModel course);
    }

    public CourseAdapter5(
            List<? extends CourseModel> list,
            CourseActionListener listener
    ) {
        // The unchecked cast lets the wildcard list be read as List<CourseModel>. Every element is
        // a CourseModel or a subtype, so reads by position return valid models.
        this.courses = (List<CourseModel>) list;
        this.listener = listener;
        this.folderViewType = 1;
    }

    @Override
    public int getItemViewType(int position) {
        CourseModel course = courses.get(position);
        // Comparing through "1".equals means a null folder flag yields the normal type 0 instead
        // of throwing.
        return "1".equals(course.getFolderWiseCourse()) ? folderViewType : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must match the value from getItemViewType; any other view type falls through to the
        // normal card layout.
        if (viewType == folderViewType) {
            return new FolderCourseViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.folder_course_item_layout, parent, false, "from(parent.context)\n   \u2026em_layout, parent, false)"));
        }
        return new NormalCourseViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.element_course, parent, false, "from(parent.context).inf\u2026nt_course, parent, false)"));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalCourseViewHolder) {

            NormalCourseViewHolder normalHolder = (NormalCourseViewHolder) holder;
            CourseModel course = courses.get(position);

            normalHolder.binding.name.setText(course.getCourseName());
            // Selecting the TextView is what allows marquee ellipsizing to scroll a long course
            // name, if the layout enables it.
            normalHolder.binding.name.setSelected(true);
            normalHolder.binding.coursePrice.setText(AppUtils.getPriceText(course.getPrice(), course.getPriceWithoutGst(), false));

            normalHolder.binding.feature1.setText(course.getCourseFeature1());
            normalHolder.binding.feature2.setText(course.getCourseFeature2());
            normalHolder.binding.feature3.setText(course.getCourseFeature3());
            normalHolder.binding.feature4.setText(course.getCourseFeature4());
            normalHolder.binding.feature5.setText(course.getCourseFeature5());
            // The installment entry is shown only when showEmiPay is exactly 1. Its label then
            // depends on whether the course is already paid.
            normalHolder.binding.courseInstallment.setVisibility(course.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);

            if ("1".equals(course.getIsPaid())) {
                normalHolder.binding.courseInstallment.setText("Show Installment");
            } else {
                normalHolder.binding.courseInstallment.setText("Buy with Installment");
            }

            // The price codes "-3" and "-10" and paid courses hide the price block. For example,
            // price "499" with isPaid "0" shows it.
            if ("-3".equals(course.getPrice()) || "-10".equals(course.getPrice()) || "1".equals(course.getIsPaid())) {
                normalHolder.binding.priceLayout.setVisibility(View.GONE);
            } else {
                normalHolder.binding.priceLayout.setVisibility(View.VISIBLE);
            }

            // Both MRP and price are checked for null or empty here; the parseInt calls below throw
            // NumberFormatException on non-numeric text.
            if (AppUtils.isNullOrEmpty(course.getMrp()) || AppUtils.isNullOrEmpty(course.getPrice())) {
                normalHolder.binding.mrp.setVisibility(View.GONE);
                normalHolder.binding.discountRange.setVisibility(View.GONE);
            } else if (Integer.parseInt(course.getMrp()) > Integer.parseInt(course.getPrice()) &&
                    Integer.parseInt(course.getMrp()) > 0 &&
                    Integer.parseInt(course.getPrice()) > 0
            ) {
                normalHolder.binding.mrp.setVisibility(View.VISIBLE);
                normalHolder.binding.discountRange.setVisibility(View.VISIBLE);
                normalHolder.binding.mrp.setText(course.getMrp(), TextView.BufferType.SPANNABLE);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span runs from 0 to the MRP
                // length, which covers the whole text set just above.
                Spannable spannable = SpannableString.valueOf(normalHolder.binding.mrp.getText());
                spannable.setSpan(new StrikethroughSpan(), 0, course.getMrp().length(), 33);
                normalHolder.binding.discountRange.setText(AppUtils.getDiscountText(course.getMrp(), course.getPrice()));
            } else {
                normalHolder.binding.mrp.setVisibility(View.GONE);
                normalHolder.binding.discountRange.setVisibility(View.GONE);
            }
            normalHolder.binding.teacherLayout.setVisibility(View.GONE);

            String courseThumb = course.getCourseThumbnail();
            ImageView imageView = (ImageView) normalHolder.binding.thumbnail;
            AppUtils.loadImage(normalHolder.binding.cardRoot.getContext(), imageView, courseThumb);

            String examLogo = course.getExamLogo();
            AppUtils.loadImage(normalHolder.binding.cardRoot.getContext(), normalHolder.binding.examLogo, examLogo);

            // Both animated badges are loaded on every bind; this method does not change their
            // visibility.
            Glide.with(normalHolder.binding.cardRoot.getContext()).asGif().load(R.drawable.live_gif).into(normalHolder.binding.liveCourse);
            Glide.with(normalHolder.binding.cardRoot.getContext()).asGif().load(R.drawable.newbatch).into(normalHolder.binding.liveTag);

            // In demo mode, viewCourse becomes the view or demo button and is hidden only for free
            // rows (price "-10" with isPaid "0"). Outside demo mode, viewCourse is always hidden.
            if (ViewFinder.isCourseDemoEnabled()) {
                if ("-10".equals(course.getPrice()) && "0".equals(course.getIsPaid())) {
                    normalHolder.binding.free.setVisibility(View.VISIBLE);
                    ((Button) normalHolder.binding.viewCourse).setVisibility(View.GONE);
                } else {
                    normalHolder.binding.free.setVisibility(View.GONE);
                    ((Button) normalHolder.binding.viewCourse).setVisibility(View.VISIBLE);
                }

                // Paid courses and price codes "0" and "-3" get no purchase button, and viewCourse
                // is labelled as view course instead of view demo.
                if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice()) || "-3".equals(course.getPrice())) {
                    normalHolder.binding.courseButton.setVisibility(View.GONE);
                    ((Button) normalHolder.binding.viewCourse).setText(normalHolder.binding.cardRoot.getContext().getResources().getString(R.string.view_course));
                    ((Button) normalHolder.binding.viewDetails).setVisibility(View.GONE);
                } else {
                    normalHolder.binding.courseButton.setVisibility(View.VISIBLE);
                    ((Button) normalHolder.binding.viewCourse).setText(normalHolder.binding.cardRoot.getContext().getResources().getString(R.string.view_demo));
                    ((Button) normalHolder.binding.viewDetails).setVisibility(View.VISIBLE);
                }
            } else {
                ((Button) normalHolder.binding.viewCourse).setVisibility(View.GONE);

                if ("-10".equals(course.getPrice()) && "0".equals(course.getIsPaid())) {
                    normalHolder.binding.free.setVisibility(View.VISIBLE);
                } else {
                    normalHolder.binding.free.setVisibility(View.GONE);
                }

                // Outside demo mode, the same condition turns courseButton into a view-course
                // button; other courses get the buy label.
                if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice()) || "-3".equals(course.getPrice())) {
                    normalHolder.binding.courseButton.setVisibility(View.VISIBLE);
                    normalHolder.binding.courseButton.setText(normalHolder.binding.cardRoot.getContext().getResources().getString(R.string.view_course));
                    ((Button) normalHolder.binding.viewDetails).setVisibility(View.GONE);
                } else {
                    normalHolder.binding.courseButton.setText(normalHolder.binding.cardRoot.getContext().getResources().getString(R.string.buy_course));
                    ((Button) normalHolder.binding.viewDetails).setVisibility(View.VISIBLE);
                }
            }

            // Listeners are replaced on every bind, so a recycled holder never keeps the previous
            // course.
            normalHolder.binding.courseButton.setOnClickListener(new CourseCardClickListener(course, this));

            ((Button) normalHolder.binding.viewCourse).setOnClickListener(new DialogClickListener(this, course, 22));

            ((Button) normalHolder.binding.viewDetails).setVisibility(View.GONE);
            normalHolder.binding.shareLayout.setVisibility(View.GONE);
        } else {
            // Any holder that is not a normal card is treated as a folder card. The cast holds
            // because onCreateViewHolder creates only these two classes.
            FolderCourseViewHolder folderHolder = (FolderCourseViewHolder) holder;
            CourseModel course = courses.get(position);

            folderHolder.binding.titleText.setText(course.getCourseName());

            String thumb = course.getCourseThumbnail();
            AppUtils.loadImage(folderHolder.binding.cardView.getContext(), folderHolder.binding.courseImage, thumb);

            // Same MRP and price rule as the normal card, and non-numeric text also throws here.
            // This branch strikes the MRP with paint flag 16 (Paint.STRIKE_THRU_TEXT_FLAG) and
            // formats it before display.
            if (!AppUtils.isNullOrEmpty(course.getMrp()) && !AppUtils.isNullOrEmpty(course.getPrice())) {
                if (Integer.parseInt(course.getMrp()) > Integer.parseInt(course.getPrice()) &&
                        Integer.parseInt(course.getMrp()) > 0 &&
                        Integer.parseInt(course.getPrice()) > 0
                ) {
                    folderHolder.binding.mrpText.setVisibility(View.VISIBLE);
                    folderHolder.binding.discountRangeText.setVisibility(View.VISIBLE);
                    folderHolder.binding.mrpText.setText(AppUtils.formatPrice(course.getMrp()));
                    folderHolder.binding.mrpText.setPaintFlags(folderHolder.binding.mrpText.getPaintFlags() | 16);
                    folderHolder.binding.discountRangeText.setText(AppUtils.getDiscountText(course.getMrp(), course.getPrice()));
                } else {
                    folderHolder.binding.mrpText.setVisibility(View.GONE);
                    folderHolder.binding.discountRangeText.setVisibility(View.GONE);
                }
            } else {
                folderHolder.binding.mrpText.setVisibility(View.GONE);
                folderHolder.binding.discountRangeText.setVisibility(View.GONE);
            }

            // The price is set on every folder card, code values such as "-10" included, since
            // this branch does no code check.
            folderHolder.binding.priceText.setText(AppUtils.formatPrice(course.getPrice()));

            // Unpaid ("0") folder courses show share, demo and details and hide buy. Any other
            // isPaid value, including null, shows only buy.
            if ("0".equals(course.getIsPaid())) {
                ((Button) folderHolder.binding.shareText).setVisibility(View.VISIBLE);
                ((Button) folderHolder.binding.viewDemoButton).setVisibility(View.VISIBLE);
                ((Button) folderHolder.binding.viewDetailButton).setVisibility(View.VISIBLE);
                ((Button) folderHolder.binding.buyButton).setVisibility(View.GONE);
            } else {
                ((Button) folderHolder.binding.shareText).setVisibility(View.GONE);
                ((Button) folderHolder.binding.viewDemoButton).setVisibility(View.GONE);
                ((Button) folderHolder.binding.viewDetailButton).setVisibility(View.GONE);
                ((Button) folderHolder.binding.buyButton).setVisibility(View.VISIBLE);
            }

            ((Button) folderHolder.binding.buyButton).setOnClickListener(new ClickDispatcher4(this, course, 25));

            ((Button) folderHolder.binding.viewDemoButton).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, course, 19));

            ((Button) folderHolder.binding.shareText).setOnClickListener(new CourseCardClickListener(this, course));

            ((Button) folderHolder.binding.viewDetailButton).setVisibility(View.GONE);
        }
    }

    /**
     * Holder for the folder layout; its binding is created once per inflated view and reused on
     * each rebind.
     */
    public final class FolderCourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseItemBinding5 binding;

        public FolderCourseViewHolder(@NonNull View view) {
            super(view);
            binding = CourseItemBinding5.bind(view);
        }
    }

    /**
     * Holder for the normal course layout; its binding is created once per inflated view and
     * reused on each rebind.
     */
    public final class NormalCourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseItemBinding3 binding;

        public NormalCourseViewHolder(@NonNull View view) {
            super(view);
            binding = CourseItemBinding3.bind(view);
        }
    }
}
