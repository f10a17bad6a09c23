/*
 * Every signal defaults to doing nothing, so a screen can implement the interface and override
 * only the ones it uses. The wildcard lists take lists of any CourseModel subtype.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * A course screen's offers: the featured courses and the course list (the home screen), and an
 * action on one course (the folder courses screen). Each screen overrides the signals it uses.
 * The coupon's discount reaches these screens through PaymentResultView.
 */
public interface DiscountView {
    default void showFeaturedCourses(List<? extends CourseModel> courses) {
    }

    default void showCourses(List<? extends CourseModel> courses) {
    }

    default void onCourseAction(CourseModel course) {
    }
}
