/*
 * Click listener that dismisses the otherDialog of the given GoogleDriveCourseDetailFragment,
 * reading that field at click time.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final GoogleDriveCourseDetailFragment dialog;
    public DismissClickListener2(GoogleDriveCourseDetailFragment dialog) { this.dialog = dialog; }
    @Override public void onClick(View v) {
        dialog.otherDialog.dismiss();
    }
}
