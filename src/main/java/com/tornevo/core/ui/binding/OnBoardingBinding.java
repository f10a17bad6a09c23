/*
 * Binds the onboarding layout's pager and two buttons to public final fields, looked up once by id
 * when the binding is built from inflate().
 */
package com.tornevo.core.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.starwebindia.shubhamclassesapp.R;

/**
 * The onboarding screen: the pages and the skip and next buttons.
 */
public final class OnBoardingBinding {
    public final RelativeLayout root;
    public final ViewPager pager;
    public final Button skipButton;
    public final Button nextButton;

    public OnBoardingBinding(RelativeLayout root) {
        this.root = root;
        this.pager = root.findViewById(R.id.pager);
        this.skipButton = root.findViewById(R.id.skip_button);
        this.nextButton = root.findViewById(R.id.next_button);
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater) {
        // No parent is given, so root comes back unattached; the cast requires a RelativeLayout at
        // the layout's root.
        return new OnBoardingBinding((RelativeLayout) inflater.inflate(R.layout.activity_on_boarding, null, false));
    }
}
