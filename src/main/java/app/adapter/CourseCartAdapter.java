/*
 * Lists the add-ons of one CourseModel, each with a checkbox, from an AsyncListDiffer rather than
 * a plain list. AppUtils.isUpSellMode(selectedIds) chooses between two row types at both create
 * and bind time: upsell_item_layout with StudyCoursesBinding, or cart_item_layout with
 * FolderItemBinding. selectedIds is the shared map of chosen add-on ids. A row's checkbox is
 * checked when its id is a key, and the check listener attached to each row receives this adapter
 * and the item.
 */
package app.adapter;

import android.graphics.Paint;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FolderItemBinding;
import app.ui.binding.StudyCoursesBinding;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.Map;

public final class CourseCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CourseModel course;
    public final OnUpSellChangeListener listener;
    public final AsyncListDiffer<CourseUpSellModel> differ;
    /**
     * Keyed by add-on id; only containsKey is used here. It is the caller's map, not a copy, so
     * selections changed elsewhere show on the next bind, and a change in its contents can also
     * flip isUpSellMode.
     */
    public final Map<String, String> selectedIds;

    public CourseCartAdapter(OnUpSellChangeListener listener, CourseModel courseModel,
                             Map<String, String> courseAddonIds) {
        super();
        this.listener = listener;
        this.course = courseModel;
        this.selectedIds = courseAddonIds;
        new ArrayMap<>();
        CourseUpSellDiffCallback courseUpSellDiffCallback = new CourseUpSellDiffCallback();
        // The differ's current list starts empty, so getItemCount is 0 until a list is submitted;
        // updates are diffed with CourseUpSellDiffCallback and posted to this adapter.
        this.differ = new AsyncListDiffer<>(this, courseUpSellDiffCallback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CourseUpSellModel item = differ.getCurrentList().get(position);
        // Same test as onCreateViewHolder; the cast below holds only while isUpSellMode returns
        // what it returned when this holder was created.
        if (AppUtils.isUpSellMode(selectedIds)) {
            UpSellViewHolder viewHolder = (UpSellViewHolder) holder;
            // The checkbox listener is cleared before setChecked and reattached after, so
            // restoring a recycled row's checked state does not fire the previous item's listener
            // with a change the user never made.
            StudyCoursesBinding binding = viewHolder.binding;
            ((TextView) binding.title).setText(item.getTitle());
            Glide.with(binding.getRoot().getContext()).load(item.getImage()).into((ImageView) binding.image);
            binding.discountPrice.setText(android.support.v4.media.c_2.l("₹ ").append(item.getDiscountPrice()).toString());
            ((TextView) binding.price).setText(android.support.v4.media.c_2.l("₹ ").append(item.getPrice()).toString());
            TextView priceView = (TextView) binding.price;
            // OR-ing STRIKE_THRU_TEXT_FLAG keeps the other paint flags and draws the full price
            // struck through next to the discount price; every row sets it, so recycling never
            // leaves it off.
            priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((CheckBox) binding.checkBox).setOnCheckedChangeListener(null);
            ((CheckBox) binding.checkBox).setChecked(selectedIds.containsKey(item.getId()));
            ((CheckBox) binding.checkBox).setOnCheckedChangeListener(new CourseUpSellCheckListener2(this, item));
        } else {
            // Cart mode binds the same fields the same way, with FolderItemBinding and a
            // CourseUpSellCheckListener in place of CourseUpSellCheckListener2.
            CartViewHolder viewHolder = (CartViewHolder) holder;
            FolderItemBinding binding = viewHolder.binding;
            ((TextView) binding.title).setText(item.getTitle());
            Glide.with(binding.getRoot().getContext()).load(item.getImage()).into((ImageView) binding.image);
            binding.discountPrice.setText(android.support.v4.media.c_2.l("₹ ").append(item.getDiscountPrice()).toString());
            ((TextView) binding.price).setText(android.support.v4.media.c_2.l("₹ ").append(item.getPrice()).toString());
            TextView priceView = (TextView) binding.price;
            priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((CheckBox) binding.checkBox).setOnCheckedChangeListener(null);
            ((CheckBox) binding.checkBox).setChecked(selectedIds.containsKey(item.getId()));
            ((CheckBox) binding.checkBox).setOnCheckedChangeListener(new CourseUpSellCheckListener(this, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; only the current mode picks the layout. Both holders run their view
        // lookups in their constructors, so a layout lacking a required id fails here, when the
        // row is created.
        return AppUtils.isUpSellMode(selectedIds)?
                new UpSellViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.upsell_item_layout, parent, false, "from(parent.context)\n   \u2026em_layout, parent, false)")) :
                new CartViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.cart_item_layout, parent, false, "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    /**
     * Looks up five children in the order check_box, discount_price, image, price, title and
     * throws NullPointerException naming the first one missing; the item view must be a CardView
     * for the binding cast.
     */
    public final class CartViewHolder extends RecyclerView.ViewHolder {
        public final FolderItemBinding binding;

        public CartViewHolder(View itemView) {
            super(itemView);
            CheckBox checkBox = (CheckBox) ViewFinder
                    .findChildViewById(itemView,
                            R.id.check_box);
            if (checkBox == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.check_box);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            TextView discountPrice = (TextView) ViewFinder.findChildViewById(itemView,
                            R.id.discount_price);
            if (discountPrice == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.discount_price);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            ImageView image = (ImageView) ViewFinder.findChildViewById(itemView,
                            com.razorpay.R.id.image);
            if (image == null) {
                String resourceName = itemView.getResources().getResourceName(com.razorpay.R.id.image);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            TextView price = (TextView) ViewFinder.findChildViewById(itemView,
                            R.id.price);
            if (price == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.price);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            TextView title = (TextView) ViewFinder.findChildViewById(itemView,
                            com.razorpay.R.id.title);
            if (title == null) {
                String resourceName = itemView.getResources().getResourceName(com.razorpay.R.id.title);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            this.binding = new FolderItemBinding((CardView) itemView, checkBox,
                    discountPrice, image,
                    price, title, 1);
        }

    }

    /**
     * Receives an add-on, its new selected state and the course it belongs to; the instance is
     * held in the listener field.
     */
    public interface OnUpSellChangeListener {
        void onUpSellChanged(CourseUpSellModel addon, boolean selected, CourseModel course);
    }

    /**
     * Same five lookups in the same order as CartViewHolder, but the item view of
     * upsell_item_layout must be a RelativeLayout.
     */
    public final class UpSellViewHolder extends RecyclerView.ViewHolder {
        public final StudyCoursesBinding binding;

        public UpSellViewHolder(View itemView) {
            super(itemView);
            CheckBox checkBox = (CheckBox) ViewFinder
                    .findChildViewById(itemView,
                            R.id.check_box);
            if (checkBox == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.check_box);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            TextView discountPrice = (TextView)ViewFinder.findChildViewById(itemView, R.id.discount_price);
            if (discountPrice == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.discount_price);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            ImageView image = (ImageView)ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
            if (image == null) {
                String resourceName = itemView.getResources().getResourceName(com.razorpay.R.id.image);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            TextView price = (TextView)ViewFinder.findChildViewById(itemView, R.id.price);
            if (price == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.price);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            TextView title = (TextView)ViewFinder.findChildViewById(itemView, com.razorpay.R.id.title);
            if (title == null) {
                String resourceName = itemView.getResources().getResourceName(com.razorpay.R.id.title);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                this.binding = new StudyCoursesBinding((RelativeLayout)itemView, checkBox, discountPrice, image, price, title, 5);
            }
        }
    }
}
