/*
 * Keeps the order being paid as JSON in the preferences from AppUtils.getPrefs and hands it to its
 * own PaymentViewModel, which creates the server order and opens checkout. initiatePayment stores
 * the order first, so getCurrentOrderModel can read it back while the payment runs.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.tornevo.core.model.CustomOrderModel;

import app.ui.callback.CourseCallbacks;
import app.ui2.AppUtils;

/**
 * Payment of an order the screen has put together (item, price, study material and book choice,
 * up-sells): the order is kept under CURRENT_ORDER_MODEL while it is paid, and paid through the
 * app's checkout like any other item.
 */
public class CustomPaymentViewModel extends AndroidViewModel {

    private static final String KEY_ORDER = "CURRENT_ORDER_MODEL";

    public final SharedPreferences prefs;
    /**
     * Built here with the same application rather than taken from a ViewModelProvider; this class
     * owns it.
     */
    private final PaymentViewModel payment;

    public CustomPaymentViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPrefs(application);
        this.payment = new PaymentViewModel(application);
    }

    /** Keeps the order the user is about to pay. */
    public void setCurrentOrderModel(CustomOrderModel order) {
        prefs.edit().putString(KEY_ORDER, new Gson().toJson(order)).apply();
    }

    /** The order kept by setCurrentOrderModel, null when none is. */
    public CustomOrderModel getCurrentOrderModel() {
        // Gson returns null for the missing key, which gives the null result.
        return new Gson().fromJson(prefs.getString(KEY_ORDER, null), CustomOrderModel.class);
    }

    /** Creates the order on the server and opens the checkout for it on the view's activity. */
    public void initiatePayment(CourseCallbacks view, CustomOrderModel order) {
        setCurrentOrderModel(order);
        // The price goes through getTransactionPrice before the call. The study-material and book
        // choices are sent as 0 or 1 flags.
        payment.callPaymentApi(view, order.getItemId(), order.getItemType(), order.getItemName(), payment.getTransactionPrice(order.getPrice()),
                null, 0, flag(order.isStudyMaterialSelected()), flag(order.isBookSelected()));
    }

    private static int flag(String value) {
        // Only the exact string "1" gives 1. null, "0", "true" or anything else give 0, and
        // calling equals on the literal avoids a null dereference.
        return "1".equals(value) ? 1 : 0;
    }
}
