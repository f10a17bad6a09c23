/*
 * Guards the platform setLeftTopRightBottom call: the first NoSuchMethodError clears a static flag
 * shared by every instance, after which this method returns without changing the view's bounds.
 */
package viewcompat;

import android.annotation.SuppressLint;
import android.view.View;

public class LeftTopRightBottomCompat extends ViewTransformBaseCompat {

    // Cleared once the platform method turns out to be missing
    public static boolean leftTopRightBottomSupported = true;

    @Override
    @SuppressLint("NewApi")
    public void setLeftTopRightBottomCompat(View view, int left, int top, int right, int bottom) {
        if (leftTopRightBottomSupported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
                return;
            } catch (NoSuchMethodError e) {
                leftTopRightBottomSupported = false;
            }
        }
    }

}
