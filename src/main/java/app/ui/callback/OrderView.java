/*
 * Extends BaseView with one callback that displays an order model.
 */
package app.ui.callback;

import com.tornevo.core.model.OrderModel;

public interface OrderView extends BaseView {
    void showOrder(OrderModel order);
}
