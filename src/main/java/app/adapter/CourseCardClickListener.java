package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

/**
 * Which constructor is used sets the mode: (model, adapter) gives 0, (adapter, model) gives 1.
 * Both hand the course to the adapter's listener, which tells a paid course from an unpaid one.
 */
public final class CourseCardClickListener implements View.OnClickListener {

    public final int $t;
    public final CourseModel course;
    public final CourseAdapter5 host;

    public CourseCardClickListener(CourseModel courseModel, CourseAdapter5 courseAdapter5) {
        this.$t = 0;
        this.course = courseModel;
        this.host = courseAdapter5;
    }

    public CourseCardClickListener(CourseAdapter5 courseAdapter5, CourseModel courseModel) {
        this.$t = 1;
        this.host = courseAdapter5;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View v) {
        switch (this.$t) {
            case 0:
                CourseModel course2 = this.course;
                CourseAdapter5 adapter = this.host;
                // Only the exact string "1" is treated as paid; anything else, including null,
                // opens the course.
                if ("1".equals(course2.getIsPaid())) {
                    adapter.listener.onCourseSelected(course2);
                    return;
                } else {
                    adapter.listener.onCourseSelected(course2);
                    return;
                }
            default:
                CourseAdapter5 adapter2 = this.host;
                CourseModel course22 = this.course;
                adapter2.listener.onCourseSelected(course22);
                return;
        }
    }
}
