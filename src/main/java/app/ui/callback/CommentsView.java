/*
 * Extends BaseView with one callback that takes a list of string-keyed maps of recorded comment
 * models.
 */
package app.ui.callback;

import com.tornevo.core.model.RecordedCommentModel;

import java.util.List;
import java.util.Map;

public interface CommentsView extends BaseView {
    void showRecordedComments(List<? extends Map<String, ? extends RecordedCommentModel>> comments);
}
