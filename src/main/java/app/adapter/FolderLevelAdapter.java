/*
 * Displays folders and courses from one CourseModel list. getItemViewType picks the row type from
 * each model's type string, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * checks the holder class to choose between a folder row and a course row with price, badges and
 * share controls. Clicks go to separate listener objects that receive this adapter and the model,
 * and the FolderLevelListener and DynamicLinkView given at construction are held in final fields.
 * The items list starts empty and is public, so callers fill it themselves.
 */
package app.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.BaseView;
import app.ui.callback.DynamicLinkView;
import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;
import app.ui2.AppUtils;
import app.ui.binding.CourseItemBinding;
import app.ui.binding.FolderItemBinding;
import app.listeners.CourseItemClickListener;
import app.listeners.DialogClickListener;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.Locale;

public final class FolderLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; nothing in this class notifies RecyclerView, so whoever changes the list must
     * notify the adapter afterwards.
     */
    public ArrayList<CourseModel> items;
    public final FolderLevelListener listener;
    public final DynamicLinkView dynamicLinkListener;
    /**
     * View type for course rows; folders use 0, and getItemViewType and onCreateViewHolder must
     * agree on both values.
     */
    public final int courseViewType = 1;

    /**
     * Course actions the screen implements: edit, download and share, each receiving the affected
     * CourseModel.
     */
    public interface FolderLevelListener extends BaseView {

        void onCourseEdit(CourseModel courseModel);

        void onCourseDownload(CourseModel courseModel);

        void onCourseShare(CourseModel courseModel);

    }

    public FolderLevelAdapter(FolderLevelListener folderLevelListener, DynamicLinkView dynamicLinkView) {
        this.listener = folderLevelListener;
        this.dynamicLinkListener = dynamicLinkView;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Case 0 matches the folder value from getItemViewType; every other type, courseViewType
        // included, gets a course row, so an unexpected type still yields a holder.
        switch (viewType) {
            case 0:
                return new FolderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.folder_level_folder_item_layout, parent, false));
            default:
                return new CourseViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.folder_level_course_item_layout, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Branches on the holder class rather than the view type, which works because each view
        // type maps to exactly one holder class.
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            CourseModel model = items.get(pos);
            FolderItemBinding b = folderViewHolder.binding;
            // Folder rows show only the thumbnail and name; the action view's listener gets code
            // 0, while the course share uses code 1 on the same listener class.
            AppUtils.loadImage(b.getRoot().getContext(), (ImageView) b.imageView, model.getCourseThumbnail());
            ((TextView) b.titleView).setText(model.getCourseName());

            ((TextView) b.actionView).setOnClickListener(new FolderCourseClickListener(this, model, 0));
        } else if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
            CourseModel model = items.get(pos);
            CourseItemBinding b = courseViewHolder.binding;

            b.title.setText(model.getCourseName());
            AppUtils.loadImage(b.root.getContext(), b.image, model.getCourseThumbnail());
            // Price strings "-3" or "-10", or isPaid "1", hide the price block here, but the
            // isPaid check further down sets this visibility again, so that later check decides
            // what stays visible.
            if ("-3".equals(model.getPrice()) || "-10".equals(model.getPrice()) || "1".equals(model.getIsPaid())) {
                b.priceLayout.setVisibility(View.GONE);
            } else {
                b.priceLayout.setVisibility(View.VISIBLE);
            }

            // Prefixes the final price from AppUtils.getFinalPrice with a rupee sign; the same
            // three arguments are used in the comparison below, so the number shown is the number
            // compared.
            b.discountPrice.setText(new StringBuilder("₹ ").append(AppUtils.getFinalPrice(model.getPrice(), model.getPriceWithoutGst(), false)).toString());

            // The struck-through MRP and the discount appear only when MRP is non-empty, not "0",
            // and larger than the final price as integers. For example, MRP "500" against a final
            // price of "400" shows "₹ 500" crossed out plus the discount text, while "400" against
            // "400" hides both. Both strings must parse as integers, or Integer.parseInt throws
            // NumberFormatException during binding.
            if (!AppUtils.isNullOrEmpty(model.getMrp()) && !"0".equals(model.getMrp()) && Integer.parseInt(model.getMrp()) > Integer.parseInt(AppUtils.getFinalPrice(model.getPrice(), model.getPriceWithoutGst(), false))) {
                b.price.setVisibility(View.VISIBLE);
                b.discountPercentage.setVisibility(View.VISIBLE);
                b.price.setText(new StringBuilder("₹ ").append(model.getMrp()).toString());
                // ORs in the strike-through flag, so the paint flags the view already has are
                // kept.
                b.price.setPaintFlags(b.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                b.discountPercentage.setText(AppUtils.getDiscountText(model.getMrp(), model.getPrice()));
            } else {
                b.price.setVisibility(View.GONE);
                b.discountPercentage.setVisibility(View.GONE);
            }

            // Tags are hidden on every bind, so a recycled row never shows tags left over from
            // another course.
            b.tags.setVisibility(View.GONE);

            // The animated new-batch tag shows only when gifdisplay is exactly "1"; null, empty or
            // any other value hides it, which also resets a recycled row.
            if (!AppUtils.isNullOrEmpty(model.getGifdisplay())) {
                if (model.getGifdisplay().equals("1")) {
                    Glide.with(b.root.getContext()).asGif().load(R.drawable.newbatch).into(b.newBatchTag);
                    b.newBatchTag.setVisibility(View.VISIBLE);
                } else {
                    b.newBatchTag.setVisibility(View.GONE);
                }
            } else {
                b.newBatchTag.setVisibility(View.GONE);
            }
            // This block settles the final state: isPaid "0" shows the price block and hides the
            // view button, and shows the free button only when the price is also "-10"; any other
            // isPaid, null included, hides the prices and shows the view button.
            if ("0".equals(model.getIsPaid())) {
                b.priceLayout.setVisibility(View.VISIBLE);
                b.view.setVisibility(View.GONE);
                if ("-10".equals(model.getPrice()) && "0".equals(model.getIsPaid())) {
                    b.free.setVisibility(View.VISIBLE);
                } else {
                    b.free.setVisibility(View.GONE);
                }
            } else {
                b.priceLayout.setVisibility(View.GONE);
                b.view.setVisibility(View.VISIBLE);
            }

            // Each tappable part gets its own listener carrying this course, set again on every
            // bind so that a recycled row acts on its current model.
            b.view.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, model, 24));
            b.free.setOnClickListener(new CourseItemClickListener(b, model, this, 13));
            b.root.setOnClickListener(new DialogClickListener(model, this));

            // The share block shows only when ViewFinder.isShareEnabled returns true; its click
            // listener is attached either way.
            if (ViewFinder.isShareEnabled()) {
                b.shareLayout.setVisibility(View.VISIBLE);
            } else {
                b.shareLayout.setVisibility(View.GONE);
            }

            b.shareLayout.setOnClickListener(new FolderCourseClickListener(this, model, 1));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Lower-casing with Locale.ROOT makes "Folder" or "FOLDER" match whatever the device
        // locale is; any other value becomes a course row.
        String contentType = items.get(position).getType().toLowerCase(Locale.ROOT);
        if (contentType.equals("folder")) {
            return 0;
        } else {
            return courseViewType;
        }
    }

    /**
     * Binds the folder row to FolderItemBinding once, when the holder is created.
     */
    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final FolderItemBinding binding;

        public FolderViewHolder(View view) {
            super(view);
            binding = FolderItemBinding.bind(view);
        }
    }

    /**
     * Builds the course row binding by checking every required child view before creating it, so
     * binding code can use each field without null checks.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseItemBinding binding;

        public CourseViewHolder(View view) {
            super(view);
            // The id of the last looked-up view is reported if it is missing
            int id = R.id.discount_percentage;
            // Each lookup runs only if the previous one succeeded, and id is updated just before
            // it; if, for example, price is missing, control falls out of the nesting with id
            // still holding R.id.price.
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
                            id = R.id.new_batch_tag;
                            ImageView newBatchTag = (ImageView) ViewFinder.findChildViewById(view, R.id.new_batch_tag);
                            if (newBatchTag != null) {
                                id = R.id.price;
                                TextView price = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                                if (price != null) {
                                    id = R.id.price_layout;
                                    LinearLayout priceLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.price_layout);
                                    if (priceLayout != null) {
                                        id = R.id.share;
                                        // The share icon and the share text must exist, but
                                        // neither is kept in the binding.
                                        if ((ImageView) ViewFinder.findChildViewById(view, R.id.share) != null) {
                                            id = R.id.share_layout;
                                            LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.share_layout);
                                            if (shareLayout != null) {
                                                id = R.id.share_tv;
                                                if ((TextView) ViewFinder.findChildViewById(view, R.id.share_tv) != null) {
                                                    id = R.id.tags;
                                                    RecyclerView tags = (RecyclerView) ViewFinder.findChildViewById(view, R.id.tags);
                                                    if (tags != null) {
                                                        id = com.razorpay.R.id.title;
                                                        TextView title = (TextView) ViewFinder.findChildViewById(view,
                                                                com.razorpay.R.id.title);
                                                        if (title != null) {
                                                            id = R.id.view;
                                                            Button viewButton = (Button) ViewFinder.findChildViewById(view, R.id.view);
                                                            if (viewButton != null) {
                                                                // Reached only when every lookup succeeded; the row
                                                                // root is cast to LinearLayout, and the early return
                                                                // skips the failure below.
                                                                binding = new CourseItemBinding((LinearLayout) view, discountPercentage,
                                                                        discountPrice, free, image, newBatchTag, price, priceLayout,
                                                                        shareLayout, tags, title, viewButton);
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
            }
            // Reached only after a lookup returned null; holder creation then fails with a message
            // naming the missing view's resource.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
