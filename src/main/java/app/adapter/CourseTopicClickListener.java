/*
 * Opens the recorded-course screen for one topic when its row is tapped. The listener is built
 * with the adapter and that row's model. On click it takes the adapter's context, courseId and
 * subTopicName and the model's topic id, and passes them as extras to FreeCourseRecordActivity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.model.AllTopicYoutubeClassModel;

public final class CourseTopicClickListener implements View.OnClickListener {
    public final AllTopicAdapter holder;
    public final AllTopicYoutubeClassModel model;

    public CourseTopicClickListener(AllTopicAdapter allTopicAdapter, AllTopicYoutubeClassModel allTopicYoutubeClassModel) {
        this.holder = allTopicAdapter;
        this.model = allTopicYoutubeClassModel;
    }

    @Override
    public final void onClick(View view) {
        AllTopicAdapter allTopicAdapter = this.holder;
        AllTopicYoutubeClassModel allTopicYoutubeClassModel = this.model;
        Intent intent = new Intent(allTopicAdapter.context, FreeCourseRecordActivity.class);
        // The three extra keys are the names the started activity has to read them by. The subject
        // extra carries the adapter's subTopicName.
        intent.putExtra("examid", allTopicAdapter.courseId);
        intent.putExtra("subjectid", allTopicAdapter.subTopicName);
        intent.putExtra("topicid", allTopicYoutubeClassModel.getTopicid());
        allTopicAdapter.context.startActivity(intent);
    }
}
