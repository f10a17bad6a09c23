/*
 * Runs one of several dismiss-time actions, chosen by the kind given at construction, on a target
 * cast to the type that kind needs. Kind 0 brings back a live player's chat panel. Kinds 1 and 2
 * pass an activity's preferences and the key "PRICE_WITHOUT_GST" to c_2.o, and every other kind
 * does the same for a fragment's prefs with two keys.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StudyMaterialActivity;

import app.ui.VideoCourseDetailFragment;
import app.ui.binding.ChatBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    /**
     * Fixed per instance; 0, 1 and 2 have their own cases and every other value runs the default
     * branch.
     */
    private final int kind;
    private final Object target;
    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        switch (kind) {
            case 0:
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) target;
                ((ChatBinding) livePlayer1Activity.playerBinding.chatLayout).chatList.scrollToPosition(livePlayer1Activity.chatMessages.size() - 1);
                ((ChatBinding) livePlayer1Activity.playerBinding.chatLayout).bottomLayout.setVisibility(View.VISIBLE);
                ((InputMethodManager) livePlayer1Activity.getSystemService("input_method")).toggleSoftInput(1, 0);
                return;
            case 1:
                android.support.v4.media.c_2.o(((MainActivity) target).preferences, "PRICE_WITHOUT_GST");
                return;
            case 2:
                android.support.v4.media.c_2.o(((StudyMaterialActivity) target).preferences, "PRICE_WITHOUT_GST");
                return;

            default:
                VideoCourseDetailFragment this$0 = (VideoCourseDetailFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // "SELECTED_DISCOUNT_MODEL" is passed first and "PRICE_WITHOUT_GST" second, each
                // in a separate call on the same prefs.
                android.support.v4.media.c_2.o(this$0.prefs, "SELECTED_DISCOUNT_MODEL");
                android.support.v4.media.c_2.o(this$0.prefs, "PRICE_WITHOUT_GST");
                return;
        }
    }
}
