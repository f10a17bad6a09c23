/*
 * Keeps every view of the course detail screen in its own final field, so code can reach the views
 * without lookups. The constructor is the only way in and copies each argument into the field of
 * the same name. There is no inflate or getRoot here, so the caller finds the views and passes the
 * root itself. Once built, no field can be reassigned.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The course detail screen: player, price and features, the buy, instalment, EMI, demo and free
 * buttons, faculty and offers.
 */
public final class CourseDetailBinding {
    public final LinearLayout root;
    public final LinearLayout buyCourse;
    public final LinearLayout courseInstallment;
    public final TextView description;
    public final TextView discountRange;
    public final TextView endTime;
    public final LinearLayout facultyLayout;
    public final RecyclerView facultyRecycler;
    /**
     * These are five separate fields rather than an array, so code that fills the features handles
     * each slot by name.
     */
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final TextView feature4;
    public final TextView feature5;
    public final LinearLayout free;
    public final FrameLayout imageOutline;
    public final TextView mrp;
    public final TextView name;
    public final RecyclerView offers;
    public final ImageButton playVideo;
    public final RelativeLayout playerLayout;
    /**
     * This is an ExoPlayer PlayerView; the binding only holds it and leaves attaching a player to
     * the caller.
     */
    public final PlayerView playerView;
    public final TextView price;
    public final ConstraintLayout priceLayout;
    public final LinearLayout requestDemo;
    public final LinearLayout requestEmi;
    /**
     * This is a TextView of its own, separate from mrp.
     */
    public final TextView rupeeMrp;
    public final LinearLayout showDemoPdf;
    public final LinearLayout startEndLayout;
    public final TextView startTime;
    public final ImageView thumbnail;
    public final LinearLayout viewCourse;
    /**
     * Spelled with a lower-case l; callers use the name as it stands.
     */
    public final RelativeLayout webViewlayout;

    /**
     * Takes thirty-two arguments in field order. Many neighbours share a type (TextView,
     * LinearLayout), so swapped arguments compile and only show up as the wrong view on screen.
     * For example, passing mrp and name in each other's places would put the course name in the
     * MRP slot.
     */
    public CourseDetailBinding(LinearLayout root, LinearLayout buyCourse, LinearLayout courseInstallment,
                               TextView description, TextView discountRange, TextView endTime,
                               LinearLayout facultyLayout, RecyclerView facultyRecycler,
                               TextView feature1, TextView feature2, TextView feature3, TextView feature4,
                               TextView feature5, LinearLayout free, FrameLayout imageOutline, TextView mrp,
                               TextView name, RecyclerView offers, ImageButton playVideo,
                               RelativeLayout playerLayout, PlayerView playerView, TextView price,
                               ConstraintLayout priceLayout, LinearLayout requestDemo, LinearLayout requestEmi,
                               TextView rupeeMrp, LinearLayout showDemoPdf, LinearLayout startEndLayout,
                               TextView startTime, ImageView thumbnail, LinearLayout viewCourse,
                               RelativeLayout webViewlayout) {
        // Nothing is checked for null; whatever the caller passes is stored as it is.
        this.root = root;
        this.buyCourse = buyCourse;
        this.courseInstallment = courseInstallment;
        this.description = description;
        this.discountRange = discountRange;
        this.endTime = endTime;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.free = free;
        this.imageOutline = imageOutline;
        this.mrp = mrp;
        this.name = name;
        this.offers = offers;
        this.playVideo = playVideo;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.price = price;
        this.priceLayout = priceLayout;
        this.requestDemo = requestDemo;
        this.requestEmi = requestEmi;
        this.rupeeMrp = rupeeMrp;
        this.showDemoPdf = showDemoPdf;
        this.startEndLayout = startEndLayout;
        this.startTime = startTime;
        this.thumbnail = thumbnail;
        this.viewCourse = viewCourse;
        this.webViewlayout = webViewlayout;
    }
}
