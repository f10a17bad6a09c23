/*
 * Guards setTransitionVisibility with a static flag that is cleared on the first
 * NoSuchMethodError, after which calls do nothing.
 */
package viewcompat;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class TransitionVisibilityCompat extends LeftTopRightBottomCompat {

    // Cleared once the platform method turns out to be missing
    public static boolean transitionVisibilitySupported = true;

    @Override
    @SuppressLint("NewApi")
    public void setTransitionVisibilityCompat(View view, int visibility) {
        // On API 28 the platform call is skipped and the superclass version runs instead, leaving
        // the flag untouched.
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibilityCompat(view, visibility);
        } else if (transitionVisibilitySupported) {
            try {
                view.setTransitionVisibility(visibility);
                return;
            } catch (NoSuchMethodError e) {
                transitionVisibilitySupported = false;
            }
        }
    }

}
