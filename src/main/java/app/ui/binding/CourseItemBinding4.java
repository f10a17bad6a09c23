/*
 * Holds the views of one course card for an adapter to fill. The constructor takes them in order
 * and stores each in a final field, some under new names. There is no root field or inflate, so
 * the card's top view is reachable only as cardView or through the caller.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A course card: thumbnail, name, five features, price and MRP, live and new-batch tags, and the
 * buy, EMI, instalment, free, details and share actions. A tap on the card clicks the details
 * action (container).
 */
public final class CourseItemBinding4 {
    public final TextView courseButton;
    public final CardView cardView;
    public final TextView installmentButton;
    public final TextView priceText;
    public final TextView emiButton;
    public final ImageView examLogo;
    public final TextView feature1Text;
    public final TextView feature2Text;
    public final TextView feature3Text;
    public final TextView feature4Text;
    public final TextView feature5Text;
    public final TextView freeText;
    public final ImageView liveCourseIcon;
    public final ImageView liveTagIcon;
    public final TextView mrpText;
    public final TextView nameText;
    /**
     * Holds the shareLayout argument despite its name.
     */
    public final LinearLayout frameLayout;
    public final ImageView thumbnailImage;
    public final TextView viewDetailsText;
    /**
     * This is the same TextView as viewDetailsText, set from the same argument, so a click
     * listener set through either name is the same listener.
     */
    public final TextView container;

    /**
     * Several parameter names differ from the field names: courseInstallment goes to
     * installmentButton, coursePrice to priceText, and liveCourse and liveTag to the two icon
     * fields.
     */
    public CourseItemBinding4(TextView courseButton, CardView cardView, TextView courseInstallment, TextView coursePrice,
                              TextView emiButton, ImageView examLogo, TextView feature1, TextView feature2,
                              TextView feature3, TextView feature4, TextView feature5, TextView free,
                              ImageView liveCourse, ImageView liveTag, TextView mrp, TextView name,
                              LinearLayout shareLayout, ImageView thumbnail, TextView viewDetails) {
        this.courseButton = courseButton;
        this.cardView = cardView;
        this.installmentButton = courseInstallment;
        this.priceText = coursePrice;
        this.emiButton = emiButton;
        this.examLogo = examLogo;
        this.feature1Text = feature1;
        this.feature2Text = feature2;
        this.feature3Text = feature3;
        this.feature4Text = feature4;
        this.feature5Text = feature5;
        this.freeText = free;
        this.liveCourseIcon = liveCourse;
        this.liveTagIcon = liveTag;
        this.mrpText = mrp;
        this.nameText = name;
        this.frameLayout = shareLayout;
        this.thumbnailImage = thumbnail;
        this.viewDetailsText = viewDetails;
        this.container = viewDetails;
    }
}
