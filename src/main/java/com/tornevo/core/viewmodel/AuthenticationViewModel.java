/*
 * Runs the account requests against the server and routes each answer to a view callback or a
 * LiveData. Every public method checks the network first. Offline, it reports the no-internet text
 * through the same error path a refused answer would use. Otherwise it builds a Retrofit call and
 * hands it to send, which enqueues it and splits the outcome into an accepted body or one error
 * string. That string comes from the body's message, the HTTP reason phrase or the exception.
 * Signed-in users are saved inside the accept handler before the view or LiveData hears of them.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.SignInModel;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.UpdateNameResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.BaseView;
import app.ui.callback.LogoutView;
import app.ui.callback.OtpView;
import app.ui.callback.PasswordResetView;
import app.ui.callback.SignUpView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in and sign-up against the server: password sign-in, phone OTP (send, resend, verify),
 * Google sign-in, the sign-up forms and the password reset with an OTP. A signed-in user is
 * saved in LoginSessionPrefs before the caller hears of it.
 */
public class AuthenticationViewModel extends AndroidViewModel {
    /**
     * Source of the push token (getFbToken) sent with most requests and target of saveSignIn;
     * built once from the application context.
     */
    public final LoginSessionPrefs loginSession;

    public AuthenticationViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    private boolean isOnline() {
        return AppUtils.isNetworkAvailable(getApplication());
    }

    private String noInternet() {
        // The text every method reports when isOnline is false.
        return getApplication().getString(R.string.no_internet_connection);
    }

    private static String messageOf(Response<?> response, String bodyMessage) {
        // Prefers the body's message; when that is null, e.g. a 500 with no body, it falls back to
        // the HTTP reason phrase.
        return bodyMessage != null ? bodyMessage : response.message();
    }

    /** As the full send, for a view that hears a failed request's own message. */
    private <T> void send(Call<T> call, Predicate<T> accepted, Function<T, String> message, Consumer<T> onAccepted,
                          Consumer<String> onError) {
        // No onAnswer; a failed request reports the exception's own message, which Throwable
        // allows to be null.
        send(call, null, accepted, message, onAccepted, onError, Throwable::getMessage);
    }

