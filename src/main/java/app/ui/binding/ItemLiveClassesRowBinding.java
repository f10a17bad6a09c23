/*
 * Wraps the views of four row layouts in one holder type, so adapters for help tickets, home
 * courses, live classes and upcoming classes can share it. The three public constructors take
 * views the caller has already found and fix viewType at 0, 1 or 2 through the private
 * constructor. bind() finds the upcoming row's views itself and fixes viewType at 3. Read viewType
 * before touching a layout-specific field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;
import com.starwebindia.shubhamclassesapp.R;

/**
 * One class backs several rows: a help ticket card, a home course card, a live class row and an
 * upcoming class row (bind()). viewType records which layout it holds; fields a layout does not
 * have stay null.
 */
public final class ItemLiveClassesRowBinding {
    /**
     * 0 is a help ticket, 1 a home course, 2 a live class and 3 an upcoming class. Only the
     * private constructor assigns it, so each creation path fixes one value for good.
     */
    public final int viewType;
    public final View root;

    // help ticket card
    public TextView issue;
    public TextView name;
    public View photo;
    public TextView postedOn;
    public View reason;
    public View response;

    // home course card
    public View category;
    public TextView price;
    public View card;
    public View viewButton;

    // live class row and upcoming class row
    public View liveTag;
    public View watchButton;
    public View examName;
    public View rowLayout;
    public View thumbnail;
    public TextView title;

    // upcoming class row: title, thumbnail and time under two names each
    public View titleText;
    public View thumbnailImage;
    public TextView liveOnText;
    public TextView timeText;
    public View itemLayout;
    public View pdfButton;
    public View extraView;

    /**
     * Every path goes through here, so root and viewType, the only final fields, are always set.
     * The remaining fields are assigned afterwards and stay null unless the chosen layout supplies
     * them.
     */
    private ItemLiveClassesRowBinding(View root, int viewType) {
        this.root = root;
        this.viewType = viewType;
    }

    public ItemLiveClassesRowBinding(CardView root, TextView issue, TextView name, ImageView photo, TextView postedOn,
                                     TextView reason, TextView response) {
        this(root, 0);
        this.issue = issue;
        this.name = name;
        this.photo = photo;
        this.postedOn = postedOn;
        this.reason = reason;
        this.response = response;
    }

    public ItemLiveClassesRowBinding(CardView root, Chip category, TextView price, CardView card, ImageView thumbnail,
                                     TextView title, Button viewButton) {
        this(root, 1);
        this.category = category;
        this.price = price;
        this.card = card;
        this.thumbnail = thumbnail;
        this.title = title;
        this.viewButton = viewButton;
    }

    /**
     * A live class row; the root is also the row layout whose background alternates.
     */
    public ItemLiveClassesRowBinding(LinearLayout root, ImageView liveTag, Button watchButton, TextView examName,
                                     LinearLayout rowLayout, ImageView thumbnail, TextView title) {
        this(root, 2);
        this.liveTag = liveTag;
        this.watchButton = watchButton;
        this.examName = examName;
        this.rowLayout = rowLayout;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Binds an upcoming class row (upcomingmycourserow); throws naming the first missing id.
     */
    public static ItemLiveClassesRowBinding bind(View view) {
        // views[i] is read as the view for ids[i], so adding or moving an id means shifting every
        // index below. The first id comes from com.razorpay.R, not from the app's R.
        int[] ids = {com.razorpay.R.id.icon, R.id.upcomingtext, R.id.viewpdfbutton, R.id.youtubelive_title, R.id.youtubevideobutton};
        View[] views = RequiredViews.findAll(view, ids);
        ItemLiveClassesRowBinding binding = new ItemLiveClassesRowBinding(view, 3);
        // The row layout is the root itself, so this cast requires the inflated root to be a
        // LinearLayout; otherwise it throws ClassCastException.
        binding.rowLayout = (LinearLayout) view;
        binding.thumbnail = (ImageView) views[0];
        // thumbnail and thumbnailImage, liveOnText and timeText, pdfButton and extraView, and
        // title and titleText each hold one view under two names. A change made through either
        // name affects the same view.
        binding.thumbnailImage = views[0];
        binding.liveOnText = (TextView) views[1];
        binding.timeText = (TextView) views[1];
        binding.pdfButton = views[2];
        binding.extraView = views[2];
        binding.title = (TextView) views[3];
        binding.titleText = views[3];
        binding.itemLayout = (LinearLayout) views[4];
        return binding;
    }
}
