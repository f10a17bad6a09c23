/*
 * Provides completion handlers for tasks whose outcome is not acted on. The mode given at
 * construction only selects a switch branch.
 */
package app.doubts;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Every mode runs the same single task.isSuccessful() call, so the three shared instances behave the same.
 */
public final class ResultCallback implements OnCompleteListener {
    public static final ResultCallback noopInstance = new ResultCallback(0);
    public static final ResultCallback firstInstance = new ResultCallback(1);
    public static final ResultCallback secondInstance = new ResultCallback(2);
    /**
     * Any mode other than 0 or 1 takes the default branch.
     */
    public final int mode;
    public ResultCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task t) {
        switch (mode) {
            case 0:
                // The boolean from isSuccessful() is discarded, so no outcome reaches callers or
                // observers.
                t.isSuccessful();
                break;
            case 1:
                t.isSuccessful();
                break;
            default:
                t.isSuccessful();
                break;
        }
    }
}
