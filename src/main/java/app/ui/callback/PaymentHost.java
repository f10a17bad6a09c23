package app.ui.callback;

/**
 * An activity that can host a Paytm payment started from one of its course fragments.
 */
public interface PaymentHost {
}
