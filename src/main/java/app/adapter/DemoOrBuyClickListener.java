/*
 * Handles taps on a course row of CategorizedCourseAdapter, choosing a behaviour from the mode
 * given at construction. Mode 0 always opens the course through the adapter's activity. Any other
 * mode opens paid courses directly and otherwise passes the course to the adapter's selection
 * listener first.
 */
package app.adapter;

import android.view.View;

import app.logging.Logger2;
import com.tornevo.core.model.CourseModel;

import java.util.Objects;

public final class DemoOrBuyClickListener implements View.OnClickListener {
    /**
     * 0 selects the show-course branch; every other value selects the paid-or-select branch.
     */
    public final int mode;
    public final CategorizedCourseAdapter host;
    public final CourseModel model;

    public DemoOrBuyClickListener(CategorizedCourseAdapter host, CourseModel model, int mode) {
        this.mode = mode;
        this.host = host;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CategorizedCourseAdapter adapter = this.host;
                CourseModel model = this.model;
                Objects.requireNonNull(adapter);
                // Only an unpaid course ("0") logs the View Demo event. getIsPaid() must be
                // non-null here, and the id must parse as an int.
                if (model.getIsPaid().equals("0")) {
                    adapter.activity.logEvent("View Demo", 1, Integer.parseInt(model.getId()), false);
                }
                adapter.activity.showCourse(model, model.getId(), model.getTest_series_id(), model.getIsPaid());
                return;
            }
            default: {
                CategorizedCourseAdapter adapter = this.host;
                CourseModel course = this.model;
                Objects.requireNonNull(adapter);
                // A course marked "1" opens directly. Anything else is logged, handed to the
                // listener, and then the activity is asked to open the selection.
                if ("1".equals(course.getIsPaid())) {
                    adapter.activity.showCourse(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                    return;
                }
                Logger2.debug(course.toString());
                adapter.listener.showSelectedCourse(course);
                adapter.activity.openSelectedCourse();
                return;
            }
        }
    }
}
