/*
 * Maps a Matrix between a view's local and global coordinates through the platform transform
 * methods, each guarded by its own static flag shared by all instances. The first
 * NoSuchMethodError clears that flag. From then on the method returns at once and leaves the
 * matrix unchanged, without any signal to the caller.
 */
package viewcompat;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewTransformBaseCompat extends ViewCompatBase {

    // Cleared once the platform method turns out to be missing
    public static boolean transformGlobalSupported = true;
    public static boolean transformLocalSupported = true;

    @SuppressLint("NewApi")
    public void mapMatrixToGlobal(View view, Matrix matrix) {
        if (transformGlobalSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
                return;
            } catch (NoSuchMethodError e) {
                transformGlobalSupported = false;
            }

        }
    }

    @SuppressLint("NewApi")
    public void mapMatrixToLocal(View view, Matrix matrix) {
        if (transformLocalSupported) {
            try {
                view.transformMatrixToLocal(matrix);
                return;
            } catch (NoSuchMethodError e) {
                transformLocalSupported = false;
            }
        }
    }

}
