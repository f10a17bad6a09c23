/*
 * Provides shared completion handlers whose behaviour is chosen by an integer mode, ranging from
 * doing nothing to handing the finished task to LiveQuizViewModel.
 */
package app.doubts;

import com.tornevo.core.viewmodel.LiveQuizViewModel;

import cm.a_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EntryCallback implements OnCompleteListener {
    /**
     * The four shared instances cover modes 0 to 3, so callers can reuse them instead of creating
     * a handler per task.
     */
    public static final EntryCallback noopInstance = new EntryCallback(0);
    public static final EntryCallback firstInstance = new EntryCallback(1);
    public static final EntryCallback secondInstance = new EntryCallback(2);
    public static final EntryCallback thirdInstance = new EntryCallback(3);
    public final int mode;
    public EntryCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task t) {
        // Mode 0 ignores the task, and mode 1 only calls task.isSuccessful(). Mode 2 logs on success. Mode 3,
        // and any unlisted value, passes the task to LiveQuizViewModel.
        switch (mode) {
            case 0:
                break;
            case 1:
                // The result is discarded, so apart from this call mode 1 acts like mode 0.
                t.isSuccessful();
                break;
            case 2:
                if (t.isSuccessful()) {
                    // A failed task in mode 2 produces no output.
                    a_2.b("Created new Entry Successfully");
                }
                break;
            default:
                LiveQuizViewModel.handleTaskResult(t);
                break;
        }
    }
}
