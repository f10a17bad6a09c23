/*
 * Holds typed references to the views of several screen layouts in one class. The int variant
 * records which constructor filled the shared fields, because each field holds a different view or
 * binding per variant. The static inflate methods inflate a layout and look up each required child
 * in a fixed order. They bind the nested toolbar, and for the player layout the watermark too,
 * through their own binding classes, then pass everything to the matching constructor. If any
 * lookup comes back null, the method throws a NullPointerException naming the id it was looking
 * for. The getters cast the shared root fields back to a concrete layout type, so whether they
 * succeed depends on the variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rd.PageIndicatorView;
import com.starwebindia.shubhamclassesapp.R;

import io.github.kamaravichow.shelftabs.VerticalTabLayout;

import app.util.ViewFinder;

public final class ActivityLayoutBinding {
    /**
     * Field names are shared by all variants and do not describe the content: in variant 0 this is
     * the list, in variant 1 the player view and in variant 2 a button. Check the constructor for
     * the variant before using any field.
     */
    public final View listOrPlayer;
    public final View firstText;
    public final View secondText;
    public final View auxLayout;
    /**
     * Typed Object because the variants store unlike things here: a refresh layout (0 and 5), a
     * watermark binding (1), a frame layout (2), an edit text (3) or a ViewPager2 (4). Callers
     * must cast by variant.
     */
    public final Object extraBinding;
    /**
     * Holds a ToolbarBinding in variants 0, 1, 3 and 4, but a ViewPager in variant 2 and a
     * RelativeLayout in variant 5.
     */
    public final Object toolbarBinding;
    /**
     * Holds a LinearLayout (0), the inflated RelativeLayout root (1), a FrameLayout (2), a
     * NoDataBinding (3), a TextView (4) or an ImageView (5).
     */
    public final Object thirdText;
    /**
     * Holds the inflated root in every variant except 1, where it holds the time-left LinearLayout
     * and the root sits in thirdText.
     */
    public final ViewGroup rootGroup;

    /**
     * Set only by the constructors, one distinct value from 0 to 5 each; the getters switch on it
     * to choose which field holds the root.
     */
    public final int variant;

    /**
     * Variant 0, filled by inflateAllSubject with a list, a no-data text, a no-internet text, a
     * refresh layout, a no-network layout, a title text and a toolbar binding.
     */
    public ActivityLayoutBinding(@NonNull LinearLayout rootGroup, @NonNull RecyclerView listOrPlayer,
                                 @NonNull TextView firstText, @NonNull TextView secondText,
                                 @NonNull SwipeRefreshLayout extraBinding, @NonNull LinearLayout thirdText,
                                 @NonNull TextView auxLayout, @NonNull ToolbarBinding toolbarBinding) {
        this.variant = 0;
        this.rootGroup = rootGroup;
        this.listOrPlayer = listOrPlayer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.extraBinding = extraBinding;
        this.thirdText = thirdText;
        this.auxLayout = auxLayout;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Variant 1, filled by inflateExo: the RelativeLayout root goes into thirdText, not rootGroup,
     * and rootGroup receives the time-left LinearLayout; getRelativeLayout depends on this
     * placement.
     */
    public ActivityLayoutBinding(@NonNull RelativeLayout thirdText, @NonNull PlayerView listOrPlayer,
                                 @NonNull TextView firstText, @NonNull MaterialSpinner auxLayout,
                                 @NonNull TextView secondText, @NonNull LinearLayout rootGroup,
                                 @NonNull ToolbarBinding toolbarBinding, @NonNull EmailWatermarkBinding extraBinding) {
        this.variant = 1;
        this.thirdText = thirdText;
        this.listOrPlayer = listOrPlayer;
        this.firstText = firstText;
        this.auxLayout = auxLayout;
        this.secondText = secondText;
        this.rootGroup = rootGroup;
        this.toolbarBinding = toolbarBinding;
        this.extraBinding = extraBinding;
    }

    /**
     * Variant 2 has a RelativeLayout root, a button in listOrPlayer, a page indicator in
     * secondText and a ViewPager in toolbarBinding.
     */
    public ActivityLayoutBinding(@NonNull RelativeLayout rootGroup, @NonNull FrameLayout thirdText,
                                 @NonNull Button listOrPlayer, @NonNull FrameLayout firstText,
                                 @NonNull PageIndicatorView secondText, @NonNull RelativeLayout auxLayout,
                                 @NonNull FrameLayout extraBinding, @NonNull ViewPager toolbarBinding) {
        this.variant = 2;
        this.rootGroup = rootGroup;
        this.thirdText = thirdText;
        this.listOrPlayer = listOrPlayer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.auxLayout = auxLayout;
        this.extraBinding = extraBinding;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Variant 3 stores two RecyclerViews (listOrPlayer and auxLayout), a progress bar in
     * firstText, a NoDataBinding in thirdText and an edit text in extraBinding.
     */
    public ActivityLayoutBinding(@NonNull LinearLayout rootGroup, @NonNull RecyclerView listOrPlayer,
                                 @NonNull NoDataBinding thirdText, @NonNull ProgressBar firstText,
                                 @NonNull ImageView secondText, @NonNull RecyclerView auxLayout,
                                 @NonNull EditText extraBinding, @NonNull ToolbarBinding toolbarBinding) {
        this.variant = 3;
        this.rootGroup = rootGroup;
        this.listOrPlayer = listOrPlayer;
        this.thirdText = thirdText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.auxLayout = auxLayout;
        this.extraBinding = extraBinding;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Variant 5, although declared before variant 4; its root is a ConstraintLayout, so neither
     * getter applies to it, because both cast rootGroup to another layout type.
     */
    public ActivityLayoutBinding(@NonNull ConstraintLayout rootGroup, @NonNull RecyclerView listOrPlayer,
                                 @NonNull TextView firstText, @NonNull TextView secondText,
                                 @NonNull ImageView thirdText, @NonNull RelativeLayout toolbarBinding,
                                 @NonNull TextView auxLayout, @NonNull SwipeRefreshLayout extraBinding) {
        this.variant = 5;
        this.rootGroup = rootGroup;
        this.listOrPlayer = listOrPlayer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.toolbarBinding = toolbarBinding;
        this.auxLayout = auxLayout;
        this.extraBinding = extraBinding;
    }

    /**
     * Variant 4 keeps a vertical tab layout in listOrPlayer, a ViewPager2 in extraBinding and four
     * text views in the remaining view fields.
     */
    public ActivityLayoutBinding(@NonNull LinearLayout rootGroup, @NonNull TextView firstText,
                                 @NonNull TextView secondText, @NonNull TextView auxLayout,
                                 @NonNull TextView thirdText, @NonNull VerticalTabLayout listOrPlayer,
                                 @NonNull ToolbarBinding toolbarBinding, @NonNull ViewPager2 extraBinding) {
        this.variant = 4;
        this.rootGroup = rootGroup;
        this.firstText = firstText;
        this.secondText = secondText;
        this.auxLayout = auxLayout;
        this.thirdText = thirdText;
        this.listOrPlayer = listOrPlayer;
        this.toolbarBinding = toolbarBinding;
        this.extraBinding = extraBinding;
    }

    @NonNull
    public static ActivityLayoutBinding inflateAllSubject(@NonNull LayoutInflater layoutInflater) {
        // Inflates with a null parent and attachToRoot false, so the returned view is detached and
        // the caller must attach it; with no parent, the root's own layout_ attributes from XML
        // are not applied.
        View rootView = layoutInflater.inflate(R.layout.activity_all_subject, null, false);
        // id is reassigned before each lookup so that, when the chain falls through, it still
        // holds the id that failed. For example, if the list is found but ebookNoData is missing,
        // the exception names ebookNoData.
        int id = R.id.eBook_rcv;
        // Each lookup runs only if the previous one succeeded, and a null result is treated as a
        // missing required view.
        RecyclerView ebookRcv = ViewFinder.findChild(rootView, id);
        if (ebookRcv != null) {
            id = R.id.ebookNoData;
            TextView ebookNoData = ViewFinder.findChild(rootView, id);
            if (ebookNoData != null) {
                id = R.id.ebookNoInternet;
                TextView ebookNoInternet = ViewFinder.findChild(rootView, id);
                if (ebookNoInternet != null) {
                    id = R.id.ebookRefresh;
                    SwipeRefreshLayout ebookRefresh = ViewFinder.findChild(rootView, id);
                    if (ebookRefresh != null) {
                        id = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = ViewFinder.findChild(rootView, id);
                        if (noNetworkLayout != null) {
                            // The title and toolbar ids come from dependencies' R classes; each
                            // lookup works only if that value equals the id the layout gives the
                            // view.
                            id = com.razorpay.R.id.title;
                            TextView titleText = ViewFinder.findChild(rootView, id);
                            if (titleText != null) {
                                id = com.amplifyframework.storage.s3.R.id.toolbar;
                                View toolbarView = ViewFinder.findChild(rootView, id);
                                if (toolbarView != null) {
                                    // ToolbarBinding.bind throws its own NullPointerException if
                                    // the toolbar lacks its children, so such a failure surfaces
                                    // from there with that child's id.
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                    // The root is cast to LinearLayout only here, after every
                                    // lookup has succeeded. The arguments land in variant 0's
                                    // fields: no-data text in firstText, no-internet text in
                                    // secondText, refresh layout in extraBinding, no-network
                                    // layout in thirdText and title in auxLayout.
                                    return new ActivityLayoutBinding((LinearLayout) rootView, ebookRcv,
                                            ebookNoData, ebookNoInternet, ebookRefresh, noNetworkLayout,
                                            titleText, toolbarBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id still held in id
        // into its package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityLayoutBinding inflateExo(@NonNull LayoutInflater layoutInflater) {
        // Follows the same pattern as inflateAllSubject: a detached inflate, ordered lookups, and
        // the failing id kept in id for the error message.
        View rootView = layoutInflater.inflate(R.layout.activity_exo, null, false);
        int id = R.id.player_view;
        PlayerView playerView = ViewFinder.findChild(rootView, id);
        if (playerView != null) {
            id = R.id.resolution_textView;
            TextView resolutionTextView = ViewFinder.findChild(rootView, id);
            if (resolutionTextView != null) {
                id = R.id.spinner;
                MaterialSpinner spinner = ViewFinder.findChild(rootView, id);
                if (spinner != null) {
                    id = R.id.time_left;
                    TextView timeLeft = ViewFinder.findChild(rootView, id);
                    if (timeLeft != null) {
                        id = R.id.time_left_layout;
                        LinearLayout timeLeftLayout = ViewFinder.findChild(rootView, id);
                        if (timeLeftLayout != null) {
                            id = com.amplifyframework.storage.s3.R.id.toolbar;
                            View toolbarView = ViewFinder.findChild(rootView, id);
                            if (toolbarView != null) {
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                // The watermark is looked up only after the toolbar has bound, so
                                // a problem in the toolbar is reported before a missing watermark.
                                id = R.id.watermark_layout;
                                View watermarkView = ViewFinder.findChild(rootView, id);
                                if (watermarkView != null) {
                                    EmailWatermarkBinding emailWatermarkBinding = EmailWatermarkBinding.bind(watermarkView);
                                    // The RelativeLayout root goes into thirdText and the
                                    // time-left layout into rootGroup, which is the arrangement
                                    // variant 1 expects.
                                    return new ActivityLayoutBinding((RelativeLayout) rootView, playerView,
                                            resolutionTextView, spinner, timeLeft, timeLeftLayout,
                                            toolbarBinding, emailWatermarkBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public final LinearLayout getLinearLayout() {
        // Every case falls through to default, so the variant never changes the result and
        // rootGroup is always cast. The cast succeeds for variants 0, 1, 3 and 4, whose rootGroup
        // is a LinearLayout (in variant 1 the time-left layout, not the root), and throws
        // ClassCastException for 2 and 5.
        switch (variant) {
            case 0:
            case 3:
            default:
                return (LinearLayout) rootGroup;
        }
    }

    @NonNull
    public final RelativeLayout getRelativeLayout() {
        // Variant 1 keeps its root in thirdText, so that field is returned. Every other variant
        // casts rootGroup, which works for variant 2's RelativeLayout root but throws
        // ClassCastException for the LinearLayout and ConstraintLayout roots of 0, 3, 4 and 5.
        switch (variant) {
            case 1:
                return (RelativeLayout) thirdText;
            default:
                return (RelativeLayout) rootGroup;
        }
    }
}
