/*
 * Holds the two callbacks that folder and course click listeners use. A FolderListener opens or
 * selects folders and courses; a DynamicLinkView shares a course's link. There is no list, view or
 * adapter behaviour here.
 */
package app.adapter;

import app.ui.callback.BaseView;
import app.ui.callback.DynamicLinkView;

import com.tornevo.core.model.CourseModel;

/**
 * The folder-course list that the folder and course click listeners act for. It carries the
 * listener that opens a folder or a course and the target that shares a course's link.
 */
public final class FolderAdapter {

    /**
     * Told which course or folder of the list was tapped.
     */
    public interface FolderListener extends BaseView {
        void onCourseClicked(CourseModel course);

        void onCourseSelected(CourseModel course);

        void onFolderSelected(CourseModel folder);

        void onFolderClicked(CourseModel folder);
    }

    /**
     * Both fields are final and stored as given. A null one only fails when a listener calls
     * through it.
     */
    public final FolderListener listener;
    public final DynamicLinkView dynamicLinkListener;

    public FolderAdapter(FolderListener listener, DynamicLinkView dynamicLinkListener) {
        this.listener = listener;
        this.dynamicLinkListener = dynamicLinkListener;
    }
}
