/*
 * Works on a View directly during transitions. Alpha reads and writes are scaled by a saved
 * original alpha when one is tagged, bounds are set one edge at a time, and visibility bits are
 * written by reflection. The flags field is looked up once per process and cached in statics; if
 * the lookup fails, the field stays null and later visibility calls do nothing.
 */
package viewcompat;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.amplifyframework.core.R;

import java.lang.reflect.Field;

/**
 * View calls for transitions on any platform version. The transition alpha is kept apart from
 * the view's own alpha, which is saved in a tag while a transition runs; transition visibility is
 * set through the view's flags field.
 */
public class ViewCompatBase {
    private static final String TAG = "ViewUtilsBase";
    private static final int VISIBILITY_MASK = 0x0C;

    private static Field viewFlagsField;
    private static boolean viewFlagsFieldFetched;

    public float getTransitionAlphaCompat(View view) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            // Example: a saved alpha of 0.8 and a view alpha of 0.4 give a transition alpha of
            // 0.5.
            return view.getAlpha() / savedAlpha;
        }
        return view.getAlpha();
    }

    public void setTransitionAlphaCompat(View view, float alpha) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            // The inverse of the getter: a saved alpha of 0.8 and an alpha of 0.5 set the view to
            // 0.4.
            view.setAlpha(savedAlpha * alpha);
        } else {
            view.setAlpha(alpha);
        }
    }

    @SuppressLint("NewApi")
    public void setLeftTopRightBottomCompat(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    /** Sets the visibility bits of the view's flags without the side effects of setVisibility. */
    @SuppressLint("SoonBlockedPrivateApi")
    public void setTransitionVisibilityCompat(View view, int visibility) {
        // The fetched flag is set even when the lookup fails, so a missing field is looked for
        // only once.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i(TAG, "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                int viewFlags = viewFlagsField.getInt(view);
                // Only the bits in 0x0C change; VISIBLE 0, INVISIBLE 4 and GONE 8 all fit that
                // mask, so every other flag is kept. Example: flags 0x15 with GONE give 0x19.
                viewFlagsField.setInt(view, (viewFlags & ~VISIBILITY_MASK) | visibility);
            } catch (IllegalAccessException ignored) {
                // The field was made accessible above.
            }
        }
    }
}
