/*
 * Groups the views of one recorded-class list row so an adapter can fill and wire them without
 * looking each one up. Every field is final and comes unchanged from the constructor argument of
 * the same name, with no aliasing or validation.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A recorded class row: icon, title, time, lock and play, the PDF buttons, the quiz attempt action
 * and the row container (layout).
 */
public final class RecordRowBinding {
    public final LinearLayout root;
    public final TextView attemptQuiz;
    public final LinearLayout dataLayout;
    public final ImageView icon;
    public final LinearLayout container;
    public final ImageView lock;
    public final ImageView play;
    public final TextView viewPdfButton;
    /**
     * A second PDF action with its own argument; it is not an alias of viewPdfButton.
     */
    public final TextView viewPdfButton2;
    public final TextView time;
    public final TextView title;
    public final LinearLayout youtubeVideoButton;

    /**
     * Four LinearLayout parameters (root, dataLayout, container, youtubeVideoButton) and four
     * TextViews share types, so the compiler cannot catch swapped positions.
     */
    public RecordRowBinding(LinearLayout root, TextView attemptQuiz, LinearLayout dataLayout, ImageView icon,
            LinearLayout container, ImageView lock, ImageView play, TextView viewPdfButton,
            TextView viewPdfButton2, TextView time, TextView title, LinearLayout youtubeVideoButton) {
        this.root = root;
        this.attemptQuiz = attemptQuiz;
        this.dataLayout = dataLayout;
        this.icon = icon;
        this.container = container;
        this.lock = lock;
        this.play = play;
        this.viewPdfButton = viewPdfButton;
        this.viewPdfButton2 = viewPdfButton2;
        this.time = time;
        this.title = title;
        this.youtubeVideoButton = youtubeVideoButton;
    }
}
