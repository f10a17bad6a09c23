/*
 * Routes LiveData updates to one of three screens, chosen by kind: 0 feeds a Long into the admin
 * chat view model, 1 rebuilds a course tab pager from a sub-category response, and any other value
 * treats the update as a Boolean for a quiz fragment. The target and the value are cast per
 * branch, so a wrong pairing throws ClassCastException on the first update.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.CourseSubCategoryResponse;

import java.util.Objects;

import app.adapter.SubCategoryPagerAdapter;
import app.ui.CourseTabsFragment;
import app.ui.QuizQuestionFragment;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target=target;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0:
                final AdminUserChatActivity it2 = (AdminUserChatActivity) this.target;
                final Long connected = (Long) o;
                // initializeUser receives true only when the value is exactly 0; a null value
                // gives false.
                it2.chatViewModel.initializeUser(connected != null && connected == 0L);
                break;
            case 1:
                final CourseTabsFragment container = (CourseTabsFragment) this.target;
                final CourseSubCategoryResponse it = (CourseSubCategoryResponse) o;
                final int defaultPosition2 = CourseTabsFragment.defaultPosition;
                Objects.requireNonNull(container);
                // A null response is ignored and the current pager adapter stays in place.
                if (it != null) {
                    container.viewPager.setAdapter(new SubCategoryPagerAdapter(container.getChildFragmentManager(), it.getTypes(), container.courseId, true));
                    break;
                }
                return;
            default:
                final QuizQuestionFragment container2 = (QuizQuestionFragment) this.target;
                final Boolean newResult = (Boolean) o;
                final int initialIndex = QuizQuestionFragment.INITIAL_INDEX;
                Objects.requireNonNull(container2);
                // Unboxing a null Boolean here throws NullPointerException. On true, the progress
                // bar jumps to the question count and the saved responses are sent with this
                // fragment as the last argument.
                if (newResult != false) {
                    container2.binding.progressBar.setProgress(container2.questions.size());
                    container2.binding.submitButton.setEnabled(true);
                    container2.binding.submitButton.setEnabled(true);
                    container2.mainViewModel.saveResponse(container2.requireContext(), container2.quizId, container2.liveViewModel.getResponseJson(), container2);
                    break;
                }
                break;
        }
    }
}
