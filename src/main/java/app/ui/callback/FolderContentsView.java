/*
 * Adds four plain signals to BaseView with no defaults. The contents list accepts any
 * AllRecordModel subtype and comes with a parent id, while the parent and refreshed lists are
 * FolderCourseContentsModel.
 */
package app.ui.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FolderCourseContentsModel;

import java.util.List;

/**
 * Contents of one folder of a folder course: the items of the folder (videos, PDFs, tests,
 * quizzes, subfolders), the parent folder's contents, and the loading state.
 */
public interface FolderContentsView extends BaseView {
    void showContents(List<? extends AllRecordModel> contents, String parentId);

    void onParentContentsLoaded(List<FolderCourseContentsModel> parentContents);

    void onFolderContentsRefreshed(List<FolderCourseContentsModel> contents, String parentId);

    void onLoadingChanged(boolean loading);
}
