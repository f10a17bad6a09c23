/*
 * Stores up to six objects in shared Object fields under eight arrangements numbered by viewType.
 * Types 0 to 6 hold views of different layouts, each built by a constructor with its own mix of
 * widgets and nested toolbar bindings. Type 7 turns the fields into a chain of wrapped sources
 * built from a payments params map. bind fills type 6 from a card view and throws with the
 * resource name of the first required child it cannot find; getContainer casts container back to
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.starwebindia.shubhamclassesapp.R;

public final class VideoItemBinding {
    /**
     * Fixed by the constructor, 0 to 6 for the view forms and 7 for the source chain; check it
     * before casting any field.
     */
    public final int viewType;
    public Object container;
    public Object thumbnail;
    public Object description;
    public Object title;
    public Object button;
    public Object viewButton;


    // Here the fields hold wrapped sources built on top of each other from the given params.
    public VideoItemBinding(payments.PaytmParamsMap builder) {

        // Assignment order matters: thumbnail, description and button read container, and
        // description also reads thumbnail. title reads description, button and container, and
        // viewButton reads title. Moving a line above its inputs would pass a null field.
        this.viewType = 7;
        this.container = new payments.ParamsMapSource(builder);
        // The null cast to char[] only selects which DerivedSource constructor overload runs; the
        // byte[] null below selects another.
        this.thumbnail = scoping.Providers.wrap(new payments.DerivedSource((scoping.InstanceSource) this.container, (char[]) null));
        this.description = scoping.Providers.wrap(new buttons.SingleButtonBinding((scoping.InstanceSource) this.container, (scoping.InstanceSource) this.thumbnail, 7));
        this.button = scoping.Providers.wrap(new payments.DerivedSource((scoping.InstanceSource) this.container, (byte[]) null));
        this.title = scoping.Providers.wrap(new ProviderFactory((scoping.InstanceSource) this.description, (scoping.InstanceSource) this.button, (scoping.InstanceSource) this.container, 6));
        this.viewButton = scoping.Providers.wrap(new payments.DerivedSource((scoping.InstanceSource) this.title));
    }

    public VideoItemBinding(@NonNull LinearLayout container, @NonNull RecyclerView description, @NonNull LinearLayout thumbnail, @NonNull TabLayout button, @NonNull TextView title, @NonNull ViewPager viewButton) {
        viewType = 0;
        this.container = container;
        this.description = description;
        this.thumbnail = thumbnail;
        this.button = button;
        this.title = title;
        this.viewButton = viewButton;
    }

    /**
     * title holds a ToolbarBinding here rather than a TextView.
     */
    public VideoItemBinding(@NonNull LinearLayout container, @NonNull FloatingActionMenu thumbnail, @NonNull FloatingActionButton description, @NonNull FloatingActionButton button, @NonNull ToolbarBinding title, @NonNull WebView viewButton) {
        viewType = 1;
        this.container = container;
        this.thumbnail = thumbnail;
        this.description = description;
        this.button = button;
        this.title = title;
        this.viewButton = viewButton;
    }

    /**
     * Form 2 places the ToolbarBinding in button and TextViews in title and viewButton.
     */
    public VideoItemBinding(@NonNull LinearLayout container, @NonNull FrameLayout thumbnail, @NonNull FrameLayout description, @NonNull TextView title, @NonNull ToolbarBinding button, @NonNull TextView viewButton) {
        viewType = 2;
        this.container = container;
        this.thumbnail = thumbnail;
        this.description = description;
        this.title = title;
        this.button = button;
        this.viewButton = viewButton;
    }

    /**
     * Form 3 stores a PlayerView in viewButton and a ToolbarBinding in button.
     */
    public VideoItemBinding(@NonNull LinearLayout container, @NonNull MaterialSpinner description, @NonNull TextView title, @NonNull ToolbarBinding button, @NonNull PlayerView viewButton, @NonNull LinearLayout thumbnail) {
        viewType = 3;
        this.container = container;
        this.description = description;
        this.title = title;
        this.button = button;
        this.viewButton = viewButton;
        this.thumbnail = thumbnail;
    }

    public VideoItemBinding(@NonNull RelativeLayout thumbnail, @NonNull ImageView button, @NonNull TextView title, @NonNull LinearLayout container, @NonNull TextView viewButton, @NonNull RecyclerView description) {
        viewType = 4;
        this.thumbnail = thumbnail;
        this.button = button;
        this.title = title;
        this.container = container;
        this.viewButton = viewButton;
        this.description = description;
    }

    public VideoItemBinding(@NonNull SwipeRefreshLayout thumbnail, @NonNull ImageView button, @NonNull TextView title, @NonNull LinearLayout container, @NonNull RecyclerView description, SwipeRefreshLayout viewButton) {
        this.viewType = 5;
        this.thumbnail = thumbnail;
        this.button = button;
        this.title = title;
        this.container = container;
        this.description = description;
        this.viewButton = viewButton;

    }

    /**
     * Form 6, built by bind; unlike every other view form, its container is a CardView.
     */
    public VideoItemBinding(@NonNull CardView container, @NonNull TextView title, @NonNull CardView thumbnail, @NonNull ImageView description, @NonNull TextView button, @NonNull Button viewButton) {
        this.viewType = 6;
        this.container = container;
        this.title = title;
        this.thumbnail = thumbnail;
        this.description = description;
        this.button = button;
        this.viewButton = viewButton;
    }

    @NonNull
    public LinearLayout getContainer() {
        // Every case repeats the fallback cast, which holds for viewTypes 0 to 5. For 6 container
        // is a CardView and for 7 a ParamsMapSource, and there the cast throws ClassCastException.
        switch (viewType) {
            case 0:
                return (LinearLayout) container;
            case 1:
                return (LinearLayout) container;
            case 2:
                return (LinearLayout) container;
        }
        return (LinearLayout) container;
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View view) {
        // id is updated before each lookup so the exception names the first missing child; for
        // example, it names R.id.thumbnail when only the description was found.
        int id = R.id.description;
        TextView description = (TextView) app.util.ViewFinder.findChildViewById(view, R.id.description);
        if (description != null) {
            // The root is cast to CardView only after the description is found, so a root of
            // another type throws ClassCastException here instead of the missing-view error.
            CardView container = (CardView) view;
            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) app.util.ViewFinder.findChildViewById(view, R.id.thumbnail);
            if (thumbnail != null) {
                id = com.razorpay.R.id.title;
                TextView title = (TextView) app.util.ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                if (title != null) {
                    id = R.id.viewButton;
                    Button viewButton = (Button) app.util.ViewFinder.findChildViewById(view, R.id.viewButton);
                    if (viewButton != null) {
                        // The argument types select the form-6 constructor. Its parameter order
                        // stores the root card in both container and thumbnail, the description
                        // TextView in title, the thumbnail ImageView in description, the title
                        // TextView in button and the Button in viewButton.
                        return new VideoItemBinding(container, description, container, thumbnail, title, viewButton);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
