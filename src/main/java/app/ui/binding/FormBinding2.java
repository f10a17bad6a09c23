/*
 * Holds the widgets of four differently built form layouts in one class, with an int tag recording
 * which constructor filled it. Each constructor stores its arguments under the same field names
 * but with different widget classes. hintView, icon and label are typed as Object so they can also
 * take the binding objects of the fourth constructor, and most other fields are typed as View.
 * getRoot returns root regardless of the tag, but callers need the tag before casting any other
 * field to a widget class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FormBinding2 {
    /**
     * Set to 0, 1, 2 or 3 by the constructor that built the instance. For example, the constructor
     * taking a Spinner stores 2, and errorView then holds that Spinner.
     */
    public final int tertiaryButtonIcon;

    public final LinearLayout actionLayout;

    public final TextView actionText;

    public final LinearLayout container;

    public final View counterView;

    public final LinearLayout footer;

    /**
     * Object rather than View because the fourth constructor passes a SliderBinding here instead
     * of a widget.
     */
    public final Object hintView;

    public final Object icon;

    public final Object label;

    /**
     * A ProgressBar only for tag 0; tags 1, 2 and 3 store a LinearLayout, an EditText and a
     * RecyclerView here.
     */
    public final View progressBar;

    public final LinearLayout root;

    public final View subtitleView;

    public final TextView titleView;

    public final View errorView;

    public final View helperView;

    public FormBinding2(final LinearLayout root, final LinearLayout container, final TextView titleView, final LinearLayout footer, final TextView label, final TextView subtitleView, final ImageView icon, final LinearLayout actionLayout, final TextView actionText, final ProgressBar progressBar, final TextView errorView, final TextView helperView, final TextView counterView, final TextView hintView) {
        this.tertiaryButtonIcon = 0;
        this.root = root;
        this.container = container;
        this.titleView = titleView;
        this.footer = footer;
        this.label = label;
        this.subtitleView = subtitleView;
        this.icon = icon;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.errorView = errorView;
        this.helperView = helperView;
        this.counterView = counterView;
        this.hintView = hintView;
        this.progressBar = progressBar;
    }

    /**
     * Tag 1: counterView is a RelativeLayout, hintView an ImageView and progressBar a
     * LinearLayout.
     */
    public FormBinding2(RelativeLayout counterView, TextView titleView, LinearLayout root, ImageView icon, ImageView hintView, LinearLayout container, LinearLayout footer, TextView label, LinearLayout actionLayout, TextView subtitleView, TextView actionText, LinearLayout progressBar, TextView errorView, TextView helperView) {
        this.tertiaryButtonIcon = 1;
        this.counterView = counterView;
        this.titleView = titleView;
        this.root = root;
        this.icon = icon;
        this.hintView = hintView;
        this.container = container;
        this.footer = footer;
        this.label = label;
        this.actionLayout = actionLayout;
        this.subtitleView = subtitleView;
        this.actionText = actionText;
        this.progressBar = progressBar;
        this.errorView = errorView;
        this.helperView = helperView;
    }

    /**
     * Tag 2: an input form where actionText, helperView, hintView and progressBar are EditTexts,
     * errorView is a Spinner and counterView a CircleImageView.
     */
    public FormBinding2(ScrollView subtitleView, TextView titleView, TextView label, EditText actionText, ImageView icon, Spinner errorView, EditText helperView, CircleImageView counterView, EditText hintView, EditText progressBar, LinearLayout root, LinearLayout container, LinearLayout footer, LinearLayout actionLayout) {
        this.tertiaryButtonIcon = 2;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.label = label;
        this.actionText = actionText;
        this.icon = icon;
        this.errorView = errorView;
        this.helperView = helperView;
        this.counterView = counterView;
        this.hintView = hintView;
        this.progressBar = progressBar;
        this.root = root;
        this.container = container;
        this.footer = footer;
        this.actionLayout = actionLayout;
    }

    /**
     * Tag 3: label, hintView and icon receive binding objects rather than widgets, so reading them
     * needs a cast to those binding classes.
     */
    public FormBinding2(LinearLayout root, CardSliderBinding label, LinearLayout container, RecyclerView subtitleView, Button actionText, RelativeLayout errorView, LinearLayout footer, RecyclerView helperView, SliderView counterView, SliderBinding hintView, LayoutTestimonialsBinding icon, RecyclerView progressBar, TextView titleView, LinearLayout actionLayout) {
        this.tertiaryButtonIcon = 3;
        this.root = root;
        this.label = label;
        this.container = container;
        this.subtitleView = subtitleView;
        this.actionText = actionText;
        this.errorView = errorView;
        this.footer = footer;
        this.helperView = helperView;
        this.counterView = counterView;
        this.hintView = hintView;
        this.icon = icon;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.actionLayout = actionLayout;
    }

    /**
     * Both branches return root, so the result is the same LinearLayout for every tag.
     */
    public final LinearLayout getRoot() {
        switch (this.tertiaryButtonIcon) {
            default: {
                return this.root;
            }
            case 0: {
                return this.root;
            }
        }
    }
}
