/*
 * Extends BaseView with concept, topic, course study and record list callbacks plus a loading
 * flag.
 */
package app.ui.callback;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

public interface StudyMaterialView extends BaseView {
    void setMaterialLoading(boolean isLoading);
    void showConcepts(List<AllConceptModel> concepts);
    void showMyCourseStudy(List<MyCourseStudyModel> items);
    void showMaterialRecords(List<AllRecordModel> records);
    /**
     * Takes the same list type as showMaterialRecords, so only the method that is called marks the
     * records as downloaded.
     */
    void showDownloadedRecords(List<AllRecordModel> records);
    void showTopics(List<AllTopicModel> topics);
}
