/*
 * Loads store products through one shared path, loadProducts then load then show, and hands them
 * to a CheckoutCallback. The view's no-item state is set from whether the list is empty. The full
 * product list is stored as JSON in the preferences, so getProducts can paint it before
 * fetchProducts refreshes it; teacher products are held only in memory on this instance. The class
 * also checks pincodes, submits store orders, validates and stores the delivery address under
 * BOOK_USER_KEY, and passes coupon requests on to a PaymentViewModel.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.StoreOrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.api.ApiClient;
import app.ui.callback.CategorizedBookListener;
import app.ui.callback.CheckoutCallback;
import app.ui.callback.PaymentResultView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;

/**
 * The book and product store: the product lists (all, one teacher's, one category's), the book
 * categories, a product by id, the pincode check, the delivery address of an order and the
 * coupon. The full product list is kept in the preferences so that the study
 * material screen knows whether the store has anything before it loads.
 */
public class StoreViewModel extends ApiViewModel {

    /** Preference key of the last full product list. */
    public static final String PRODUCTS_KEY = "STORE_PRODUCT_LIST";
    /** Preference key of the delivery address chosen for the current book order. */
    public static final String BOOK_USER_KEY = "SELECTED_BOOK_USER_MODEL";

    /**
     * Shared preferences that hold the cached product list and the chosen delivery address.
     */
    public final SharedPreferences prefs;
    /**
     * Supplies the user id and e-mail stamped on an order's address.
     */
    public final LoginSessionPrefs loginSession;
    /** The last products of the teacher asked for; null until fetched. */
    public List<ProductDataItem> teacherProducts;
    /** The payment view model a coupon goes through (the host screen's, so its payment sees it). */
    public PaymentViewModel paymentViewModel;

    public StoreViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /**
     * Parsed fresh on every call; null means no list was ever stored, which callers treat
     * differently from a stored empty list.
     */
    private List<ProductDataItem> cachedProducts() {
        String json = prefs.getString(PRODUCTS_KEY, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<ProductDataItem>>() {}.getType());
    }

    /** True when the last product list loaded was empty. */
    public boolean isStoreEmpty() {
        List<ProductDataItem> cached = cachedProducts();
        // A list that was never loaded gives false, so the store counts as empty only after a load
        // actually returned nothing.
        return cached != null && cached.isEmpty();
    }

    /** Shows the products loaded last time, if any, while a fresh list loads. */
    public void getProducts(CheckoutCallback view) {
        List<ProductDataItem> cached = cachedProducts();
        // An empty cached list is not shown here; the empty state waits for fetchProducts.
        if (cached != null && !cached.isEmpty()) {
            show(view, cached);
        }
    }

