package app.doubts;

import ra.OnCompleteListener;
import ra.Task;

/**
 * Every mode runs the same single task.t() call, so the three shared instances behave the same.
 */
public final class ResultCallback implements OnCompleteListener {
    public static final ResultCallback noopInstance = new ResultCallback(0);
    public static final ResultCallback firstInstance = new ResultCallback(1);
    public static final ResultCallback secondInstance = new ResultCallback(2);
    public final int mode;
    public ResultCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task t) {
        // These cases are kept separate by mode even though each body is identical.
        switch (mode) {
            case 0:
                t.t();
                break;
            case 1:
                t.t();
                break;
            default:
                t.t();
                break;
        }
    }
}
