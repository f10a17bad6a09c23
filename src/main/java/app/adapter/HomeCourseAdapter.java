/*
 * Shows horizontal course cards in one of two layouts, fixed by the final isLive flag. When true,
 * it inflates horizontal_home_recorded_course_item into ItemLiveClassesRowBinding; when false,
 * horizontal_home_live_course_item into MixedViewBinding. Both bind paths set the thumbnail, the
 * name, the sub-category chip, a view-or-buy button label and, for unpaid courses, a price.
 * Listeners holding this adapter and the item go on the card and the button. openCourse sends a
 * course to MainActivity's paid-course, pricing-plan or detail screen.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemLiveClassesRowBinding;
import app.ui.binding.MixedViewBinding;
import app.ui.callback.CourseSelectView;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.chip.Chip;
import com.starwebindia.shubhamclassesapp.R;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher6;
import app.listeners.DialogClickListener;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.List;

public final class HomeCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<CourseModel> items;
    public final MainActivity activity;
    public final boolean isLive;
    public final CourseSelectView listener;

    public HomeCourseAdapter(List<CourseModel> items, MainActivity activity, boolean isLive, CourseSelectView listener) {
        this.items = items;
        this.activity = activity;
        this.isLive = isLive;
        this.listener = listener;
    }

    /**
     * Checks in this order: isPaid "1" opens the paid course with its test series id, else a
     * non-empty pricing plan list opens the plans with "-1", else the details screen; e.g. an
     * unpaid course with no plans goes straight to details.
     */
    public final void openCourse(CourseModel item) {
        String isPaid = item.getIsPaid();
        if ("1".equals(isPaid)) {
            activity.openPaidCourse(item.getId(), item.getTest_series_id(), item.getIsPaid());
        } else if (AppUtils.isNotEmpty(item.getPricingPlans())) {
            activity.openPricingPlans(item, "-1");
        } else {
            activity.openCourseDetails(item);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CourseModel item = items.get(position);
        // isLive also picks the holder type in onCreateViewHolder and cannot change, so the casts
        // in each branch match the holder that was created.
        if (isLive) {
            RecordedCourseViewHolder viewHolder = (RecordedCourseViewHolder) holder;
            AppUtils.loadImage(viewHolder.itemView.getContext(), (ImageView) viewHolder.binding.thumbnail, item.getCourseThumbnail());
            viewHolder.binding.title.setText(item.getCourseName());
            // setSelected(true) is what starts marquee scrolling when the layout's TextView uses
            // marquee ellipsizing; without it long names stay clipped.
            viewHolder.binding.title.setSelected(true);
            // The label is view_course when isPaid is "1" or the price is "0" or "-3", otherwise
            // buy_course; e.g. an unpaid course priced "250" shows buy_course.
            if ("1".equals(item.getIsPaid()) || "0".equals(item.getPrice()) || item.getPrice().equals("-3")) {
                ((Button) viewHolder.binding.viewButton).setText(activity.getResources().getString(R.string.view_course));
            } else {
                ((Button) viewHolder.binding.viewButton).setText(activity.getResources().getString(R.string.buy_course));
            }
            ((CardView) viewHolder.binding.card).setOnClickListener(new ClickDispatcher4(this, item, 23));
            ((Button) viewHolder.binding.viewButton).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 14));
            ((Chip) viewHolder.binding.category).setSelected(true);
            ((Chip) viewHolder.binding.category).setText(AppUtils.formatCategory(item.getSubCategory()));
            // The price text is set only for unpaid courses; paid rows clear it.
            if (!"1".equals(item.getIsPaid())) {
                viewHolder.binding.price.setText(AppUtils.formatPrice(AppUtils.calculatePrice(item.getPrice(), item.getPriceWithoutGst(), false)));
            } else {
                // Cleared explicitly because holders are recycled; otherwise a paid course could
                // show the previous row's price.
                viewHolder.binding.price.setText("");
            }
        } else {
            // Same rules as above, on a binding whose field names differ: actionView holds the
            // thumbnail, titleView the name, extraView the button, relativeLayout the chip and
            // subtitleView the price.
            LiveCourseViewHolder viewHolder = (LiveCourseViewHolder) holder;
            AppUtils.loadImage(viewHolder.itemView.getContext(), (ImageView) viewHolder.binding.actionView, item.getCourseThumbnail());
            ((TextView) viewHolder.binding.titleView).setText(item.getCourseName());
            ((TextView) viewHolder.binding.titleView).setSelected(true);
            if ("1".equals(item.getIsPaid()) || "0".equals(item.getPrice()) || item.getPrice().equals("-3")) {
                ((Button) viewHolder.binding.extraView).setText(activity.getResources().getString(R.string.view_course));
            } else {
                ((Button) viewHolder.binding.extraView).setText(activity.getResources().getString(R.string.buy_course));
            }
            ((CardView) viewHolder.binding.contentView).setOnClickListener(new ClickDispatcher6(this, item, 16));
            ((Button) viewHolder.binding.extraView).setOnClickListener(new DialogClickListener(this, item, 18));
            ((Chip) viewHolder.binding.relativeLayout).setText(AppUtils.formatCategory(item.getSubCategory()));
            if (!"1".equals(item.getIsPaid())) {
                ((TextView) viewHolder.binding.subtitleView).setText(AppUtils.formatPrice(AppUtils.calculatePrice(item.getPrice(), item.getPriceWithoutGst(), false)));
            } else {
                ((TextView) viewHolder.binding.subtitleView).setText("");
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // missingId records which lookup failed, for the error message; it starts at category, so
        // a missing chip reports category.
        int missingId = R.id.category;
        if (isLive) {
            // Lookup order is category, price, recorded_thumbnail, recorded_title,
            // recorded_viewButton; e.g. a layout without recorded_title throws
            // NullPointerException naming that id.
            View view = inflater.inflate(R.layout.horizontal_home_recorded_course_item, parent, false);
            Chip chip = (Chip) ViewFinder.findChildViewById(view, R.id.category);
            if (chip != null) {
                TextView price = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                if (price != null) {
                    // The root is cast to CardView and passed twice, as the binding root and as
                    // the clickable card.
                    CardView card = (CardView) view;
                    missingId = R.id.recorded_thumbnail;
                    ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(view, R.id.recorded_thumbnail);
                    if (thumbnail != null) {
                        missingId = R.id.recorded_title;
                        TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.recorded_title);
                        if (title != null) {
                            missingId = R.id.recorded_viewButton;
                            Button viewButton = (Button) ViewFinder.findChildViewById(view, R.id.recorded_viewButton);
                            if (viewButton != null) {
                                ItemLiveClassesRowBinding binding = new ItemLiveClassesRowBinding(card, chip, price, card, thumbnail, title, viewButton);
                                return new RecordedCourseViewHolder(binding);
                            }
                        }
                    }
                } else {
                    missingId = R.id.price;
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }

        // Checked in the order category, live_thumbnail, live_title, live_viewButton, price; each
        // else branch sets missingId to the view that was absent, while a missing chip keeps the
        // initial category id.
        View view = inflater.inflate(R.layout.horizontal_home_live_course_item, parent, false);
        Chip chip = (Chip) ViewFinder.findChildViewById(view, R.id.category);
        if (chip != null) {
            CardView card = (CardView) view;
            ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(view, R.id.live_thumbnail);
            if (thumbnail != null) {
                TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.live_title);
                if (title != null) {
                    Button viewButton = (Button) ViewFinder.findChildViewById(view, R.id.live_viewButton);
                    if (viewButton != null) {
                        TextView price = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                        if (price != null) {
                            MixedViewBinding binding = new MixedViewBinding(card, chip, card, thumbnail, title, viewButton, price);
                            return new LiveCourseViewHolder(binding);
                        }
                        missingId = R.id.price;
                    } else {
                        missingId = R.id.live_viewButton;
                    }
                } else {
                    missingId = R.id.live_title;
                }
            } else {
                missingId = R.id.live_thumbnail;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * itemView is the binding's linearLayout field cast to CardView, so that field must hold the
     * inflated card.
     */
    public static final class LiveCourseViewHolder extends RecyclerView.ViewHolder {
        public MixedViewBinding binding;

        public LiveCourseViewHolder(MixedViewBinding binding) {
            super((CardView) binding.linearLayout);
            this.binding = binding;
        }
    }

    public static final class RecordedCourseViewHolder extends RecyclerView.ViewHolder {
        public ItemLiveClassesRowBinding binding;

        public RecordedCourseViewHolder(ItemLiveClassesRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
