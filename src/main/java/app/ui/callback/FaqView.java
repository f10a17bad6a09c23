/*
 * Adds to BaseView one plain signal that carries the list to show.
 */
package app.ui.callback;

import com.tornevo.core.model.FAQDataModel;

import java.util.List;

/**
 * Receives the FAQs of a course; an empty list when there are none.
 */
public interface FaqView extends BaseView {
    void showFaqs(List<FAQDataModel> faqs);
}
