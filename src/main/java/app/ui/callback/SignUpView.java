/*
 * Extends BaseView with a sign-up result model and a sign-up error message.
 */
package app.ui.callback;

import com.tornevo.core.model.SignUpModel;

public interface SignUpView extends BaseView {
    void showSignUpResult(SignUpModel result);
    void showSignUpError(String message);
}
