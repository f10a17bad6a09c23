/*
 * Handles two clicks on the live player, chosen by the action integer. Action 0 calls the YouTube
 * player and swaps the play button for the pause button. Any other value opens a cancelable report
 * dialog built from a newly inflated report binding. The dialog's title, subtitle and submit
 * button get click listeners that all share one Boolean array holding a single value, which starts
 * as false.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

import app.ui.binding.ReportVideoBinding;

public final class WarningDialogClickListener implements View.OnClickListener {
    public final int action;
    public final LivePlayer2Activity activity;

    public WarningDialogClickListener(LivePlayer2Activity livePlayer2Activity, int i) {
        this.action = i;
        this.activity = livePlayer2Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        LivePlayer2Activity livePlayer2Activity = this.activity;
        switch (i) {
            case 0:
                com.google.android.youtube.player.a_2 youTubePlayer = livePlayer2Activity.youTubePlayer;
                // With no player assigned, the click does nothing and both buttons keep their
                // current visibility.
                if (youTubePlayer != null) {
                    ((com.google.android.youtube.player.internal.k_2) youTubePlayer).c();
                    livePlayer2Activity.binding.playButton.setVisibility(View.GONE);
                    livePlayer2Activity.binding.pauseButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                int i2 = LivePlayer2Activity.CONSTANT_UNUSED;
                Objects.requireNonNull(livePlayer2Activity);
                final Dialog dialog = new Dialog(livePlayer2Activity.context);
                dialog.setCancelable(true);
                Drawable warningIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(livePlayer2Activity, R.drawable.ic_warning);
                // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                // setContentView, otherwise the window throws.
                dialog.requestWindowFeature(1);
                ReportVideoBinding inflate = ReportVideoBinding.inflate(livePlayer2Activity.getLayoutInflater());
                // Each click builds a new dialog and binding, and storing the binding on the
                // activity replaces any earlier one.
                livePlayer2Activity.reportBinding = inflate;
                // The title and subtitle then get the warning icon in their end slot, which is on
                // the right in left-to-right layouts and on the left in right-to-left ones.
                dialog.setContentView(inflate.getRootLayout());
                ((TextView) livePlayer2Activity.reportBinding.subtitle).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
                ((TextView) livePlayer2Activity.reportBinding.title).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
                // A one-element array lets the three listeners created below read and change the
                // same flag, since a captured local variable cannot be reassigned.
                final Boolean[] boolArr = {Boolean.FALSE};
                ((TextView) livePlayer2Activity.reportBinding.subtitle).setOnClickListener(new CourseItemClickListener(livePlayer2Activity, "", boolArr, 7));
                ((TextView) livePlayer2Activity.reportBinding.title).setOnClickListener(new CourseActionClickListener(livePlayer2Activity, "", boolArr, 7));
                ((Button) livePlayer2Activity.reportBinding.submitButton).setOnClickListener(new ActionClickListener(livePlayer2Activity, boolArr, dialog, 7));
                dialog.show();
                return;
        }
    }
}
