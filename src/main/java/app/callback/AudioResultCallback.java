/*
 * One object serves as both pull-to-refresh listener and activity-result callback for many
 * screens. owner is the screen, and id picks the branch that runs. onRefresh casts owner to the
 * fragment its id names and has that fragment or its view model load again. onActivityResult
 * reports a missing storage grant for AadharActivity and hands the crop results of two doubt
 * screens to their onActivityResult. Ids with no branch do nothing.
 */
package app.callback;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.AadharActivity;

import app.ui.AccountSettingsFragment;
import app.ui.CourseListFragment;
import app.ui.DoubtImageFragment;
import app.ui.FreeCoursesFragment2;
import app.ui.HomeFragment4;
import app.ui.InstantDoubtFragment;
import app.ui.LiveClassListFragment;
import app.ui.LiveCoursesFragment;
import app.ui.QuizSubjectiveTestFragment;
import app.ui.QuizTestPdfFragment;

/**
 * Shared callback of several screens, chosen by id: a pull-to-refresh reloads the owner's list,
 * an activity result is handed to the owner, and for paging (id 14) the adapter reads owner.
 */
public final class AudioResultCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    /** The cropper's request code, which the owners' onActivityResult handles. */
    public static final int CROP_REQUEST_CODE = 203;

    /**
     * Cast according to id without a check, so an owner that does not match its id throws
     * ClassCastException when the callback fires.
     */
    public final Object owner;
    public final int id;

    public AudioResultCallback(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onRefresh() {
        switch (id) {
            case 11: {
                CourseListFragment fragment = (CourseListFragment) owner;
                // Reloads using the fragment's current exam category, and the view model's answer
                // goes straight to showSelectableCourses.
                fragment.showSelectableCourses(fragment.courseViewModel.getCategoryCourses(fragment.examCategory));
                return;
            }
            case 12: {
                FreeCoursesFragment2 fragment = (FreeCoursesFragment2) owner;
                // The fragment's self field is passed, not this callback.
                fragment.courseViewModel.fetchFreeCourseList(fragment.self);
                return;
            }
            case 15: {
                LiveClassListFragment fragment = (LiveClassListFragment) owner;
                // The list is fetched again for the fragment's current className.
                fragment.liveClassViewModel.fetchDanceLiveClasses(fragment, 0, fragment.className);
                return;
            }
            case 19:
                ((AccountSettingsFragment) owner).loadUserDetails();
                return;
            case 21:
                ((HomeFragment4) owner).refresh();
                return;
            case 26: {
                QuizTestPdfFragment fragment = (QuizTestPdfFragment) owner;
                // The fragment itself is passed to the view model's getSelectedQuizTestSeries.
                fragment.getTestSeriesViewModel().getSelectedQuizTestSeries(fragment);
                return;
            }
            case 27: {
                // The series and its view model are private to the fragment, so its view setup,
                // which fetches the series and its tests, runs again.
                QuizSubjectiveTestFragment fragment = (QuizSubjectiveTestFragment) owner;
                // requireView throws IllegalStateException when the fragment has no view, so this
                // works only while the refresh gesture comes from inside that view.
                fragment.onViewCreated(fragment.requireView(), null);
                return;
            }
            case 29:
                ((LiveCoursesFragment) owner).loadLiveCourses();
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (id) {
            case 3: {
                AadharActivity activity = (AadharActivity) owner;
                // The result is a permission grant flag. Anything other than Boolean.TRUE,
                // including null, shows the toast, and a grant does nothing more here.
                if (!Boolean.TRUE.equals(result)) {
                    Toast.makeText(activity, "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 13: {
                ActivityResult activityResult = (ActivityResult) result;
                ((InstantDoubtFragment) owner).onActivityResult(CROP_REQUEST_CODE, activityResult.getResultCode(), activityResult.getData());
                return;
            }
            case 22: {
                ActivityResult activityResult = (ActivityResult) result;
                ((DoubtImageFragment) owner).onActivityResult(CROP_REQUEST_CODE, activityResult.getResultCode(), activityResult.getData());
                return;
            }
            default:
                return;
        }
    }
}
