/*
 * Last class in the compat chain, calling each View method directly with no try/catch or static
 * flag, so a missing platform method surfaces as NoSuchMethodError instead of being silently
 * skipped. Its overrides replace the guarded versions, including the API 28 detour in
 * TransitionVisibilityCompat.
 */
package viewcompat;

import android.graphics.Matrix;
import android.view.View;

public final class ViewCompatApi extends TransitionVisibilityCompat {

    @Override
    public final float getTransitionAlphaCompat(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlphaCompat(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void mapMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void mapMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setLeftTopRightBottomCompat(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void setTransitionVisibilityCompat(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

}
