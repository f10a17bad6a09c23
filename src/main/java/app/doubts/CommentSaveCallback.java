package app.doubts;

import cm.a_2;

import ra.OnCompleteListener;
import ra.Task;

public final class CommentSaveCallback implements OnCompleteListener {
    public static final CommentSaveCallback ignoringInstance = new CommentSaveCallback(0);
    public static final CommentSaveCallback loggingInstance = new CommentSaveCallback(1);
    public final int mode;
    public CommentSaveCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task task) {
        // Mode 0 only reads task.t() and drops the result. Any other mode logs through a_2.b on
        // success or failure.
        switch (mode) {
            case 0:
                task.t();
                break;
            default:
                if (task.t()) {
                    a_2.b("Comment Saved");
                }
                else {
                    // On failure, the message comes from task.o(), so this branch relies on it
                    // being non-null.
                    a_2.b("Error Saving Comment: %s", task.o().getMessage());
                }
                break;
        }
    }
}
