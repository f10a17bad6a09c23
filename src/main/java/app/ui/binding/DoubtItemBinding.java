/*
 * Holds a doubt card's views in final fields that the constructor sets once, for an adapter to
 * fill per item. The card is stored as rootView, and there is no inflate or getRoot.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of a doubt card (doubt_item_layout): author, time, text, exam name, image, audio and
 * delete buttons.
 */
public final class DoubtItemBinding {
    public final CardView rootView;
    public final ImageView audio;
    public final ImageView delete;
    public final ImageView dot;
    public final ImageView doubtImage;
    public final TextView doubtText;
    public final LinearLayout doubtTile;
    public final TextView examName;
    public final TextView time;
    public final TextView username;

    /**
     * dot, doubtImage, audio and delete are all ImageViews, so swapping any of those arguments
     * still compiles.
     */
    public DoubtItemBinding(CardView rootView, ImageView audio, ImageView delete, ImageView dot, ImageView doubtImage,
            TextView doubtText, LinearLayout doubtTile, TextView examName, TextView time, TextView username) {
        this.rootView = rootView;
        this.audio = audio;
        this.delete = delete;
        this.dot = dot;
        this.doubtImage = doubtImage;
        this.doubtText = doubtText;
        this.doubtTile = doubtTile;
        this.examName = examName;
        this.time = time;
        this.username = username;
    }
}
