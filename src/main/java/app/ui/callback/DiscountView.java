package app.ui.callback;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;

import java.util.List;

/**
 * A home screen's course offers: the coupon's discount (null when not valid), the featured
 * courses and the course list.
 */
public interface DiscountView {
    void onDiscountApplied(DiscountModel discount);
    void showFeaturedCourses(List<? extends CourseModel> courses);
    void showCourses(List<? extends CourseModel> courses);
}