    /** Loads all products and keeps them. */
    public void fetchProducts(final CheckoutCallback view) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            // Offline, the empty list is shown only when nothing is cached. A list already painted
            // by getProducts stays on screen, and a stored empty list adds nothing new.
            if (cachedProducts() == null) {
                show(view, new ArrayList<>());
            }
            return;
        }
        loadProducts(view, ApiClient.getInstance().getApi().getProducts(), products -> {
            // Refused answers also arrive here, as an empty list, so they overwrite the cache and
            // make isStoreEmpty true; network failures skip this and leave the cache untouched.
            prefs.edit().putString(PRODUCTS_KEY, new Gson().toJson(products)).apply();
            show(view, products);
        });
    }

    /** Shows the teacher's products loaded last time, if any. */
    public void getProductsByTeacherId(CheckoutCallback view) {
        // Only what fetchProductsByTeacherId stored on this same instance; a new view model starts
        // with null and shows nothing.
        if (teacherProducts != null && !teacherProducts.isEmpty()) {
            show(view, teacherProducts);
        }
    }

    /** Loads one teacher's products. */
    public void fetchProductsByTeacherId(final CheckoutCallback view, String teacherId) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            // Unlike fetchProducts, offline always shows the empty state, because nothing is
            // cached per teacher.
            show(view, new ArrayList<>());
            return;
        }
        loadProducts(view, ApiClient.getInstance().getApi().getProductsByTeacher(teacherId), products -> {
            // Replaced even by the empty list a refused answer brings, so getProductsByTeacherId
            // then shows nothing.
            teacherProducts = products;
            show(view, teacherProducts);
        });
    }

    /** Loads the books of a category and subcategory. */
    public void getNewBooks(final CheckoutCallback view, String category, String subCategory) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            show(view, new ArrayList<>());
            return;
        }
        // Books by category are neither cached nor kept in memory.
        loadProducts(view, ApiClient.getInstance().getApi().getBooksByCategory(category, subCategory), products -> show(view, products));
    }

    /**
     * Sends call; its products (an empty list when none) go to onList, and an empty list to the
     * view when the request fails.
     */
    private <T extends ProductResponse> void loadProducts(final CheckoutCallback view, Call<T> call,
                                                          final Consumer<List<ProductDataItem>> onList) {
        // A body with null data goes to the refused branch and is passed on as an empty list, so
        // onList never receives null; the failure branch skips onList and so never touches a
        // cache.
        load(call, null, null, body -> body.getData() != null, body -> onList.accept(body.getData()),
                response -> onList.accept(new ArrayList<ProductDataItem>()), t -> show(view, new ArrayList<ProductDataItem>()));
    }

    /** The no-item state shows for an empty list, then the list itself goes to the view. */
    private static void show(CheckoutCallback view, List<ProductDataItem> products) {
        // setLoading gets true exactly when the list is empty, so the view's no-item state is set
        // before the list itself arrives.
        view.setLoading(products.isEmpty());
        view.showProducts(products);
    }

    /** Loads the book categories; null goes to the view when they could not be loaded. */
    public void getCategorizedBooks(final CategorizedBookListener view) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            view.showCategorizedBooks(null);
            return;
        }
        // Any body is accepted, so null data can reach showCategorizedBooks, the same null value
        // the offline and failure paths send.
        load(ApiClient.getInstance().getApi().getBookCategories(), null, null, body -> true,
                body -> view.showCategorizedBooks(body.getData()), () -> view.showCategorizedBooks(null));
    }

    /** Loads the subcategories of a book category; null goes to the view on failure. */
    public void getSubCategoryBooks(final CategorizedBookListener view, String category) {
        if (!isOnline()) {
            // Offline sends the same pair as the refused and failed paths: a message to the
            // subcategory error slot, then null as the list.
            view.showSubCategoryError(getApplication().getString(R.string.no_internet_connection));
            view.showSubCategories(null);
            return;
        }
        load(ApiClient.getInstance().getApi().getBookSubCategories(category), null, null, body -> true,
                body -> view.showSubCategories(body.getData()), response -> {
                    // Refused answers show the HTTP reason phrase; failures show the throwable's
                    // message.
                    view.showSubCategoryError(response.message());
                    view.showSubCategories(null);
                }, t -> {
                    view.showSubCategoryError(t.getMessage());
                    view.showSubCategories(null);
                });
    }

    /** Loads one product; it goes to the view as a one-item list (empty when not found). */
    public void getProductById(final CheckoutCallback view, String productId) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            show(view, new ArrayList<>());
            return;
        }
        // The endpoint's list is shown as it comes; a product that is not found gives an empty
        // list through loadProducts.
        loadProducts(view, ApiClient.getInstance().getApi().getProductById(productId), products -> show(view, products));
    }

    /**
     * Checks that the store delivers to a pincode: the result (true for status 200) and the
     * server's message go to showPincodeStatus.
     */
    public void verifyPincode(String pincode, final CheckoutCallback view) {
        if (!isOnline()) {
            view.showPincodeStatus(false, getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // Any body is accepted, and delivery is decided by its status: a body with status 404
        // gives showPincodeStatus(false, its message), while a refused HTTP answer uses the reason
        // phrase.
        load(ApiClient.getInstance().getApi().verifyPincode(pincode), null, null, body -> true,
                body -> view.showPincodeStatus(body.getStatus() == 200, body.getMessage()),
                response -> view.showPincodeStatus(false, response.message()), t -> view.showPincodeStatus(false, t.getMessage()));
    }

    /**
     * Sends a paid store order with its delivery address (purchaseId: the purchase type of the
     * order); the server's message is shown.
     */
    public void submitOrder(int purchaseId, StoreOrderModel order) {
        // No connectivity check or progress here. The fields go in the order the API method takes
        // them, and the only feedback is a toast of the server's message, the HTTP reason phrase
        // or the throwable's message.
        load(ApiClient.getInstance().getApi().submitOrder(purchaseId, order.getUserId(), order.getProductId(), order.getEmail(),
                        order.getPhone(), order.getCity(), order.getLandmark(), order.getState(), order.getAddress(), order.getPinCode(),
                        order.getColor(), order.getSize(), order.getQuantity(), order.getPhone2(), order.getCareOf(), order.getPost()),
                null, null, body -> true, body -> toast(body.getMessage()), response -> toast(response.message()), t -> toast(t.getMessage()));
    }

    /** Keeps the delivery address chosen for the current book order. */
    public void setSelectedBookUserModel(StoreOrderModel model) {
        // Stored as JSON so another screen's view model can read the same address back.
        prefs.edit().putString(BOOK_USER_KEY, new Gson().toJson(model)).apply();
    }

    /**
     * Fills the order's delivery address from the form (quantity 1, the signed-in user's id and
     * e-mail) and keeps it as the current book order's address; the book order screen and an
     * offline centre's course with its book then show their payment sheets, any other screen is
     * left for the one that asked for the address. A missing field is named in a toast instead.
     */
    public void saveAddressAndPlaceOrder(String address, String careOf, String city, String landmark, StoreOrderModel orderModel,
                                         Activity activity, String phone, String phone2, String pinCode, String state,
                                         String userName, String postOffice) {
        // Fields are checked in order and only the first problem is toasted; the order model is
        // left unchanged until all checks pass.
        if (AppUtils.isNullOrEmpty(userName)) {
            toast(getApplication().getString(R.string.enter_your_name));
        } else if (AppUtils.isNullOrEmpty(phone) || phone.length() < 10) {
            toast(getApplication().getString(R.string.please_enter_your_phone_number_validation));
        } else if (AppUtils.isNullOrEmpty(address)) {
            toast(getApplication().getString(R.string.please_enter_your_address));
        } else if (AppUtils.isNullOrEmpty(city)) {
            toast(getApplication().getString(R.string.invalid_city));
        } else if (state == null || "State".equals(state)) {
            toast(getApplication().getString(R.string.please_select_state));
        } else {
            // The caller's model is changed in place, so the object the caller holds carries the
            // address afterwards.
            orderModel.setAddress(address);
            orderModel.setCareOf(careOf);
            orderModel.setCity(city);
            orderModel.setLandmark(landmark);
            orderModel.setPhone(phone);
            orderModel.setPhone2(phone2);
            orderModel.setPinCode(pinCode);
            orderModel.setState(state);
            orderModel.setPost(postOffice);
            // Colour and size are cleared and quantity is fixed at one for every order placed
            // through this form.
            orderModel.setColor("");
            orderModel.setSize("");
            orderModel.setQuantity("1");
            orderModel.setUserId(loginSession.getUserId());
            orderModel.setEmail(loginSession.getEmail());
            // Stored before the screen moves on, so the step that follows can read the address
            // back.
            setSelectedBookUserModel(orderModel);
            // The next step depends only on the activity's class; a null activity gets nothing
            // more than the stored address.
            if (activity instanceof BookOrderDetailActivity) {
                ((BookOrderDetailActivity) activity).placeOrder();
            } else if (activity instanceof OfflineCenterCoursesActivity) {
                // Goes back first, then starts the payment with the book on the same activity.
                activity.onBackPressed();
                ((OfflineCenterCoursesActivity) activity).payWithBook();
            } else if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    /** Applies a coupon to a store item; the discount goes to the view (null when not valid). */
    public void discount(PaymentResultView view, DiscountRequestModel request) {
        // When no PaymentViewModel was set, a new one is created, so the coupon still works but
        // goes through an instance the host screen does not share.
        if (paymentViewModel == null) {
            paymentViewModel = new PaymentViewModel(getApplication());
        }
        paymentViewModel.discount(view, request);
    }
}
