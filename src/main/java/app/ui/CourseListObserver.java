/*
 * Sends LiveData updates to one of two fragments, chosen by the kind given at construction. Kind 0
 * treats the target as a CourseCategoryFragment2 and passes non-null sub-category responses to it.
 * Any other kind treats the target as a CourseTabsFragment and only stops its refresh spinner. The
 * target and value casts must match the kind, or onChanged throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.GoogleDriveCourseListResponse;

import java.util.Objects;

public final class CourseListObserver implements Observer {
    public final BaseFragment target;
    public final int kind;

    public CourseListObserver(BaseFragment baseCourseFragment, int kind) {
        this.kind = kind;
        this.target = baseCourseFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CourseCategoryFragment2 courseCategoryFragment = (CourseCategoryFragment2) this.target;
                CourseSubCategoryResponse courseSubCategoryResponse = (CourseSubCategoryResponse) obj;
                int unusedConstant = CourseCategoryFragment2.CONSTANT_UNUSED;
                Objects.requireNonNull(courseCategoryFragment);
                // A null value is ignored, so the fragment keeps whatever it showed before.
                if (courseSubCategoryResponse != null) {
                    courseCategoryFragment.showSubCategories(courseSubCategoryResponse);
                    return;
                }
                return;
            default:
                CourseTabsFragment courseTabsFragment = (CourseTabsFragment) this.target;
                GoogleDriveCourseListResponse googleDriveCourseListResponse = (GoogleDriveCourseListResponse) obj;
                // Any value, even null, just ends the refreshing indicator here.
                courseTabsFragment.swipeLayout.setRefreshing(false);
                return;
        }
    }
}
