/*
 * Serves two roles with one set of five Object fields. As a view holder, six typed constructors
 * and inflate store a dialog's root, image, title and two more views, tagging each arrangement
 * with layoutType. The getters cast a field to the requested type, whatever layoutType holds. As a
 * javax.inject.Provider, get casts all five fields to provider.Provider and assembles a
 * runtime.RuntimeHost from them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopUpDialogBinding implements javax.inject.Provider {
    public final int layoutType;
    /**
     * Typed Object so that each constructor can store a different widget, nested view or provider
     * here.
     */
    public final Object root;
    public final Object image;
    public final Object title;
    public final Object extra;
    public final Object cardView;

    /**
     * Untyped form that takes any values plus an explicit layoutType. inflate calls it with 0, and
     * it is the way to fill the fields with the providers that get casts to.
     */
    public PopUpDialogBinding(Object root, Object image, Object extra, Object cardView, Object title, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.image = image;
        this.extra = extra;
        this.cardView = cardView;
        this.title = title;
    }

    public PopUpDialogBinding(@NonNull LinearLayout root, @NonNull LinearLayout extra, @NonNull ImageView image, @NonNull CardView cardView, @NonNull TextView title) {
        this.layoutType = 5;
        this.root = root;
        this.extra = extra;
        this.image = image;
        this.cardView = cardView;
        this.title = title;
    }

    public PopUpDialogBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull CircleImageView image, @NonNull TextView extra, @NonNull TextView cardView) {
        this.layoutType = 7;
        this.root = root;
        this.title = title;
        this.image = image;
        this.extra = extra;
        this.cardView = cardView;
    }

    public PopUpDialogBinding(@NonNull LinearLayout root, @NonNull FrameLayout image, @NonNull TextView title, @NonNull TabLayout extra, @NonNull ViewPager cardView) {
        this.layoutType = 3;
        this.root = root;
        this.image = image;
        this.title = title;
        this.extra = extra;
        this.cardView = cardView;
    }

    public PopUpDialogBinding(@NonNull CardView cardView, @NonNull LinearLayout root, @NonNull ImageView image, @NonNull CardView extra, @NonNull TextView title) {
        this.layoutType = 6;
        this.cardView = cardView;
        this.root = root;
        this.image = image;
        this.extra = extra;
        this.title = title;
    }

    public PopUpDialogBinding(@NonNull CardView cardView, @NonNull LinearLayout root, @NonNull CircleImageView image, @NonNull TextView title, @NonNull TextView extra) {
        this.layoutType = 1;
        this.cardView = cardView;
        this.root = root;
        this.image = image;
        this.title = title;
        this.extra = extra;
    }

    public PopUpDialogBinding(@NonNull CardView cardView, @NonNull TextView title, @NonNull ImageView image, @NonNull RelativeLayout root, @NonNull TextView extra) {
        this.layoutType = 4;
        this.cardView = cardView;
        this.title = title;
        this.image = image;
        this.root = root;
        this.extra = extra;
    }

    @NonNull
    public RelativeLayout getRelativeRoot() {
        // Both paths cast root to RelativeLayout. The cast holds for layoutType 0 from inflate and
        // for layoutType 4. For layoutTypes 1, 3, 5, 6 and 7, root is a LinearLayout and the cast
        // throws ClassCastException.
        switch (layoutType) {
            case 0:
                return (RelativeLayout) root;
        }
        return (RelativeLayout) root;
    }

    @NonNull
    public LinearLayout getLayoutRoot() {
        // Every case repeats the fallback cast, which holds for layoutTypes 1, 3, 5, 6 and 7 and
        // throws for 0 and 4.
        switch (layoutType) {
            case 3:
                return (LinearLayout) root;
            case 5:
                return (LinearLayout) root;
        }
        return (LinearLayout) root;
    }

    @NonNull
    public CardView getCardView() {
        // cardView is a CardView for layoutTypes 0, 1, 4, 5 and 6. For 3 it holds a ViewPager and
        // for 7 a TextView, and there the cast throws.
        switch (layoutType) {
            case 1:
                return (CardView) cardView;
            case 4:
                return (CardView) cardView;
        }
        return (CardView) cardView;
    }

    @NonNull
    public static PopUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_pop_up, null, false);
        // id follows each lookup so that the message below names the first missing child.
        int id = R.id.close;
        ImageView close = (ImageView) app.util.ViewFinder.findChildViewById(view, R.id.close);
        if (close != null) {
            // The image and title ids come from another package's R class but are still searched
            // for inside this dialog's layout.
            id = com.razorpay.R.id.image;
            ImageView image = (ImageView) app.util.ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
            if (image != null) {
                id = R.id.layout;
                CardView layout = (CardView) app.util.ViewFinder.findChildViewById(view, R.id.layout);
                if (layout != null) {
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) app.util.ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (title != null) {
                        // Six arguments select the untyped constructor, whose order (root, image,
                        // extra, cardView, title) puts the close button in image and the picture
                        // view in extra. The CardView goes to cardView and the TextView to title.
                        return new PopUpDialogBinding((RelativeLayout) view, close, image, layout, title, 0);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public Object get() {
        // get is called on root, image, extra and cardView in that order, and each result is cast
        // to the type RuntimeHost's constructor takes. title is passed on as the provider itself,
        // unresolved.
        logging.Logger2 titleProvider = (logging.Logger2) ((provider.Provider) root).get();
        logging.Logger2 imageProvider = (logging.Logger2) ((provider.Provider) image).get();
        Object closeProvider = ((provider.Provider) extra).get();
        Object layoutRootProvider = ((provider.Provider) cardView).get();
        provider.Provider layoutRelativeProvider = (provider.Provider) title;
        return new runtime.RuntimeHost(titleProvider, imageProvider, (runtime.TaskScheduler) closeProvider, (runtime.TaskUploader) layoutRootProvider, layoutRelativeProvider);
    }
}
