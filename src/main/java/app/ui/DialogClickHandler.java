/*
 * Handles one click on a course detail screen, choosing its work by an action code fixed at
 * construction and acting on dialogs and the view model held by the owning fragment.
 */
package app.ui;

import android.view.View;

public final class DialogClickHandler implements View.OnClickListener {
    public final int action;
    public final CourseDetailFragment owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.owner.paymentDialog.dismiss();
                return;
            // Every code except 0, negative ones included, lands here.
            default:
                CourseDetailFragment owner = this.owner;
                owner.bottomSheet.dismiss();
                owner.courseViewModel10.callPaymentApi(owner.thisFragment, owner.selectedCourse, 0, 0, 0);
                return;
        }
    }

    public DialogClickHandler(CourseDetailFragment courseDetailFragment, int i) {
        this.action = i;
        this.owner = courseDetailFragment;
    }
}
