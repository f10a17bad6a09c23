/*
 * Extends BaseView with one method that delivers a list of blog models.
 */
package app.ui.callback;

import com.tornevo.core.model.NewBlogsDataModel;

import java.util.List;

public interface BlogView extends BaseView {
    void showBlogs(List<NewBlogsDataModel> blogs);
}
