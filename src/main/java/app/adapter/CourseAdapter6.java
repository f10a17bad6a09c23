/*
 * Shows courses in a RecyclerView, where a null entry in the list is drawn as a loading row
 * instead of a course card. getItemViewType gives each position 0 for a course and 1 for null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills course cards from
 * the shared courses list. Which buttons a card shows depends on the course's paid flag, the
 * showEnroll constructor flag and the demo setting from ViewFinder. addCourses appends to the list
 * and redraws every row, and each button's click handler is built with this adapter and the bound
 * course.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.starwebindia.shubhamclassesapp.R;
import app.ui.binding.SliderItemBinding;
import app.ui.binding.CourseItemBinding5;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher6;
import app.listeners.DialogClickListener;
import app.util.ViewFinder;
import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class CourseAdapter6 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed into the constructor and rejected there if null.
     */
    public final CourseAdapter6.CourseListener listener;
    /**
     * Null elements are allowed here and mean a loading row (view type 1). Every other method
     * reads from this list, so it must stay in step with what the RecyclerView was last notified
     * of.
     */
    public List<CourseModel> courses;
    /**
     * Decides whether free courses show the share button; paid courses hide it whatever this is.
     */
    public final boolean showEnroll;

    /**
     * Holder for the item_loading row; onBindViewHolder sets nothing on it per position.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            SliderItemBinding.bind(view);
        }
    }

    public static interface CourseListener {
        void onCourseEnrolled(CourseModel courseModel);

        void onCourseInfo(CourseModel courseModel);

        void onCourseOpened(CourseModel courseModel);

        void onCourseShared(CourseModel courseModel);
    }
    /**
     * Keeps the binding so each bind reuses the child views instead of looking them up again.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseItemBinding5 binding;

        public CourseViewHolder(View view) {
            super(view);
            this.binding = CourseItemBinding5.bind(view);
        }
    }

    /**
     * z becomes showEnroll, and the list starts empty, so getItemCount is 0 until addCourses is
     * called.
     */
    public CourseAdapter6(CourseListener courseListListener, boolean z) {
        super();
        Intrinsics.checkNotNullParameter(courseListListener, "listener");
        this.listener = courseListListener;
        this.showEnroll = z;
        this.courses = new ArrayList<>();
    }


    @Override
    public final int getItemCount() {
        return this.courses.size();
    }

    @Override
    public final int getItemViewType(int n) {
        // A null entry stands for the loading row
        int viewType = (this.courses.get(n) == null)?1:0;
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder c0Var, int n) {
        if(c0Var instanceof CourseViewHolder) {
            CourseViewHolder courseViewHolder = (CourseViewHolder)c0Var;
            CourseModel courseModel = this.courses.get(n);
            // This throws if the entry is null. That cannot happen on this branch, because only
            // non-null entries get view type 0 and so a CourseViewHolder.
            Intrinsics.checkNotNull(courseModel);
            CourseModel courseModel2 = courseModel;
            CourseItemBinding5 binding = courseViewHolder.binding;
            TextView originalPriceTextView = binding.titleText;
            originalPriceTextView.setText(courseModel2.getCourseName());
            AppUtils.loadImage(binding.cardView.getContext(), binding.courseImage, courseModel2.getCourseThumbnail());
            // The price layout is hidden (GONE) on every card.
            binding.priceLayout.setVisibility(8);
            int i;
            // areEqual is null-safe, so a null paid flag counts as paid. Only the exact string "0"
            // counts as free: free cards show detail, plus share when showEnroll is set and demo
            // when demo is enabled, and hide buy. Any other value shows only the buy button.
            if(Intrinsics.areEqual(courseModel2.getIsPaid(), "0")) {
                Button demoButton2 = (Button) binding.shareText;
                if(!this.showEnroll) {
                    i = 8;
                }
                else {
                    i = 0;
                }

                demoButton2.setVisibility(i);
                // Despite its name, this variable holds viewDemoButton, and demoButton2 above
                // holds shareText.
                Button buyCourseButton = (Button) binding.viewDemoButton;
                if(ViewFinder.isDemoEnabled()) {
                    i = 0;
                }
                else {
                    i = 8;
                }

                buyCourseButton.setVisibility(i);
                binding.viewDetailButton.setVisibility(0);
                binding.buyButton.setVisibility(8);
            }
            else {
                binding.shareText.setVisibility(8);
                binding.viewDemoButton.setVisibility(8);
                binding.viewDetailButton.setVisibility(8);
                binding.buyButton.setVisibility(0);
            }

            // The animated tag shows only when gifdisplay is exactly "1"; null, empty or any other
            // value hides it. Both hide branches are needed because a recycled card may still show
            // the tag from an earlier course.
            if(!AppUtils.isNullOrEmpty(courseModel2.getGifdisplay())) {
                if(courseModel2.getGifdisplay().equals("1")) {
                    com.bumptech.glide.Glide.with(binding.cardView.getContext()).asGif().load(Integer.valueOf(R.drawable.newbatch)).into(binding.newBatchTagImage);
                    binding.newBatchTagImage.setVisibility(0);
                }
                else {
                    binding.newBatchTagImage.setVisibility(8);
                }
            }
            else {
                binding.newBatchTagImage.setVisibility(8);
            }

            // Set on every bind for the same recycling reason: EMI shows only when getShowEmiPay()
            // is 1.
            binding.installmentButton.setVisibility((courseModel2.getShowEmiPay() == 1)?0:8);
            // Listeners are attached again on each bind so a recycled card's buttons refer to the
            // course now bound, not the one bound before.
            binding.installmentButton.setOnClickListener(new DialogClickListener(binding, courseModel2, 12));
            binding.buyButton.setOnClickListener(new ClickDispatcher4(this, courseModel2, 15));
            binding.shareText.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, courseModel2, 9));
            binding.viewDemoButton.setOnClickListener(new ClickDispatcher6(this, courseModel2, 11));
            binding.viewDetailButton.setOnClickListener(new DialogClickListener(this, courseModel2, 13));
        }
        else if(c0Var instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder)c0Var;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 0 gets the course card layout; type 1 and any other value get the loading layout.
        if(n == 0) {
            return new CourseViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.folder_course_item_layout, viewGroup, false, "from(parent.context)\n   \u2026em_layout, parent, false)"));
        }

        if(n == 1) {
            return new LoadingViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.item_loading, viewGroup, false, "from(parent.context)\n   \u2026m_loading, parent, false)"));
        }

        return new LoadingViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.item_loading, viewGroup, false, "from(parent.context)\n   \u2026m_loading, parent, false)"));
    }

    /**
     * A null list is rejected, but null elements inside it are kept and appear as loading rows.
     * notifyDataSetChanged rebinds every row, not only the appended range.
     */
    public final void addCourses(List<? extends CourseModel> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.courses.addAll(list);
        this.notifyDataSetChanged();
    }
}
