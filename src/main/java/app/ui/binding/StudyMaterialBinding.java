/*
 * Inflates the study material sheet and gathers its six views into a holder with final fields.
 * inflate looks the views up through RequiredViews.findAll, so the whole layout is checked in one
 * pass. The constructor runs only when every id is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

/**
 * The study material offer sheet of a folder course: image, title, price and discounted price,
 * and the primary and secondary actions.
 */
public final class StudyMaterialBinding {
    public final View root;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView discountPriceText;
    public final Button primaryButton;
    public final Button secondaryButton;

    public StudyMaterialBinding(View root, ImageView imageView, TextView titleText, TextView priceText,
                                TextView discountPriceText, Button primaryButton, Button secondaryButton) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.discountPriceText = discountPriceText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates the study material sheet; throws naming the first missing id.
     */
    public static StudyMaterialBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root has no parent, and the
        // layout params of its root element are not applied until the caller adds it somewhere.
        View view = inflater.inflate(R.layout.study_material_sheet_layout, null, false);
        // The order of this array sets the indices below: v[0] is the image, v[1] to v[3] are the
        // title and price texts, and v[4] and v[5] are the buttons. Reordering one without the
        // other mismatches views or fails a cast.
        int[] ids = {R.id.image_view, R.id.title_text, R.id.price_text, R.id.discount_price_text,
                R.id.primary_button, R.id.secondary_button};
        View[] v = RequiredViews.findAll(view, ids);
        return new StudyMaterialBinding(view, (ImageView) v[0], (TextView) v[1], (TextView) v[2], (TextView) v[3],
                (Button) v[4], (Button) v[5]);
    }
}
