/*
 * Click listener that dismisses the streaming activity's settings dialog and then shows its sort
 * dialog. kind is stored, but the click does not read it.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.StreamingActivity;

/**
 * Click on the speed row of the player settings (kind 2): the settings close and the speed menu
 * opens.
 */
public final class QuizFragment2 implements View.OnClickListener {
    public final StreamingActivity activity;
    public final int kind;

    public QuizFragment2(StreamingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.settingsDialog.dismiss();
        activity.sortDialog.show();
    }
}
