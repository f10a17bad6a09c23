/*
 * Handles taps on an offline-centre course row. Mode 0 opens EmiActivity for the course. Any other
 * mode shares the course through a dynamic link when ViewFinder reports one is available, and
 * otherwise reports a link error using the course name.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.OfflineCenterCourseModel;

import java.util.Objects;

import app.util.ViewFinder;

public final class OfflineCourseClickListener implements View.OnClickListener {
    public final OfflineCenterCourseModel course;
    public final OfflineCourseAdapter owner;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                OfflineCourseAdapter offlineCourseAdapter = this.owner;
                OfflineCenterCourseModel item = this.course;
                Objects.requireNonNull(offlineCourseAdapter);
                Intent intent = new Intent(offlineCourseAdapter.activity, EmiActivity.class);
                // EmiActivity receives only the course id, under the "itemId" key.
                intent.putExtra("itemId", item.getId());
                offlineCourseAdapter.activity.startActivity(intent);
                break;
            default:
                OfflineCourseAdapter offlineCourseAdapter2 = this.owner;
                OfflineCenterCourseModel item2 = this.course;
                Objects.requireNonNull(offlineCourseAdapter2);
                
                // The link model carries the id, the name, a fixed "courses" type and the
                // thumbnail. The adapter's emiListener must be set, or either branch throws
                // NullPointerException.
                if (ViewFinder.isDynamicLinkAvailable()) {
                    offlineCourseAdapter2.emiListener.showDynamicLink(new DynamicLinkModel(item2.getId(), item2.getCourseName(), "courses", item2.getCourseThumbnail()));
                } else {
                    offlineCourseAdapter2.emiListener.showLinkError(item2.getCourseName());
                }
                
                break;
        }
    }

    public OfflineCourseClickListener(OfflineCourseAdapter offlineCourseAdapter, OfflineCenterCourseModel offlineCenterCourseModel, int mode) {
        this.mode = mode;
        this.owner = offlineCourseAdapter;
        this.course = offlineCenterCourseModel;
    }
}
