/*
 * Holds direct references to the child widgets of a course card, so code that fills the card can
 * reach each one without searching the view tree again. bind looks up 27 children of an inflated
 * card by id in a fixed order. It either builds the holder or throws, naming the first id it could
 * not find. A second constructor fills the same fields from a different widget set: a
 * RelativeLayout root, a PlayerView, RecyclerViews and a NestedScrollView. That is why several
 * fields are typed only as View or ViewGroup. All fields are final and are set once by a
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ViewFinder;

public final class CourseItemBinding3 {
    /**
     * The card itself when built by bind, which passes the same CardView here and as root; the
     * second constructor takes it as a separate argument from root.
     */
    public final CardView cardRoot;

    public final Button courseButton;

    public final Button courseInstallment;

    public final TextView coursePrice;

    public final TextView discountRange;

    public final ImageView examLogo;

    public final TextView feature1;

    public final TextView feature2;

    public final TextView feature3;

    public final TextView feature4;

    public final TextView feature5;

    public final Button free;

    public final ImageView liveCourse;

    public final ImageView liveTag;

    public final LinearLayout linearLiveTag;

    public final TextView mrp;

    public final TextView name;

    /**
     * Typed as View because bind stores an ImageView here while the second constructor stores a
     * RecyclerView, so a cast is needed before any widget-specific call.
     */
    public final View priceIcon;

    public final LinearLayout priceLayout;

    /**
     * Declared as ViewGroup so it can hold either the CardView from bind or the RelativeLayout of
     * the second constructor.
     */
    public final ViewGroup root;

    /**
     * An ImageView when built by bind, a NestedScrollView when built by the second constructor.
     */
    public final View share;

    public final LinearLayout shareLayout;

    public final TextView shareTv;

    /**
     * A CircleImageView from bind but a LinearLayout from the second constructor, so code that
     * loads an image into it has to know which constructor made this holder.
     */
    public final View teacherImage;

    public final LinearLayout teacherLayout;

    /**
     * A TextView from bind and a RecyclerView from the second constructor; a cast to TextView for
     * setting text holds only in the first case.
     */
    public final View teacherName;

    /**
     * An ImageView from bind, a PlayerView from the second constructor.
     */
    public final View thumbnail;

    /**
     * A Button from bind, a RelativeLayout from the second constructor.
     */
    public final View viewCourse;

    /**
     * A Button from bind, a RecyclerView from the second constructor.
     */
    public final View viewDetails;

    /**
     * Parameter order differs from field order, so arguments must be matched by name, not
     * position. When called from bind, root and cardRoot receive the same CardView, so the card is
     * reachable under both names.
     */
    public CourseItemBinding3(final CardView cardRoot, final Button courseButton, final CardView root, final Button courseInstallment, final TextView coursePrice, final TextView discountRange, final ImageView examLogo, final TextView feature1, final TextView feature2, final TextView feature3, final TextView feature4, final TextView feature5, final Button free, final LinearLayout linearLiveTag, final ImageView liveCourse, final ImageView liveTag, final TextView mrp, final TextView name, final ImageView priceIcon, final LinearLayout priceLayout, final ImageView share, final LinearLayout shareLayout, final TextView shareTv, final CircleImageView teacherImage, final LinearLayout teacherLayout, final TextView teacherName, final ImageView thumbnail, final Button viewCourse, final Button viewDetails) {
        this.cardRoot = cardRoot;
        this.courseButton = courseButton;
        this.root = root;
        this.courseInstallment = courseInstallment;
        this.coursePrice = coursePrice;
        this.discountRange = discountRange;
        this.examLogo = examLogo;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.free = free;
        this.linearLiveTag = linearLiveTag;
        this.liveCourse = liveCourse;
        this.liveTag = liveTag;
        this.mrp = mrp;
        this.name = name;
        this.priceIcon = priceIcon;
        this.priceLayout = priceLayout;
        this.share = share;
        this.shareLayout = shareLayout;
        this.shareTv = shareTv;
        this.teacherImage = teacherImage;
        this.teacherLayout = teacherLayout;
        this.teacherName = teacherName;
        this.thumbnail = thumbnail;
        this.viewCourse = viewCourse;
        this.viewDetails = viewDetails;
    }

    /**
     * Expects view to be an inflated course card whose root is a CardView. Each lookup sits inside
     * the null check of the one before, so the first missing child stops the search. The casts
     * assume each id belongs to a widget of the named class and throw ClassCastException
     * otherwise.
     */
    public static CourseItemBinding3 bind(View view) {
        // resourceId is set to the id being tried before each lookup. If a lookup returns null,
        // control falls out of the nested ifs with resourceId still naming that child, and the
        // code at the end reports it. For example, if course_price is absent, course_button and
        // course_installment succeed, resourceId ends as R.id.course_price, and the message names
        // course_price.
        int resourceId = R.id.course_button;
        Button courseButton = (Button) ViewFinder.findChildViewById(view, R.id.course_button);
        if (courseButton != null) {
            // The root cast comes only after course_button is found, so a missing course_button is
            // reported before a non-CardView root could raise ClassCastException.
            CardView cardRoot = (CardView) view;
            resourceId = R.id.course_installment;
            Button courseInstallment = (Button) ViewFinder.findChildViewById(view, R.id.course_installment);
            if (courseInstallment != null) {
                resourceId = R.id.course_price;
                TextView coursePrice = (TextView) ViewFinder.findChildViewById(view, R.id.course_price);
                if (coursePrice != null) {
                    resourceId = R.id.discount_range;
                    TextView discountRange = (TextView) ViewFinder.findChildViewById(view, R.id.discount_range);
                    if (discountRange != null) {
                        resourceId = R.id.exam_logo;
                        ImageView examLogo = (ImageView) ViewFinder.findChildViewById(view, R.id.exam_logo);
                        if (examLogo != null) {
                            resourceId = R.id.feature_1;
                            TextView feature1 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_1);
                            if (feature1 != null) {
                                resourceId = R.id.feature_2;
                                TextView feature2 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_2);
                                if (feature2 != null) {
                                    resourceId = R.id.feature_3;
                                    TextView feature3 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_3);
                                    if (feature3 != null) {
                                        resourceId = R.id.feature_4;
                                        TextView feature4 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_4);
                                        if (feature4 != null) {
                                            resourceId = R.id.feature_5;
                                            TextView feature5 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_5);
                                            if (feature5 != null) {
                                                resourceId = R.id.free;
                                                Button free = (Button) ViewFinder.findChildViewById(view, R.id.free);
                                                if (free != null) {
                                                    resourceId = R.id.linearlivetag;
                                                    LinearLayout linearLiveTag = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearlivetag);
                                                    if (linearLiveTag != null) {
                                                        resourceId = R.id.live_course;
                                                        ImageView liveCourse = (ImageView) ViewFinder.findChildViewById(view, R.id.live_course);
                                                        if (liveCourse != null) {
                                                            resourceId = R.id.livetag;
                                                            ImageView liveTag = (ImageView) ViewFinder.findChildViewById(view, R.id.livetag);
                                                            if (liveTag != null) {
                                                                resourceId = R.id.mrp;
                                                                TextView mrp = (TextView) ViewFinder.findChildViewById(view, R.id.mrp);
                                                                if (mrp != null) {
                                                                    resourceId = R.id.name;
                                                                    TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
                                                                    if (name != null) {
                                                                        resourceId = R.id.price_ic;
                                                                        ImageView priceIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.price_ic);
                                                                        if (priceIcon != null) {
                                                                            resourceId = R.id.price_layout;
                                                                            LinearLayout priceLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.price_layout);
                                                                            if (priceLayout != null) {
                                                                                resourceId = R.id.share;
                                                                                ImageView share = (ImageView) ViewFinder.findChildViewById(view, R.id.share);
                                                                                if (share != null) {
                                                                                    resourceId = R.id.share_layout;
                                                                                    LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.share_layout);
                                                                                    if (shareLayout != null) {
                                                                                        resourceId = R.id.share_tv;
                                                                                        TextView shareTv = (TextView) ViewFinder.findChildViewById(view, R.id.share_tv);
                                                                                        if (shareTv != null) {
                                                                                            resourceId = R.id.teacherImage;
                                                                                            // Cast to CircleImageView even though the field is
                                                                                            // typed View, so a plain ImageView with this id
                                                                                            // fails the cast here.
                                                                                            CircleImageView teacherImage = (CircleImageView) ViewFinder.findChildViewById(view, R.id.teacherImage);
                                                                                            if (teacherImage != null) {
                                                                                                resourceId = R.id.teacherLayout;
                                                                                                LinearLayout teacherLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.teacherLayout);
                                                                                                if (teacherLayout != null) {
                                                                                                    resourceId = R.id.teacherName;
                                                                                                    TextView teacherName = (TextView) ViewFinder.findChildViewById(view, R.id.teacherName);
                                                                                                    if (teacherName != null) {
                                                                                                        resourceId = R.id.thumbnail;
                                                                                                        ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(view, R.id.thumbnail);
                                                                                                        if (thumbnail != null) {
                                                                                                            resourceId = R.id.view_course;
                                                                                                            Button viewCourse = (Button) ViewFinder.findChildViewById(view, R.id.view_course);
                                                                                                            if (viewCourse != null) {
                                                                                                                resourceId = R.id.view_details;
                                                                                                                Button viewDetails = (Button) ViewFinder.findChildViewById(view, R.id.view_details);
                                                                                                                if (viewDetails != null) {
                                                                                                                    // Reached only when all 27 lookups return non-null;
                                                                                                                    // cardRoot is passed twice, filling both the
                                                                                                                    // cardRoot and root fields.
                                                                                                                    return new CourseItemBinding3(cardRoot, courseButton, cardRoot, courseInstallment, coursePrice, discountRange, examLogo, feature1, feature2, feature3, feature4, feature5, free, linearLiveTag, liveCourse, liveTag, mrp, name, priceIcon, priceLayout, share, shareLayout, shareTv, teacherImage, teacherLayout, teacherName, thumbnail, viewCourse, viewDetails);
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
        // Turns the recorded id into its package-qualified resource name for the message;
        // Resources.getResourceName throws Resources.NotFoundException if the id is unknown to the
        // view's resources.
        String resourceName = view.getResources().getResourceName(resourceId);
        // A missing child is reported by throwing rather than by returning null, so a caller gets
        // either a holder whose fields are all non-null or no holder at all.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the holder for a layout with a RelativeLayout root and other widget classes for
     * several fields. Nothing here looks views up, so the caller passes every widget directly; the
     * fields accept these classes only because they are declared as View or ViewGroup.
     */
    public CourseItemBinding3(final RelativeLayout root, final RelativeLayout viewCourse, final ImageView examLogo, final Button courseButton, final TextView coursePrice, final TextView discountRange, final CardView cardRoot, final ImageView liveCourse, final LinearLayout linearLiveTag, final TextView feature1, final TextView feature2, final TextView feature3, final TextView feature4, final LinearLayout priceLayout, final RecyclerView viewDetails, final LinearLayout shareLayout, final RecyclerView teacherName, final LinearLayout teacherLayout, final Button courseInstallment, final Button free, final TextView feature5, final TextView mrp, final RecyclerView priceIcon, final NestedScrollView share, final PlayerView thumbnail, final LinearLayout teacherImage, final TextView name, final TextView shareTv, final ImageView liveTag) {
        this.root = root;
        this.viewCourse = viewCourse;
        this.examLogo = examLogo;
        this.courseButton = courseButton;
        this.coursePrice = coursePrice;
        this.discountRange = discountRange;
        this.cardRoot = cardRoot;
        this.liveCourse = liveCourse;
        this.linearLiveTag = linearLiveTag;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.priceLayout = priceLayout;
        this.viewDetails = viewDetails;
        this.shareLayout = shareLayout;
        this.teacherName = teacherName;
        this.teacherLayout = teacherLayout;
        this.courseInstallment = courseInstallment;
        this.free = free;
        this.feature5 = feature5;
        this.mrp = mrp;
        this.priceIcon = priceIcon;
        this.share = share;
        this.thumbnail = thumbnail;
        this.teacherImage = teacherImage;
        this.name = name;
        this.shareTv = shareTv;
        this.liveTag = liveTag;
    }
}
