/*
 * Keeps the views of either the job alert categories screen or a course contents image row. Which
 * set is filled depends on the constructor the caller uses; the other layout's fields stay null.
 * getRoot() returns whichever root was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * One class backs two layouts: the job alert categories screen (heading, tabs and pager) and an
 * image row of the course contents. viewType records which constructor built it.
 */
public final class JobsCategoryBinding {
    /**
     * Unlike the other multi-layout bindings, viewType here comes from the caller. Nothing checks
     * it against the constructor that was used, so its meaning is whatever the callers agree on.
     */
    public final int viewType;
    public final View root;

    public View jobsHeading;
    public View jobsPager;
    public View jobsTabs;

    public View thumbnail;
    public View thumbnailLayout;
    public View title;

    public JobsCategoryBinding(ConstraintLayout root, TextView heading, ViewPager pager, TabLayout tabs, int viewType) {
        this.viewType = viewType;
        this.root = root;
        this.jobsHeading = heading;
        this.jobsPager = pager;
        this.jobsTabs = tabs;
    }

    public JobsCategoryBinding(LinearLayout root, ImageView thumbnail, RelativeLayout thumbnailLayout, TextView title, int viewType) {
        this.viewType = viewType;
        this.root = root;
        this.thumbnail = thumbnail;
        this.thumbnailLayout = thumbnailLayout;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }
}
