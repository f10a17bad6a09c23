/*
 * Extends BaseView with a custom order display and a signal for when there is no order.
 */
package app.ui.callback;

import com.tornevo.core.model.CustomOrderModel;

public interface CustomOrderView extends BaseView {
    void onCustomOrderEmpty();
    void showCustomOrder(CustomOrderModel order);
}
