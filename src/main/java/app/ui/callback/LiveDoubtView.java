/*
 * Extends BaseView with callbacks that deliver doubt data, a single live doubt model, and subject
 * and topic lists.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseLiveDoubtDataModel;
import com.tornevo.core.model.CourseLiveDoubtSubject;
import com.tornevo.core.model.CourseLiveDoubtTopic;
import com.tornevo.core.model.FirebaseLiveDoubtModel;

import java.util.List;

public interface LiveDoubtView extends BaseView {
    void showLiveDoubtData(CourseLiveDoubtDataModel data);
    /**
     * One method switches loading through its flag instead of using separate show and hide calls.
     */
    void setDoubtLoading(boolean isLoading);
    void showFirebaseDoubt(FirebaseLiveDoubtModel doubt);
    void showDoubtTopics(List<CourseLiveDoubtTopic> topics);
    void showDoubtSubjects(List<CourseLiveDoubtSubject> subjects);
}
