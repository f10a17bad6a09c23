/*
 * Binds the views of three different item layouts into one holder whose Object fields take
 * different widgets per layout, with viewType recording which constructor filled them. bind looks
 * up each required child of an existing view in a fixed order and builds a type 2 binding. inflate
 * creates a layout without a parent, looks up its children the same way and builds a type 0
 * binding. Both stop at the first missing child and throw NullPointerException naming that child's
 * resource. The third constructor builds type 1 from views the caller already has, and the
 * no-argument constructor gives type 3 with every field null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

import app.util.ViewFinder;

public final class CourseItemBinding2 {
    public final int viewType;

    // which views these hold depends on the constructor that built the binding
    public Object layoutA;
    public Object textView;
    public Object container;
    public Object imageView;
    public Object extraView;
    public Object imageView2;
    public Object textView2;
    public Object textView3;
    public Object layoutB;
    public Object textView4;
    /**
     * The root view for types 0 to 2; for type 2 the same view is also stored in extraView.
     */
    public Object root;

    public CourseItemBinding2() {
        // Type 3 leaves every view field null, so getRoot returns null for it.
        this.viewType = 3;
    }

    /**
     * Both branches cast root, so viewType has no effect; the cast holds for types 0 to 2, whose
     * constructors all take a RelativeLayout root, and a null root from type 3 passes through as
     * null.
     */
    public final RelativeLayout getRoot() {
        switch (this.viewType) {
            case 0:
                return (RelativeLayout) root;
            default:
                return (RelativeLayout) root;
        }
    }

    // ----------------------------bind ----------------------------

    public static CourseItemBinding2 bind(View view) {
        // id is set before every lookup, so when a lookup returns null the exception after the
        // nested checks names exactly the view that was missing.
        int id = R.id.attempt;
        LinearLayout attempt = (LinearLayout) ViewFinder.findChildViewById(view, R.id.attempt);
        if (attempt != null) {
            id = R.id.attempt_text;
            TextView attemptText = (TextView) ViewFinder.findChildViewById(view, R.id.attempt_text);
            if (attemptText != null) {
                id = R.id.data_layout;
                LinearLayout dataLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.data_layout);
                if (dataLayout != null) {
                    // The icon and title ids come from a different R class than the other ids, so
                    // the layout's children must carry those ids to be found.
                    id = com.razorpay.R.id.icon;
                    ImageView image = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.icon);
                    if (image != null) {
                        // The passed view itself is the root and must be a RelativeLayout, or this
                        // cast throws ClassCastException before the remaining lookups run.
                        RelativeLayout root = (RelativeLayout) view;
                        id = R.id.lock;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.lock);
                        if (imageView != null) {
                            id = R.id.reattempt;
                            TextView reattempt = (TextView) ViewFinder.findChildViewById(view, R.id.reattempt);
                            if (reattempt != null) {
                                id = R.id.status;
                                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.status);
                                if (textView != null) {
                                    id = R.id.thumbnail_layout;
                                    RelativeLayout thumbnailLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.thumbnail_layout);
                                    if (thumbnailLayout != null) {
                                        id = com.razorpay.R.id.title;
                                        TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                                        if (title != null) {
                                            // root is passed twice, filling both root and
                                            // extraView in the type 2 constructor.
                                            return new CourseItemBinding2(root, attempt, attemptText, dataLayout, image,
                                                    root, imageView, reattempt, textView, thumbnailLayout, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, if attempt and attempt_text
        // exist but data_layout doesn't, id is still R.id.data_layout and the message names that
        // resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CourseItemBinding2 inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container itself.
        View view = inflater.inflate(R.layout.course_e_book_layout, null, false);
        int id = R.id.comboBookHeading;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.comboBookHeading);
        if (textView != null) {
            id = R.id.comboBookImage;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.comboBookImage);
            if (imageView != null) {
                id = R.id.comboBookOfferPrice;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.comboBookOfferPrice);
                if (textView2 != null) {
                    id = R.id.comboBookPrice;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.comboBookPrice);
                    if (textView3 != null) {
                        id = R.id.comboBookPriceImage;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.comboBookPriceImage);
                        if (imageView2 != null) {
                            id = R.id.comboBookPriceImage2;
                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, R.id.comboBookPriceImage2);
                            if (imageView3 != null) {
                                id = R.id.comboBookProceed;
                                Button button = (Button) ViewFinder.findChildViewById(view, R.id.comboBookProceed);
                                if (button != null) {
                                    id = R.id.comboBookSkip;
                                    Button button2 = (Button) ViewFinder.findChildViewById(view, R.id.comboBookSkip);
                                    if (button2 != null) {
                                        id = R.id.comboBookTitle;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.comboBookTitle);
                                        if (textView4 != null) {
                                            id = R.id.header;
                                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.header);
                                            if (frameLayout != null) {
                                                // The inflated view is cast to RelativeLayout here,
                                                // only after all ten children were found.
                                                return new CourseItemBinding2((RelativeLayout) view, textView, imageView,
                                                        textView2, textView3, imageView2, imageView3, button, button2,
                                                        textView4, frameLayout);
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
        // As in bind, id names the first child that was not found, and the exception reaches the
        // caller of inflate.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ---------------------------- constructors ----------------------------

    public CourseItemBinding2(
            RelativeLayout root,
            LinearLayout attempt,
            TextView attemptText,
            LinearLayout dataLayout,
            ImageView image,
            RelativeLayout extraView,
            ImageView imageView,
            TextView reattempt,
            TextView textView,
            RelativeLayout thumbnailLayout,
            TextView title
    ) {
        // Type 2, built by bind: the attempt, data and thumbnail children fill layoutA, container
        // and layoutB, and the root is repeated in extraView.
        this.viewType = 2;
        this.root = root;
        this.layoutA = attempt;
        this.textView = attemptText;
        this.container = dataLayout;
        this.imageView = image;
        this.extraView = extraView;
        this.imageView2 = imageView;
        this.textView2 = reattempt;
        this.textView3 = textView;
        this.layoutB = thumbnailLayout;
        this.textView4 = title;
    }

    public CourseItemBinding2(
            RelativeLayout root,
            TextView textView,
            ImageView imageView,
            TextView textView2,
            TextView textView3,
            ImageView imageView2,
            ImageView imageView3,
            Button button,
            Button button2,
            TextView textView4,
            FrameLayout frameLayout
    ) {
        // Type 0, built by inflate: layoutA holds the second price image, container and extraView
        // hold the two buttons, and layoutB holds the header frame.
        this.viewType = 0;
        this.root = root;
        this.textView = textView;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView2 = imageView2;
        this.layoutA = imageView3;
        this.container = button;
        this.extraView = button2;
        this.textView4 = textView4;
        this.layoutB = frameLayout;
    }

    public CourseItemBinding2(
            RelativeLayout root,
            LinearLayout textView,
            LinearLayout textView2,
            ImageView imageView,
            LinearLayout textView3,
            ImageButton textView4,
            RelativeLayout layoutA,
            ImageView imageView2,
            Button container,
            ImageButton layoutB,
            Button extraView
    ) {
        // Type 1 is built only from views the caller supplies: textView, textView2 and textView3
        // hold LinearLayouts, while textView4 and layoutB hold ImageButtons.
        this.viewType = 1;
        this.root = root;
        this.textView = textView;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.layoutA = layoutA;
        this.imageView2 = imageView2;
        this.container = container;
        this.layoutB = layoutB;
        this.extraView = extraView;
    }
}
