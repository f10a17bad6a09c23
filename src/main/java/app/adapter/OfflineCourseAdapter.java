/*
 * Shows offline-centre courses as cards. When a holder is created, the layout's seventeen child
 * views are checked one by one and wrapped, with the root, in a CourseItemBinding5. Each bind
 * fills the course name and feature texts and loads two images from the model's addresses plus two
 * local GIF tags through Glide. It then sets the action button from the paid flag, the
 * purchased-id list and the EMI flag. Every bind attaches fresh click listeners that capture the
 * adapter and the item, and the live GIF tag shows only for courses with live classes.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CourseItemBinding5;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.callback.DynamicLinkView;
import app.ui.callback.OfflineCenterView;
import com.amplifyframework.devmenu.b_2;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;
import app.listeners.ClickDispatcher6;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class OfflineCourseAdapter extends RecyclerView.Adapter {
    public OfflineCenterView actionListener;
    public DynamicLinkView emiListener;
    public OfflineCenterCoursesActivity activity;
    public List<OfflineCenterCourseModel> items;
    /**
     * Ids of courses already bought. Each paid item's getId() is checked with contains, so a null
     * list throws on the first paid row.
     */
    public List<String> purchasedIds;

    /**
     * The lists are kept by reference, so changes to items appear only after a notify call on this
     * adapter.
     */
    public OfflineCourseAdapter(OfflineCenterCoursesActivity activity, List<OfflineCenterCourseModel> items, OfflineCenterView l, List<String> purchasedIds, DynamicLinkView listener) {
        this.items = items;
        this.activity = activity;
        this.actionListener = l;
        this.emiListener = listener;
        this.purchasedIds = purchasedIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the activity's inflater and not attached, because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(this.activity)
                .inflate(R.layout.offline_center_course_item, parent, false);
        // Look up every child of the item layout; the first one missing is reported below.
        int missingId = R.id.offlineCenterCourseButton;
        // missingId moves ahead of each lookup, so when a lookup returns null the throw below
        // names that id. For example, if the card is found but the EMI text is missing, control
        // falls out with missingId at offlineCenterCourseEMI.
        TextView courseButton = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseButton);
        if (courseButton != null) {
            missingId = R.id.offlineCenterCourseCard;
            CardView courseCard = (CardView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseCard);
            if (courseCard != null) {
                missingId = R.id.offlineCenterCourseEMI;
                TextView courseEmi = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseEMI);
                if (courseEmi != null) {
                    missingId = R.id.offlineCenterCourseExamLogo;
                    ImageView examLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseExamLogo);
                    if (examLogo != null) {
                        missingId = R.id.offlineCenterCourseFeature1;
                        TextView feature1 = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseFeature1);
                        if (feature1 != null) {
                            missingId = R.id.offlineCenterCourseFeature2;
                            TextView feature2 = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseFeature2);
                            if (feature2 != null) {
                                missingId = R.id.offlineCenterCourseFeature3;
                                TextView feature3 = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseFeature3);
                                if (feature3 != null) {
                                    missingId = R.id.offlineCenterCourseFeature4;
                                    TextView feature4 = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseFeature4);
                                    if (feature4 != null) {
                                        missingId = R.id.offlineCenterCourseFeature5;
                                        TextView feature5 = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseFeature5);
                                        if (feature5 != null) {
                                            missingId = R.id.offlineCenterCourseLive;
                                            ImageView liveImage = (ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.offlineCenterCourseLive);
                                            if (liveImage != null) {
                                                missingId = R.id.offlineCenterCourseLiveTag;
                                                ImageView liveTag = (ImageView) ViewBindings.findChildViewById(view,
                                                        R.id.offlineCenterCourseLiveTag);
                                                if (liveTag != null) {
                                                    missingId = R.id.offlineCenterCourseName;
                                                    TextView courseName = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.offlineCenterCourseName);
                                                    if (courseName != null) {
                                                        missingId = R.id.offlineCenterCourseShare;
                                                        ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(view,
                                                                R.id.offlineCenterCourseShare);
                                                        if (shareButton != null) {
                                                            missingId = R.id.offlineCenterCourseShareLayout;
                                                            LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.offlineCenterCourseShareLayout);
                                                            if (shareLayout != null) {
                                                                missingId = R.id.offlineCenterCourseShareText;
                                                                TextView shareText = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.offlineCenterCourseShareText);
                                                                if (shareText != null) {
                                                                    missingId = R.id.offlineCenterCourseThumbnail;
                                                                    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view,
                                                                            R.id.offlineCenterCourseThumbnail);
                                                                    if (thumbnail != null) {
                                                                        missingId = R.id.offlineCenterCourseViewDetails;
                                                                        TextView viewDetails = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.offlineCenterCourseViewDetails);
                                                                        if (viewDetails != null) {
                                                                            // The root is cast to LinearLayout, so any other
                                                                            // root type in the layout throws ClassCastException.
                                                                            LinearLayout root = (LinearLayout) view;
                                                                            // The views go to CourseItemBinding5 by position, so
                                                                            // this argument order must match its constructor's
                                                                            // parameter order.
                                                                            CourseItemBinding5 itemBinding = new CourseItemBinding5(root, courseButton, courseCard,
                                                                                    courseEmi, examLogo, feature1, feature2, feature3,
                                                                                    feature4, feature5, liveImage, liveTag, courseName,
                                                                                    shareButton, shareLayout, shareText, thumbnail, viewDetails);
                                                                            return new OfflineCourseViewHolder(itemBinding);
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
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id whose lookup failed.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // This line is reached only after a failed lookup, so the method never returns null.
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Throws ClassCastException for any other holder type. onCreateViewHolder creates only
        // OfflineCourseViewHolder.
        OfflineCourseViewHolder viewHolder = (OfflineCourseViewHolder) holder;
        final OfflineCenterCourseModel data = items.get(position);

        // The course name and its five feature lines fill six text views of the binding, in this
        // order.
        viewHolder.binding.freeButton.setText(data.getCourseName());
        viewHolder.binding.priceText.setText(data.getCourseFeature1());
        viewHolder.binding.shareText.setText(data.getCourseFeature2());
        viewHolder.binding.titleText.setText(data.getCourseFeature3());
        ((TextView) viewHolder.binding.rootView).setText(data.getCourseFeature4());
        viewHolder.binding.buyButton.setText(data.getCourseFeature5());

        // One disk-cache strategy serves both network images. The two GIFs are local drawables
        // loaded with asGif.
        DiskCacheStrategy diskCache = DiskCacheStrategy.ALL;
        Glide.with(activity).load(data.getCourseThumbnail()).diskCacheStrategy(diskCache).into((ImageView) viewHolder.binding.viewDemoButton);
        // Both animated tags are loaded on every bind. Only newBatchTagImage's visibility is
        // switched later.
        Glide.with(activity).asGif().load(R.drawable.live_gif).into(viewHolder.binding.newBatchTagImage);
        Glide.with(activity).load(data.getSmallCourseLogo()).diskCacheStrategy(diskCache).into(viewHolder.binding.courseImage);
        Glide.with(activity).asGif().load(R.drawable.newbatch).into(viewHolder.binding.shareImage);

        // Paid courses (isPaid 1) never show mrpText. Their action button text depends on whether
        // the id is in purchasedIds.
        if (data.getIsPaid() == 1) {
            // A purchased id gets the blue background. An id not found changes only the text, so
            // its background stays as the layout or an earlier bind left it.
            if (purchasedIds.contains(data.getId())) {
                viewHolder.binding.discountRangeText.setBackgroundResource(R.drawable.round_button_blue);
                viewHolder.binding.discountRangeText.setText(this.activity.getResources().getString(R.string.buy_course));
            } else {
                viewHolder.binding.discountRangeText.setText(this.activity.getResources().getString(R.string.view_course));
            }
            viewHolder.binding.mrpText.setVisibility(View.GONE);
        } else {
            // Comparing from the literal keeps a null getEmiEnabled from throwing. Only "1" shows
            // mrpText for free courses.
            if ("1".equals(data.getEmiEnabled())) {
                viewHolder.binding.mrpText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.mrpText.setVisibility(View.GONE);
            }
            // Free courses always get the blue background and the buy_course text.
            viewHolder.binding.discountRangeText.setBackgroundResource(R.drawable.round_button_blue);
            viewHolder.binding.discountRangeText.setText(this.activity.getResources().getString(R.string.buy_course));
        }

        // Listeners are rebuilt on each bind so they capture the item now in this holder.
        // OfflineCourseClickListener serves both mrpText and shareLayout, which differ only by the
        // last argument, 0 or 1.
        viewHolder.binding.mrpText.setOnClickListener(new OfflineCourseClickListener(this, data, 0));
        viewHolder.binding.discountRangeText.setOnClickListener(new ActionClickListener(this, data, 0));
        viewHolder.binding.cardView.setOnClickListener(new b_2(this, data, 25));
        viewHolder.binding.viewDetailButton.setOnClickListener(new ClickDispatcher6(this, data, 26));
        viewHolder.binding.shareLayout.setOnClickListener(new OfflineCourseClickListener(this, data, 1));

        // Only a positive live-class count shows the tag. Zero and negative counts, which fall to
        // the last branch, hide it, while a count of 3 shows it.
        if (data.getLiveClassCount() == 0) {
            viewHolder.binding.newBatchTagImage.setVisibility(View.GONE);
        } else if (data.getLiveClassCount() > 0) {
            viewHolder.binding.newBatchTagImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.newBatchTagImage.setVisibility(View.GONE);
        }
    }

    /**
     * The holder's item view is binding.priceLayout, which must be the inflated root.
     */
    public final class OfflineCourseViewHolder extends RecyclerView.ViewHolder {
        public CourseItemBinding5 binding;

        public OfflineCourseViewHolder(CourseItemBinding5 binding) {
            super(binding.priceLayout);
            this.binding = binding;
        }
    }
}
