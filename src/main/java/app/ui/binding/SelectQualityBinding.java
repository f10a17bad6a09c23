/*
 * Holds the views of several related layouts under shared field names, with layoutVariant
 * recording which layout filled them. inflate builds variant 8 from select_quality_layout by
 * finding a close icon, a header, a recycler and a title by id, and throws with the first missing
 * id's name. getContainer and getRootLayout return container and root cast to FrameLayout and
 * LinearLayout whatever the variant. Callers therefore need a variant whose constructor stored
 * views of those classes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ViewFinder;

public final class SelectQualityBinding {
    /**
     * The fixed constructors set 0, 3, 4, 5 or 6; the two seven-argument constructors take the
     * value from the caller, such as 8 from inflate.
     */
    public final int layoutVariant;

    public final View root;

    public final View secondaryView;

    public final View container;

    public final View titleView;

    /**
     * holder and tertiaryHolder are Object because some variants store binding objects such as
     * NoDataBinding or EmbeddedBinding here instead of views.
     */
    public final Object holder;

    public final Object tertiaryHolder;

    public SelectQualityBinding(ViewGroup root, View secondaryView, View tertiaryHolder, ViewGroup container, View holder, TextView titleView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.root = root;
        this.secondaryView = secondaryView;
        this.tertiaryHolder = tertiaryHolder;
        this.container = container;
        this.holder = holder;
        this.titleView = titleView;
    }

    /**
     * Inflates with no parent, so the returned root is not attached and its XML layout parameters
     * are not applied. Lookups run in the order close, header, qualityButtonRecycler,
     * selectQuality, and resourceId keeps the id of the step being tried.
     */
    public static SelectQualityBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.select_quality_layout, null, false);
        int resourceId = R.id.close;
        ImageView close = (ImageView) ViewFinder.findChildViewById(view, R.id.close);
        if (close != null) {
            resourceId = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.header);
            if (header != null) {
                // The root cast comes after close and header are found, so a miss on either is
                // reported before a wrong root class could fail the cast.
                LinearLayout rootLayout = (LinearLayout) view;
                resourceId = R.id.qualityButtonRecycler;
                RecyclerView qualityButtonRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.qualityButtonRecycler);
                if (qualityButtonRecycler != null) {
                    resourceId = R.id.selectQuality;
                    TextView selectQuality = (TextView) ViewFinder.findChildViewById(view, R.id.selectQuality);
                    if (selectQuality != null) {
                        // Resolves to the first seven-argument constructor, since header is not a
                        // TextView. The mapping is secondaryView = close, tertiaryHolder = header,
                        // container = the root LinearLayout again, holder = the recycler and
                        // titleView = selectQuality.
                        return new SelectQualityBinding(rootLayout, close, header, rootLayout, qualityButtonRecycler, selectQuality, 8);
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name of the missing id for the exception
        // message.
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The cast succeeds when container holds a FrameLayout, which the variant 0, 4 and 5
     * constructors ensure by parameter type; both branches return the same value.
     */
    public final FrameLayout getContainer(){
        switch (this.layoutVariant) {
            default:
                return (FrameLayout) this.container;
            case 4:
                return (FrameLayout) this.container;
        }
    }

    /**
     * Casts root to LinearLayout for every variant; variants 4 and 5 store an ImageView and a
     * RelativeLayout in root, so calling this on them throws ClassCastException.
     */
    public final LinearLayout getRootLayout(){
        switch (this.layoutVariant) {
            default:
                return (LinearLayout) this.root;
            case 3:
                return (LinearLayout) this.root;
            case 0:
                return (LinearLayout) this.root;
            case 1:
                return (LinearLayout) this.root;
            case 2:
                return (LinearLayout) this.root;
            case 6:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Unlike the other seven-argument constructor, it takes titleView third and tertiaryHolder as
     * a TextView, and the caller supplies the variant number.
     */
    public SelectQualityBinding(LinearLayout root, View secondaryView, TextView titleView, TextView tertiaryHolder, View container, Object holder, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.root = root;
        this.secondaryView = secondaryView;
        this.titleView = titleView;
        this.tertiaryHolder = tertiaryHolder;
        this.container = container;
        this.holder = holder;
    }

    /**
     * Variant 6: a tab layout and pager, with a NoDataBinding stored as holder.
     */
    public SelectQualityBinding(LinearLayout root, LinearLayout container, NoDataBinding holder, TextView titleView, ViewPager tertiaryHolder, TabLayout secondaryView) {
        this.layoutVariant = 6;
        this.root = root;
        this.container = container;
        this.holder = holder;
        this.titleView = titleView;
        this.tertiaryHolder = tertiaryHolder;
        this.secondaryView = secondaryView;
    }

    public SelectQualityBinding(LinearLayout root, CircleImageView secondaryView, NoDataBinding tertiaryHolder, RecyclerView container, TextView titleView, EmbeddedBinding holder) {
        this.layoutVariant = 3;
        this.root = root;
        this.secondaryView = secondaryView;
        this.tertiaryHolder = tertiaryHolder;
        this.container = container;
        this.titleView = titleView;
        this.holder = holder;
    }

    public SelectQualityBinding(LinearLayout root, TextView titleView, TabLayout secondaryView, ViewPager tertiaryHolder, FrameLayout container, EmbeddedBinding holder) {
        this.layoutVariant = 0;
        this.root = root;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
        this.tertiaryHolder = tertiaryHolder;
        this.container = container;
        this.holder = holder;
    }

    /**
     * Variant 4: root holds an ImageView rather than a layout.
     */
    public SelectQualityBinding(FrameLayout container, ImageView root, RelativeLayout secondaryView, TextView titleView, ProgressBar tertiaryHolder, RecyclerView holder) {
        this.layoutVariant = 4;
        this.container = container;
        this.root = root;
        this.secondaryView = secondaryView;
        this.titleView = titleView;
        this.tertiaryHolder = tertiaryHolder;
        this.holder = holder;
    }

    public SelectQualityBinding(FrameLayout container, RelativeLayout root, ImageView titleView, ProgressBar secondaryView, RecyclerView tertiaryHolder, SwipeRefreshLayout holder) {
        this.layoutVariant = 5;
        this.container = container;
        this.root = root;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
        this.tertiaryHolder = tertiaryHolder;
        this.holder = holder;
    }
}
