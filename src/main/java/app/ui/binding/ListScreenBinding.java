/*
 * Holds references to the views of three different screen layouts in one shared set of fields.
 * Each constructor takes twenty views or nested bindings in its own order and mix of types. For
 * that reason most fields are typed Object, View or ViewGroup, wide enough to accept every
 * variant. The static inflate builds the third variant by looking each child up by id and passing
 * it by position, so overload resolution, not names, decides which field each view lands in. No
 * field records the variant, so readers must know which constructor ran, or test with instanceof,
 * before casting a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;

public final class ListScreenBinding {
    /**
     * Holds a FrameLayout in the first and third constructors but a CardSliderBinding in the
     * second, so only Object fits all three.
     */
    public final Object frameContainer;
    public final TextView titleText;
    public final LinearLayout toolbarLayout;
    public final RelativeLayout rootLayout;
    /**
     * Receives a RelativeLayout in the first constructor and a RecyclerView in the other two, so
     * ViewGroup is the common type.
     */
    public final ViewGroup recyclerView;
    public final ViewGroup scrollView;
    public final ViewGroup emptyLayout;
    /**
     * Holds an ImageView, a CardTextBinding or a TextView depending on the constructor, so cast it
     * only once the building constructor is known.
     */
    public final Object statusView;
    public final TextView subtitleText;
    public final LinearLayout listLayout;
    public final TextView dateText;
    public final TextView footerText;
    public final LinearLayout bottomLayout;
    public final TextView countText;
    public final LinearLayout actionLayout;
    /**
     * Holds a LinearLayout, a CardView or an ImageView depending on the constructor.
     */
    public final View thumbnailView;
    /**
     * In the second constructor, labelText, extraText and refreshLayout receive nested bindings
     * (DetailBinding, LayoutSocialsBinding, LayoutTestimonialsBinding) rather than views.
     */
    public final Object labelText;
    /**
     * Holds a LinearLayout, a SliderView or an ImageButton depending on the constructor.
     */
    public final View backButton;
    public final Object extraText;
    public final Object refreshLayout;

    /**
     * In this first form all twenty arguments are plain views. recyclerView, scrollView and
     * emptyLayout each receive a RelativeLayout, and thumbnailView, labelText and backButton each
     * receive a LinearLayout.
     */
    public ListScreenBinding(@NonNull FrameLayout frameContainer, @NonNull TextView titleText, @NonNull LinearLayout toolbarLayout, @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout recyclerView, @NonNull RelativeLayout scrollView, @NonNull RelativeLayout emptyLayout, @NonNull ImageView statusView, @NonNull TextView subtitleText, @NonNull LinearLayout listLayout, @NonNull TextView dateText, @NonNull TextView footerText, @NonNull LinearLayout bottomLayout, @NonNull TextView countText, @NonNull LinearLayout actionLayout, @NonNull LinearLayout thumbnailView, @NonNull LinearLayout labelText, @NonNull LinearLayout backButton, @NonNull TextView extraText, @NonNull TextView refreshLayout) {
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.emptyLayout = emptyLayout;
        this.statusView = statusView;
        this.subtitleText = subtitleText;
        this.listLayout = listLayout;
        this.dateText = dateText;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.countText = countText;
        this.actionLayout = actionLayout;
        this.thumbnailView = thumbnailView;
        this.labelText = labelText;
        this.backButton = backButton;
        this.extraText = extraText;
        this.refreshLayout = refreshLayout;
    }

    
    public ListScreenBinding(@NonNull LinearLayout toolbarLayout, @NonNull CardSliderBinding frameContainer, @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull LinearLayout bottomLayout, @NonNull TextView subtitleText, @NonNull CardTextBinding statusView, @NonNull RelativeLayout rootLayout, @NonNull CardView thumbnailView, @NonNull LinearLayout actionLayout, @NonNull RecyclerView scrollView, @NonNull TextView dateText, @NonNull DetailBinding labelText, @NonNull SliderView backButton, @NonNull LayoutSocialsBinding extraText, @NonNull LayoutTestimonialsBinding refreshLayout, @NonNull RecyclerView emptyLayout, TextView footerText, TextView countText) {
        this.toolbarLayout = toolbarLayout;
        this.frameContainer = frameContainer;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.subtitleText = subtitleText;
        this.statusView = statusView;
        this.rootLayout = rootLayout;
        this.thumbnailView = thumbnailView;
        this.actionLayout = actionLayout;
        this.scrollView = scrollView;
        this.dateText = dateText;
        this.labelText = labelText;
        this.backButton = backButton;
        this.extraText = extraText;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.footerText = footerText;
        this.countText = countText;
    }

    /**
     * Inflates the test list screen of a test series (the third variant): its card, buy bar,
     * empty and no-network blocks, the refresh layout and the list.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater returns the layout's own root view, detached from any
        // parent, and that view is cast to RelativeLayout for the first argument.
        View root = inflater.inflate(R.layout.j37_fragment_test_titles, null, false);
        // The argument types line up with the constructor below. For example, j37_titles_buy
        // becomes toolbarLayout, the three feature texts become titleText, subtitleText and
        // dateText, and j37_titles_list becomes recyclerView. findViewById results are passed
        // unchecked, so an id absent from the layout leaves its field null instead of throwing.
        return new ListScreenBinding((RelativeLayout) root,
                (LinearLayout) root.findViewById(R.id.j37_titles_buy),
                (TextView) root.findViewById(R.id.j37_titles_feature1),
                (TextView) root.findViewById(R.id.j37_titles_feature2),
                (TextView) root.findViewById(R.id.j37_titles_feature3),
                (FrameLayout) root.findViewById(R.id.j37_titles_frame),
                (LinearLayout) root.findViewById(R.id.j37_titles_buy_bar),
                (TextView) root.findViewById(R.id.j37_titles_name),
                (NestedScrollView) root.findViewById(R.id.j37_titles_scroll),
                (RelativeLayout) root.findViewById(R.id.j37_titles_empty),
                (TextView) root.findViewById(R.id.j37_titles_count),
                (LinearLayout) root.findViewById(R.id.j37_titles_no_network),
                (TextView) root.findViewById(R.id.j37_titles_price),
                (ImageView) root.findViewById(R.id.j37_titles_logo),
                (TextView) root.findViewById(R.id.j37_titles_mrp),
                (ImageButton) root.findViewById(R.id.j37_titles_back),
                (LinearLayout) root.findViewById(R.id.j37_titles_share),
                (TextView) root.findViewById(R.id.j37_titles_extra),
                (SwipeRefreshLayout) root.findViewById(R.id.j37_titles_refresh),
                (RecyclerView) root.findViewById(R.id.j37_titles_list));
    }

    /**
     * This third form, used by inflate, is the only one that stores a NestedScrollView in
     * scrollView, a SwipeRefreshLayout in refreshLayout and a TextView in statusView.
     */
    public ListScreenBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout toolbarLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull FrameLayout frameContainer, @NonNull LinearLayout listLayout, @NonNull TextView footerText, @NonNull NestedScrollView scrollView, @NonNull RelativeLayout emptyLayout, @NonNull TextView countText, @NonNull LinearLayout bottomLayout, @NonNull TextView statusView, @NonNull ImageView thumbnailView, @NonNull TextView labelText, @NonNull ImageButton backButton, @NonNull LinearLayout actionLayout, @NonNull TextView extraText, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.frameContainer = frameContainer;
        this.listLayout = listLayout;
        this.footerText = footerText;
        this.scrollView = scrollView;
        this.emptyLayout = emptyLayout;
        this.countText = countText;
        this.bottomLayout = bottomLayout;
        this.statusView = statusView;
        this.thumbnailView = thumbnailView;
        this.labelText = labelText;
        this.backButton = backButton;
        this.actionLayout = actionLayout;
        this.extraText = extraText;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
