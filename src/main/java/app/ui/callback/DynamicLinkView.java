/*
 * Extends BaseView with a link model display and a separate link-error message.
 */
package app.ui.callback;

import com.tornevo.core.model.DynamicLinkModel;

public interface DynamicLinkView extends BaseView {
    void showDynamicLink(DynamicLinkModel link);
    void showLinkError(String message);
}
