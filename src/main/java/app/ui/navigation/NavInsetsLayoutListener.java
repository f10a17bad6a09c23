/*
 * Keeps a NavigationView's top and bottom inset foregrounds in step with where it sits on screen,
 * and checks again after every global layout pass. The top foreground depends on whether the view
 * starts at the top edge of the screen. The bottom one depends on whether the view is as tall as
 * the activity's content area and whether the window's navigation bar color is fully transparent.
 */
package app.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import insets.NavScrimInsetsHelper;

public final class NavInsetsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavInsetsLayoutListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onGlobalLayout() {
        NavigationView view = this.navigationView;
        view.getLocationOnScreen(view.E);
        boolean behindStatusBar;
        // getLocationOnScreen writes x and y into view.E. A y of 0 means the view starts at the
        // very top of the screen.
        if (view.E[1] == 0) {
            behindStatusBar = true;
        } else {
            behindStatusBar = false;
        }

        NavScrimInsetsHelper insetsHelper = view.B;
        // update() runs only when the value changes, because this listener fires on every layout
        // pass.
        if (insetsHelper.topInsetVisible != behindStatusBar) {
            insetsHelper.topInsetVisible = behindStatusBar;
            insetsHelper.update();
        }

        // Same as behindStatusBar && view.H.
        view.setDrawTopInsetForeground(!behindStatusBar || !view.H ? false : true);

        // Unwrap the context chain to find the hosting activity
        Activity activity = null;
        Context context = view.getContext();
        // An Activity is itself a ContextWrapper, so it is tested before unwrapping. If the chain
        // ends without finding one, the bottom foreground is left as it was.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        if (activity != null) {
            boolean behindSystemNav;
            if (activity.findViewById(android.R.id.content).getHeight() == this.navigationView.getHeight()) {
                behindSystemNav = true;
            } else {
                behindSystemNav = false;
            }

            boolean navBarVisible;
            // An alpha of 0 means a fully transparent bar. For example, color 0x00000000 gives
            // false, while 0x80000000 (alpha 128) gives true.
            if (Color.alpha(activity.getWindow().getNavigationBarColor()) != 0) {
                navBarVisible = true;
            } else {
                navBarVisible = false;
            }

            NavigationView target = this.navigationView;
            if (behindSystemNav && navBarVisible) {
                behindSystemNav = true;
            } else {
                behindSystemNav = false;
            }

            target.setDrawBottomInsetForeground(behindSystemNav && target.I);
        }

    }
}
