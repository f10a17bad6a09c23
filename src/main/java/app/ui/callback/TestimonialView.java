/*
 * Extends BaseView with a testimonials list callback and a separate empty signal.
 */
package app.ui.callback;

import com.tornevo.core.model.TestimonialsDataModel;

import java.util.List;

public interface TestimonialView extends BaseView {
    void showTestimonials(List<TestimonialsDataModel> testimonials);
    void onTestimonialsEmpty();
}
