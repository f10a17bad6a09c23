/*
 * Extends BaseView with an empty signal and a wildcard list of TelegramModel items.
 */
package app.ui.callback;

import com.tornevo.core.model.TelegramModel;

import java.util.List;

public interface TelegramView extends BaseView {
    void onTelegramEmpty();
    void showTelegramList(List<? extends TelegramModel> items);
}
