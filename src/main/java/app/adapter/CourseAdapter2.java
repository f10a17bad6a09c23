/*
 * Shows courses in a RecyclerView: each non-null entry becomes a course card and each null entry
 * becomes a loading row. Binding fills a card from its CourseModel with name, thumbnail, price, an
 * optional struck-through MRP with a discount label, and a horizontal list of exam-name tags. It
 * also picks which action views are visible from the paid flag, the price and the EMI flag. Taps
 * on the card, its action views and its share icon go to listener objects built from this adapter
 * and the course. Courses are appended through addCourses, which rebinds the whole list.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.FormViewHolder;
import app.ui.callback.BaseView;
import app.ui.callback.DynamicLinkView;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher6;
import app.ui2.AppUtils;
import app.logging.Logger2;
import app.ui.binding.SliderItemBinding;
import kotlin.text.StringsKt;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CourseAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Backing list read by position; null elements are allowed and mark loading rows, and
     * addCourses grows it in place.
     */
    public List<CourseModel> courses;
    public final boolean compact;
    public final DynamicLinkView dynamicLinkListener;
    public final CourseClickListener listener;

    public interface CourseClickListener extends BaseView {
        void onCourseEnrolled(CourseModel course);

        void onCourseInfo(CourseModel course);
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final FormViewHolder binding;

        /**
         * Looks up twelve child views in a fixed order and stops at the first missing one; only
         * when every lookup succeeds is binding assigned and the constructor returns. The root
         * itself must be a LinearLayout, or the cast below fails.
         */
        public CourseViewHolder(View view) {
            super(view);
            // Tracks the view being looked up so a missing one can be reported by name.
            int id = R.id.discount_percentage;
            TextView discountPercentage = (TextView) ViewFinder.findChildViewById(view, R.id.discount_percentage);
            if (discountPercentage != null) {
                id = R.id.discount_price;
                TextView discountPrice = (TextView) ViewFinder.findChildViewById(view, R.id.discount_price);
                if (discountPrice != null) {
                    id = R.id.free;
                    Button free = (Button) ViewFinder.findChildViewById(view, R.id.free);
                    if (free != null) {
                        id = com.razorpay.R.id.image;
                        ImageView image = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                        if (image != null) {
                            id = R.id.price;
                            TextView price = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                            if (price != null) {
                                id = R.id.price_layout;
                                LinearLayout priceLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.price_layout);
                                if (priceLayout != null) {
                                    id = R.id.share;
                                    ImageView share = (ImageView) ViewFinder.findChildViewById(view, R.id.share);
                                    if (share != null) {
                                        id = R.id.share_layout;
                                        LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.share_layout);
                                        if (shareLayout != null) {
                                            id = R.id.share_tv;
                                            TextView shareText = (TextView) ViewFinder.findChildViewById(view, R.id.share_tv);
                                            if (shareText != null) {
                                                id = R.id.tags;
                                                RecyclerView tags = (RecyclerView) ViewFinder.findChildViewById(view, R.id.tags);
                                                if (tags != null) {
                                                    id = com.razorpay.R.id.title;
                                                    TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                                                    if (title != null) {
                                                        id = R.id.view;
                                                        Button viewButton = (Button) ViewFinder.findChildViewById(view, R.id.view);
                                                        if (viewButton != null) {
                                                            this.binding = new FormViewHolder((LinearLayout) view, discountPercentage, discountPrice, free, image, price, priceLayout, share, shareLayout, shareText, tags, title, viewButton);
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
                    }
                }
            }
            // For example, if only the discount_price lookup returned null, id still holds that ID
            // here and the message ends with the discount_price resource name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            // The returned binding is not kept; loading rows have nothing bound per position.
            SliderItemBinding.bind(view);
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        protected EmptyViewHolder() {
            super((View) null);
        }
    }

    public CourseAdapter2(Activity activity, CourseClickListener courseClickListener, boolean compact, DynamicLinkView dynamicLinkView) {
        this.activity = activity;
        this.listener = courseClickListener;
        this.compact = compact;
        this.dynamicLinkListener = dynamicLinkView;
        this.courses = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Null entries get type 1 and courses get type 0; for example, the list [course, null]
        // yields types 0 then 1, so the trailing null becomes a loading row.
        return this.courses.get(i) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
            CourseModel item = this.courses.get(i);
            // CourseViewHolder is created only for type 0, which getItemViewType gives only to
            // non-null entries.
            Objects.requireNonNull(item);
            CourseModel course = item;
            StringBuilder sb = new StringBuilder();
            sb.append("bindCourse : ");
            sb.append(course);
            Logger2.debug(sb.toString());
            FormViewHolder formViewHolder = courseViewHolder.binding;
            ((TextView) formViewHolder.inputField).setText(course.getCourseName());
            AppUtils.loadImage(formViewHolder.getRootLayout().getContext(), formViewHolder.iconView, course.getCourseThumbnail());
            TextView textView = (TextView) formViewHolder.subtitleView;
            StringBuilder priceText = new StringBuilder("₹ ");
            priceText.append(course.getPrice());
            textView.setText(priceText.toString());
            // The MRP block is hidden when the MRP is empty, "0", "-10" or equal to the price. The
            // match is on strings, so MRP "400.0" with price "400" still shows it. Visibility 8 is
            // GONE and 0 is VISIBLE.
            if (AppUtils.isEmpty(course.getMrp()) || Objects.equals(course.getMrp(), "0") || Objects.equals(course.getMrp(), "-10") || Objects.equals(course.getMrp(), course.getPrice())) {
                formViewHolder.labelView.setVisibility(8);
                formViewHolder.titleView.setVisibility(8);
            } else {
                formViewHolder.labelView.setVisibility(0);
                formViewHolder.titleView.setVisibility(0);
                TextView mrpView = (TextView) formViewHolder.labelView;
                StringBuilder mrpText = new StringBuilder("₹ ");
                mrpText.append(course.getMrp());
                mrpView.setText(mrpText.toString());
                TextView struckView = (TextView) formViewHolder.labelView;
                // OR-ing in paint flag 16, the strike-through flag, keeps the other paint flags.
                // For MRP "500" and price "400", the card shows "₹ 500" struck through beside the
                // discount text.
                struckView.setPaintFlags(struckView.getPaintFlags() | 16);
                formViewHolder.titleView.setText(AppUtils.getDiscountPercentage(course.getMrp(), course.getPrice()));
            }
            if (AppUtils.isEmpty(course.getExamName())) {
                formViewHolder.listView.setVisibility(8);
            } else {
                // A new tag adapter and a horizontal, non-reversed LinearLayoutManager are created
                // on every bind, so a recycled card never keeps the previous course's tags.
                ExamNameAdapter examNameAdapter = new ExamNameAdapter();
                formViewHolder.listView.setVisibility(0);
                RecyclerView recyclerView = (RecyclerView) formViewHolder.listView;
                recyclerView.setLayoutManager(new LinearLayoutManager(formViewHolder.getRootLayout().getContext(), 0, false));
                ((RecyclerView) formViewHolder.listView).setAdapter(examNameAdapter);
                AsyncListDiffer<String> tagsDiffer = examNameAdapter.differ;
                String examName = course.getExamName();
                Objects.requireNonNull(examName);
                // The exam name is split on commas with no limit. Empty pieces and surrounding
                // spaces are kept, so "JEE,,NEET" gives three tags, the middle one empty.
                tagsDiffer.submitList(StringsKt.split(examName, new String[]{","}, false, 0));
            }
            // When isPaid is "0", the footer shows, unless the price is "-10", in which case the
            // container shows instead. Any other isPaid value, including null, hides both and
            // shows submitView; its label changes only when showEmiPay is 1.
            if (Objects.equals(course.getIsPaid(), "0")) {
                formViewHolder.footer.setVisibility(0);
                formViewHolder.submitView.setVisibility(8);
                if (Objects.equals("-10", course.getPrice())) {
                    formViewHolder.footer.setVisibility(8);
                    formViewHolder.container.setVisibility(0);
                } else {
                    formViewHolder.container.setVisibility(8);
                }
            } else {
                formViewHolder.footer.setVisibility(8);
                formViewHolder.container.setVisibility(8);
                formViewHolder.submitView.setVisibility(0);
                if (course.getShowEmiPay() == 1) {
                    formViewHolder.submitView.setText("View Installments");
                }
            }
            // All listeners are set again on every bind, so a recycled holder acts on its current
            // course; the integer codes are passed through unchanged.
            formViewHolder.container.setOnClickListener(new ClickDispatcher4(this, course, 18));
            formViewHolder.submitView.setOnClickListener(new CourseEmiClickListener(course, this));
            formViewHolder.getRootLayout().setOnClickListener(new ClickDispatcher6(course, this, 14));
            // Only visibility depends on the dynamic-link flag; the share listener is attached
            // either way.
            if (ViewFinder.isDynamicLinkEnabled()) {
                formViewHolder.actionButton.setVisibility(0);
            } else {
                formViewHolder.actionButton.setVisibility(8);
            }
            formViewHolder.actionButton.setOnClickListener(new CourseShareClickListener(this, course));
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            CourseModel emptyItem = this.courses.get(i);
            Objects.requireNonNull(emptyItem);
            // Empty holders are never created by onCreateViewHolder, so binding one is unsupported.
            throw null;
        } else if (holder instanceof LoadingViewHolder) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater;
        int layoutId;
        // Type 0 inflates a course card; every other type, including the type 1 used for null
        // entries, inflates the loading layout.
        if (i == 0) {
            if (this.compact) {
                layoutInflater = LayoutInflater.from(parent.getContext());
                layoutId = R.layout.folder_new_course_item_layout;
            } else {
                layoutInflater = LayoutInflater.from(parent.getContext());
                layoutId = R.layout.folder_new_course_item_layout;
            }
            View inflate = layoutInflater.inflate(layoutId, parent, false);
            return new CourseViewHolder(inflate);
        } else if (i != 1) {
            View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(loadingView);
        } else {
            View nullItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(nullItemView);
        }
    }

    /**
     * Appends without checking for duplicates and may carry nulls to add loading rows.
     * notifyDataSetChanged then rebinds every visible row, not just the new ones.
     */
    public final void addCourses(List<? extends CourseModel> list) {
        this.courses.addAll(list);
        notifyDataSetChanged();
    }
}
