/*
 * An empty BaseView subtype that adds no callbacks.
 */
package app.ui.callback;

public interface WalletView extends BaseView {}