    /**
     * Sends call; onAnswer (may be null) runs first on any outcome. An answer whose body passes
     * accepted goes to onAccepted; any other answer's message (the server's, else the HTTP one)
     * goes to onError, and so does failureMessage of a failed request.
     */
    private <T> void send(Call<T> call, final Runnable onAnswer, final Predicate<T> accepted, final Function<T, String> message,
                          final Consumer<T> onAccepted, final Consumer<String> onError,
                          final Function<Throwable, String> failureMessage) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (onAnswer != null) {
                    onAnswer.run();
                }
                // Read once. Retrofit gives a null body for non-2xx answers, so those always reach
                // onError with the HTTP reason phrase, never a server message.
                T body = response.body();
                // A 2xx answer that fails accepted, e.g. status 401 inside the body, still takes
                // the error path with the body's message.
                if (response.isSuccessful() && body != null && accepted.test(body)) {
                    onAccepted.accept(body);
                } else {
                    // message is applied only to a non-null body; if it returns null the HTTP
                    // reason phrase is used instead.
                    onError.accept(messageOf(response, body != null ? message.apply(body) : null));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (onAnswer != null) {
                    // onAnswer runs on failures too, so UI restored there comes back after network
                    // errors as well.
                    onAnswer.run();
                }
                onError.accept(failureMessage.apply(t));
            }
        });
    }

    /** Password sign-in; the signed-in user goes to result, any failure to view.showError. */
    public void signIn(String email, String password, final BaseView view, final MutableLiveData<SignInModel> result) {
        if (!isOnline()) {
            view.showError(noInternet());
            return;
        }
        // The push token and device id go with the credentials. Acceptance needs status 200 and a
        // user in data, so a 200 without data is reported as an error.
        send(ApiClient.getInstance().getApi()
                        .postLogin(email, password, loginSession.getFbToken(), AppUtils.getDeviceId(getApplication())),
                body -> body.getStatus() == 200 && body.getData() != null, SignInResponse::getMessage, body -> {
                    // Saved before the LiveData is set, so observers of result find the session
                    // already stored. setValue is allowed because Retrofit on Android delivers
                    // callbacks on the main thread.
                    loginSession.saveSignIn(body.getData());
                    result.setValue(body.getData());
                }, message -> view.showError(message));
    }

    /** Sends a sign-in OTP to the phone: view.onOtpSent, or the reason in showOtpMessage. */
    public void getOTP(String phone, final OtpView view) {
        if (!isOnline()) {
            view.showOtpMessage(noInternet());
            return;
        }
        // Only status 200 is required; the body's data is never read.
        send(ApiClient.getInstance().getApi().sendOtp(phone, AppUtils.getDeviceId(getApplication())), body -> body.getStatus() == 200,
                StatusResponseModel::getMessage, body -> view.onOtpSent(), message -> view.showOtpMessage(message));
    }

    /** Sends the OTP again, as a text ("text") or a call ("voice"). */
    public void resendOtp(String phone, String type, final OtpView view) {
        if (!isOnline()) {
            view.showOtpMessage(noInternet());
            return;
        }
        // Unlike getOTP, no device id is sent; type is passed through unchecked.
        send(ApiClient.getInstance().getApi().resendOtpWithCall(phone, type), body -> body.getStatus() == 200,
                StatusResponseModel::getMessage, body -> view.onOtpSent(), message -> view.showOtpMessage(message));
    }

    /**
     * Checks the OTP of the phone. The answer goes to view.showOtpSignIn: with a user when the
     * phone has an account (saved here as signed in), without one for a new phone.
     */
    public void verifyPhoneOtp(String phone, String otp, final OtpView view) {
        if (!isOnline()) {
            view.showOtpMessage(noInternet());
            return;
        }
        // Acceptance needs status 200 only, so the view is told even when data is null; that null
        // is how a new phone shows.
        send(ApiClient.getInstance().getApi()
                        .verifyOtpWithoutUser(phone, otp, AppUtils.getDeviceId(getApplication()), loginSession.getFbToken()),
                body -> body.getStatus() == 200, OTPSignInResponse::getMessage, body -> {
                    // Only an existing account is saved; for a new phone the stored session is
                    // left unchanged.
                    if (body.getData() != null) {
                        loginSession.saveSignIn(body.getData());
                    }
                    view.showOtpSignIn(body);
                }, message -> view.showOtpMessage(message));
    }

    /**
     * Google sign-in: the account is signed in (or signed up) on the server and the user goes to
     * listener. socialSignInView is disabled while the request runs.
     */
    public void socialSignIn(final Activity activity, String deviceId, String deviceModel, String deviceName,
                             String osVersion, final LoginSessionPrefs preferenceHelper, final View socialSignInView,
                             final MutableLiveData<SignInModel> listener, int type, GoogleSignInAccount account,
                             String phone) {
        if (!isOnline()) {
            // This flow has no error view, so offline feedback is a toast on the given activity.
            Toast.makeText(activity, noInternet(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the device's name, model and OS version are logged; deviceId goes to the server
        // instead.
        Logger2.debug("Social sign-in %d on %s (%s, Android %s)", type, deviceName, deviceModel, osVersion);
        // Disabled before the call is enqueued and enabled again by onAnswer on every outcome, so
        // it cannot be tapped while the request runs.
        socialSignInView.setEnabled(false);
        // A null phone is sent as an empty string, and the push token comes from preferenceHelper,
        // not loginSession. A failed request shows social_auth_failed rather than the exception's
        // message.
        send(ApiClient.getInstance().getApi()
                        .postSocialLogin(account.getDisplayName(), account.getId(), deviceId, preferenceHelper.getFbToken(),
                                phone != null ? phone : "", account.getEmail()),
                () -> socialSignInView.setEnabled(true), body -> body.getStatus() == 200 && body.getData() != null,
                SocialSignInResponse::getMessage, body -> {
                    // Saved through the caller's preferenceHelper before listener is set.
                    preferenceHelper.saveSignIn(body.getData());
                    listener.setValue(body.getData());
                }, message -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show(),
                t -> activity.getString(R.string.social_auth_failed));
    }

    /** The sign-up form; progressBar and submitButton are put back when the answer comes. */
    public void makeUserToSignUp(final SignUpView view, String email, String phone, String name, String referralCode,
                                 String state, String password, LoginSessionPrefs loginManager,
                                 final ProgressBar progressBar, final Button submitButton, String district) {
        // Keys are the form field names sent to the server; HashMap keeps null values as given.
        Map<String, String> fields = new HashMap<>();
        fields.put("email", email);
        fields.put("phone", phone);
        fields.put("name", name);
        fields.put("referral_code", referralCode);
        fields.put("state", state);
        fields.put("password", password);
        fields.put("district", district);
        fields.put("devicetoken", loginManager.getFbToken());
        // The restore runnable is also run by signUp when offline, so the progress bar and button
        // are restored on every path.
        signUp(fields, view, () -> {
            progressBar.setVisibility(View.GONE);
            submitButton.setEnabled(true);
            submitButton.setClickable(true);
        });
    }

    /** The sign-up form with the extra fields (the two infos and an optional photo, Base64). */
    public void signUpWithExtraFields2(String email, String password, String phone, String name, String optionalName,
                                       String state, String district, String extraInfo, String additionalInfo,
                                       String image, SignUpView view) {
        // username carries optionalName, info_1 and info_2 the two infos, image the Base64 photo.
        // No onAnswer is passed, so the view resets its own UI.
        Map<String, String> fields = new HashMap<>();
        fields.put("email", email);
        fields.put("password", password);
        fields.put("phone", phone);
        fields.put("name", name);
        fields.put("username", optionalName);
        fields.put("state", state);
        fields.put("district", district);
        fields.put("info_1", extraInfo);
        fields.put("info_2", additionalInfo);
        fields.put("image", image);
        fields.put("devicetoken", loginSession.getFbToken());
        signUp(fields, view, null);
    }

    /**
     * The sign-up form with the profile fields (gender, height, weight, date of birth) that the
     * host screen built; the answer goes to view.
     */
    public void signUpWithExtraFields(Activity activity, SignUpView view, NewSignUpPostModel model) {
        // Each model getter becomes one form field of the same meaning.
        Map<String, String> fields = new HashMap<>();
        fields.put("email", model.getEmail());
        fields.put("password", model.getPassword());
        fields.put("phone", model.getPhone());
        fields.put("name", model.getName());
        fields.put("username", model.getUsername());
        fields.put("state", model.getState());
        fields.put("district", model.getDistrict());
        fields.put("gender", model.getGender());
        fields.put("height", model.getHeight());
        fields.put("weight", model.getWeight());
        fields.put("dob", model.getDob());
        // The push token is read through a new LoginSessionPrefs on activity rather than through
        // loginSession.
        fields.put("devicetoken", new LoginSessionPrefs(activity).getFbToken());
        signUp(fields, view, null);
    }

    /** Sends a sign-up form; onAnswer (may be null) runs first when the request ends. */
    private void signUp(Map<String, String> fields, final SignUpView view, final Runnable onAnswer) {
        // Offline still runs onAnswer before the error, matching the order send uses.
        if (!isOnline()) {
            if (onAnswer != null) {
                onAnswer.run();
            }
            view.showSignUpError(noInternet());
            return;
        }
        // Added for every form and overwrites any mydeviceid a caller set; the caller's map is
        // changed in place.
        fields.put("mydeviceid", AppUtils.getDeviceId(getApplication()));
        // Success needs status 200 and data, which goes to showSignUpResult; failures report the
        // exception's message.
        send(ApiClient.getInstance().getApi().signUpUser(fields), onAnswer, body -> body.getStatus() == 200 && body.getData() != null,
                SignUpResponse::getMessage, body -> view.showSignUpResult(body.getData()), message -> view.showSignUpError(message), Throwable::getMessage);
    }

    /** Sets the new password with the OTP sent to view.getResetAccount(). */
    public void resetPasswordVerifyOTP(String otp, String newPassword, final PasswordResetView view) {
        if (!isOnline()) {
            view.showOtpMessage(noInternet());
            return;
        }
        // The account is read from the view when the request is built. The argument order is
        // account, new password, OTP. On success the server's own message goes to onPasswordReset.
        send(ApiClient.getInstance().getApi().changePasswordWithOtp(view.getResetAccount(), newPassword, otp),
                body -> body.getStatus() == 200, UpdateNameResponse::getMessage, body -> view.onPasswordReset(body.getMessage()),
                message -> view.showOtpMessage(message));
    }

    /**
     * Sets the new password of the account (userId: its e-mail or phone) with the reset code
     * (resetToken); on success the view signs the user in again (onLogout).
     */
    public void changePassword(String userId, String newPassword, String resetToken, final LogoutView view) {
        if (!isOnline()) {
            view.showError(noInternet());
            return;
        }
        // Same endpoint as resetPasswordVerifyOTP, with resetToken in the OTP position. Success
        // only calls onLogout; nothing is saved or cleared here.
        send(ApiClient.getInstance().getApi().changePasswordWithOtp(userId, newPassword, resetToken), body -> body.getStatus() == 200,
                UpdateNameResponse::getMessage, body -> view.onLogout(), message -> view.showError(message));
    }
}
