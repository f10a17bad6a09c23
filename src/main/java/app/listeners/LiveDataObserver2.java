/*
 * A LiveData observer whose behavior is chosen by kind. With kind 0 the target is a dynamic links
 * activity and the value a String, and the code only checks that the activity is not null. With
 * any other kind, a non-null sub-category response is passed to the course category fragment to
 * show.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.model.CourseSubCategoryResponse;

import java.util.Objects;

import app.ui.CourseCategoryFragment2;

public final class LiveDataObserver2 implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                DynamicLinksActivity dynamicLinksActivity = (DynamicLinksActivity) this.target;
                String str = (String) obj;
                Objects.requireNonNull(dynamicLinksActivity);
                return;
            default:
                CourseCategoryFragment2 courseCategoryFragment2 = (CourseCategoryFragment2) this.target;
                CourseSubCategoryResponse courseSubCategoryResponse = (CourseSubCategoryResponse) obj;
                int i = CourseCategoryFragment2.CONSTANT_UNUSED;
                Objects.requireNonNull(courseCategoryFragment2);
                // Null values are ignored, so the sub-categories already shown stay on screen.
                if (courseSubCategoryResponse != null) {
                    courseCategoryFragment2.showSubCategories(courseSubCategoryResponse);
                }
                return;
        }
    }

    public LiveDataObserver2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
