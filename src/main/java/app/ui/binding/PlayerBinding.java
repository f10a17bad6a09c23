/*
 * Gathers the views of the folder course detail screen into one holder with final fields. bind()
 * finds nineteen views by id, casts the ones whose class the code depends on, and passes them to
 * the constructor in the same order. Views kept as plain View are containers and actions whose
 * exact class is never relied on. getPlayerContainer() hands out playerLayout under a second name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.starwebindia.shubhamclassesapp.R;

/**
 * The folder course detail screen: the player (with its overlay, a web view layout and a
 * thumbnail), title, description, price, MRP and discount, the buy and instalment actions, and the
 * offers, faculty and FAQ lists.
 */
public final class PlayerBinding {
    /**
     * The view given to bind(), not one of the looked-up ids.
     */
    public final View root;
    public final TextView title;
    public final TextView courseDetailDescription;
    public final TextView courseDetailPrice;
    public final TextView mrp;
    public final TextView discountRange;
    public final View courseDetailBuy;
    public final View installmentBuy;
    public final View playerLayout;
    public final PlayerView playerView;
    public final View playerOverlay;
    public final View playVideo;
    public final View webViewlayout;
    public final View imageOutline;
    public final ImageView thumbnail;
    public final RecyclerView offers;
    public final View facultyLayout;
    public final RecyclerView facultyRecycler;
    public final View faqLayout;
    public final RecyclerView faqRecycler;

    public PlayerBinding(View root, TextView title, TextView courseDetailDescription, TextView courseDetailPrice,
                         TextView mrp, TextView discountRange, View courseDetailBuy, View installmentBuy,
                         View playerLayout, PlayerView playerView, View playerOverlay, View playVideo,
                         View webViewlayout, View imageOutline, ImageView thumbnail, RecyclerView offers,
                         View facultyLayout, RecyclerView facultyRecycler, View faqLayout, RecyclerView faqRecycler) {
        this.root = root;
        this.title = title;
        this.courseDetailDescription = courseDetailDescription;
        this.courseDetailPrice = courseDetailPrice;
        this.mrp = mrp;
        this.discountRange = discountRange;
        this.courseDetailBuy = courseDetailBuy;
        this.installmentBuy = installmentBuy;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.playerOverlay = playerOverlay;
        this.playVideo = playVideo;
        this.webViewlayout = webViewlayout;
        this.imageOutline = imageOutline;
        this.thumbnail = thumbnail;
        this.offers = offers;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.faqLayout = faqLayout;
        this.faqRecycler = faqRecycler;
    }

    public View getRoot() {
        return root;
    }

    /** The player's container (playerLayout), as the full-screen toggle reads it. */
    public View getPlayerContainer() {
        return playerLayout;
    }

    /**
     * Binds folder_new_course_detail_fragment_layout; throws naming the first missing id.
     */
    public static PlayerBinding bind(View view) {
        // Order is the contract: v[i] is read as the view for ids[i], and the constructor takes
        // them in the same order. Index 8 must stay player_view (cast to PlayerView), 13 thumbnail
        // (ImageView), and 14, 16 and 18 the three RecyclerViews. The title id comes from
        // com.razorpay.R rather than the app's R.
        int[] ids = {com.razorpay.R.id.title, R.id.course_detail_description, R.id.course_detail_price, R.id.mrp,
                R.id.discount_range, R.id.course_detail_buy, R.id.installment_buy, R.id.player_layout,
                R.id.player_view, R.id.player_overlay, R.id.playVideo, R.id.web_viewlayout, R.id.image_outline,
                R.id.thumbnail, R.id.offers, R.id.faculty_layout, R.id.faculty_recycler, R.id.faq_layout,
                R.id.faq_recycler};
        // Because a missing id throws during this lookup, the constructor below only runs once all
        // nineteen views have been found.
        View[] v = RequiredViews.findAll(view, ids);
        return new PlayerBinding(view, (TextView) v[0], (TextView) v[1], (TextView) v[2], (TextView) v[3],
                (TextView) v[4], v[5], v[6], v[7], (PlayerView) v[8], v[9], v[10], v[11], v[12], (ImageView) v[13],
                (RecyclerView) v[14], v[15], (RecyclerView) v[16], v[17], (RecyclerView) v[18]);
    }
}
