/*
 * Reacts to a finished delete task by showing a toast and then notifying up to two optional
 * listeners in a fixed order: the ShareView first, then the NoDataView.
 */
package app.doubts;

import android.content.Context;
import android.widget.Toast;

import app.ui.callback.NoDataView;
import app.ui.callback.ShareView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DoubtDeleteCallback implements OnCompleteListener {
    public final Context context;
    public final ShareView onDeleteListener;
    public final NoDataView secondRefreshListener;
    public DoubtDeleteCallback(Context context, ShareView onDeleteListener, NoDataView secondRefreshListener) {
        this.context = context;
        this.onDeleteListener = onDeleteListener;
        this.secondRefreshListener = secondRefreshListener;
    }

    @Override
    public final void onComplete(Task task) {
        // Nothing happens unless task.isSuccessful() returns true, so neither listener is told about a
        // failure.
        if (task.isSuccessful()) {
            // The stored context is used only here, after the task has succeeded.
            Toast.makeText(context, "Doubt deleted Successfully", Toast.LENGTH_SHORT).show();
            // Either listener may be null, so callers can pass only the one they need.
            if (this.onDeleteListener != null) {
                this.onDeleteListener.onShareEmpty();
            }

            if (this.secondRefreshListener != null) {
                this.secondRefreshListener.showNoData();
            }
        }
    }
}
