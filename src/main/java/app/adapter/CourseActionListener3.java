/*
 * Handles a tap on a course card for CourseAdapter4 and picks one of three behaviours from the
 * action code fixed at construction. Each branch reads the adapter's activity or listeners and the
 * bound CourseModel only when the tap happens, so those adapter fields must be set before any
 * click arrives.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

import java.util.Objects;

public final class CourseActionListener3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 records a purchase notification and asks for a toast, 1
     * shares a link, and any other value opens the demo or the installment screen.
     */
    public final int action;
    public final CourseAdapter4 host;
    public final CourseModel model;

    public CourseActionListener3(CourseAdapter4 host, CourseModel model, int action) {
        this.action = action;
        this.host = host;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CourseAdapter4 adapter = this.host;
                CourseModel model = this.model;
                // The notification is saved with type Course before actionListener.showToast gets
                // the course id.
                AppUtils.savePurchaseNotification(adapter.activity, new PurchaseNotificationModel(model.getCourseName(), model.getId(), model.getCourseThumbnail(), model.getTest_series_id(), PurchaseType.Course));
                adapter.actionListener.showToast(model.getId());
                return;
            }
            case 1: {
                CourseAdapter4 adapter = this.host;
                CourseModel model = this.model;
                Objects.requireNonNull(adapter);
                // With dynamic links on, the model is built with the fixed section string
                // "courses". With them off, planListener only gets the course name for its error.
                if (ViewFinder.isDynamicLinkEnabled()) {
                    adapter.planListener.showDynamicLink(new DynamicLinkModel(model.getId(), model.getCourseName(), "courses", model.getCourseThumbnail()));
                    return;
                } else {
                    adapter.planListener.showLinkError(model.getCourseName());
                    return;
                }
            }
            default: {
                CourseAdapter4 adapter = this.host;
                CourseModel model = this.model;
                Objects.requireNonNull(adapter);
                // When demos are on, the id is parsed as an int for the logged event, so a
                // non-numeric id throws NumberFormatException before the demo opens.
                if (ViewFinder.isViewDemoEnabled()) {
                    adapter.activity.logEvent("View Demo", 1, Integer.parseInt(model.getId()), false);
                    adapter.activity.showDemoCourse(model, model.getId(), model.getTest_series_id(), model.getIsPaid());
                    return;
                }
                // When demos are off, EmiActivity starts with the course id under the "itemId"
                // extra.
                Intent intent = new Intent(adapter.activity, EmiActivity.class);
                intent.putExtra("itemId", model.getId());
                adapter.activity.startActivity(intent);
                return;
            }
        }
    }
}
