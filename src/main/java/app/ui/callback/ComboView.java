/*
 * Adds to BaseView one signal that carries the combo list to show.
 */
package app.ui.callback;

import com.tornevo.core.model.ComboModel;

import java.util.List;

/**
 * Combo (bundle) list callback.
 */
public interface ComboView extends BaseView {
    void showCombos(List<ComboModel> combos);
}
