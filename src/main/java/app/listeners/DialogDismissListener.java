/*
 * Runs one of two steps when a dialog closes, chosen by the action code: 0 brings the live
 * screen's chat back to its last message and shows the input area again, and any other value
 * passes two preference keys of the course detail screen to a helper. The host is cast to the
 * activity that the action expects, so pairing a code with the wrong host throws
 * ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;

import app.ui.binding.ChatBinding;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final ContextHost host;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (action) {
            case 0:
                {
                    // Scrolls to the last message and brings the keyboard back
                    ExoLiveActivity activity = (ExoLiveActivity) this.host;
                    ((ChatBinding) activity.binding.chatBinding).chatList.scrollToPosition(activity.messages.size() - 1);
                    ((ChatBinding) activity.binding.chatBinding).bottomLayout.setVisibility(0);
                    ((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(1, 0);
                    return;
                }
            default:
                {
                    // The cast is the only check on the host type for this path.
                    FolderCourseDetailActivity activity = (FolderCourseDetailActivity) this.host;
                    b4.b_2.i(activity, "this$0");
                    android.support.v4.media.c_2.o(activity.preferences, "SELECTED_DISCOUNT_MODEL");
                    android.support.v4.media.c_2.o(activity.preferences, "PRICE_WITHOUT_GST");
                    return;
                }
        }
    }

    /**
     * host must be an ExoLiveActivity for action 0 and a FolderCourseDetailActivity for any other
     * action.
     */
    public DialogDismissListener(ContextHost host, int action) {
        this.action = action;
        this.host = host;
    }
}
