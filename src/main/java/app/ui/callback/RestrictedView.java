/*
 * An empty BaseView subtype, so implementers supply only the inherited callbacks.
 */
package app.ui.callback;

public interface RestrictedView extends BaseView {}
