/*
 * One plain signal with no default, so every implementer handles the list itself.
 */
package app.ui.callback;

import com.tornevo.core.model.EligibilityListModel;

import java.util.List;

/**
 * Receives the items the eligibility calculator found; an empty list when none or on failure.
 */
public interface EligibilityView {
    void showEligibleItems(List<EligibilityListModel> items);
}
