/*
 * Dialog button handler that closes the counselling web view screen: whichever button fires it,
 * onClick ignores both the dialog and the button index and calls finish on the activity passed to
 * the constructor.
 */
package app.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.CounsellingWebViewActivity;

import app.checks.NullChecks;

public final class CounsellingDismissListener implements DialogInterface.OnClickListener {
    public final CounsellingWebViewActivity activity;

    public CounsellingDismissListener(CounsellingWebViewActivity counsellingWebViewActivity) {
        this.activity = counsellingWebViewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CounsellingWebViewActivity activity = this.activity;
        int i = CounsellingWebViewActivity.STATIC_INIT;
        NullChecks.checkParameter(activity, "this$0");
        activity.finish();
    }
}
