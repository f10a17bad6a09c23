/*
 * Extends BaseView with two required purchase signals and two optional ones. onResult and
 * onShowToast default to doing nothing, so a host overrides only what it shows.
 */
package app.ui.callback;

import com.tornevo.core.model.BharatXDataModel;

/**
 * Purchase callbacks of the base activity and the base course fragment: the pay-later (BharatX)
 * web view, a failed payment request, and the result text of a purchase request. The base
 * activity handles a free enrolment under onShowToast, the base fragment under showToast; both
 * lead to the same place.
 */
public interface CourseCallbacks extends BaseView {
    void onSignInError(String message);

    void openBharatXWebView(BharatXDataModel model);

    default void onResult(String result) {
    }

    default void onShowToast(String message) {
    }

    @Override
    default void showToast(String message) {
        // Sends BaseView's toast on to onShowToast.
        onShowToast(message);
    }
}
