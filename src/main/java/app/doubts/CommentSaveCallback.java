package app.doubts;

import cm.a_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CommentSaveCallback implements OnCompleteListener {
    public static final CommentSaveCallback ignoringInstance = new CommentSaveCallback(0);
    public static final CommentSaveCallback loggingInstance = new CommentSaveCallback(1);
    public final int mode;
    public CommentSaveCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task task) {
        // Mode 0 only reads task.isSuccessful() and drops the result. Any other mode logs through a_2.b on
        // success or failure.
        switch (mode) {
            case 0:
                task.isSuccessful();
                break;
            default:
                if (task.isSuccessful()) {
                    a_2.b("Comment Saved");
                }
                else {
                    // On failure, the message comes from task.getException(), so this branch relies on it
                    // being non-null.
                    a_2.b("Error Saving Comment: %s", task.getException().getMessage());
                }
                break;
        }
    }
}
