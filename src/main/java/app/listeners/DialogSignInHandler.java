/*
 * Receives the success value of asynchronous tasks and, based on kind, runs one of four flows.
 * These are: showing a developer PIN dialog in settings, finishing Google social sign-in from
 * either SocialLinkListener or SignUpActivity once a Firebase token arrives, or passing an
 * uploaded image Uri to UserProfileViewModel. The receiver and argument captured at construction
 * are cast per kind, and the success value is cast to Boolean, FirebaseTokenResult or Uri to
 * match. A kind whose types disagree fails with ClassCastException only when the task succeeds.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.viewmodel.UserProfileViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.starwebindia.shubhamclassesapp.R;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Objects;
import java.util.regex.Pattern;

import auth.FirebaseTokenResult;
import app.logging.Logger2;
import com.google.android.gms.tasks.OnSuccessListener;
import app.ui.binding.ItemCardBinding;
import app.util.ViewFinder;

public final class DialogSignInHandler implements OnSuccessListener {

    /**
     * 0 is the settings PIN dialog, 1 is SocialLinkListener sign-in, 2 is SignUpActivity sign-in,
     * and any other value is the image upload.
     */
    public final int kind;

    public final Object receiver;

    /**
     * Holds the af.a_2 object for kind 0, the GoogleSignInAccount for kinds 1 and 2, and the
     * ProgressDialog otherwise.
     */
    public final Object argument;

    public DialogSignInHandler(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) this.receiver;
                af.a_2 prefsStore = (af.a_2) this.argument;
                Boolean result = (Boolean) obj;
                int flags = SettingActivity.FLAGS;
                Objects.requireNonNull(settingActivity);
                // Both longs are read from the af.a_2 object before the dialog is built and are
                // later copied into the activity's own preferences.
                long pin = prefsStore.b("screenshot_enable_code");
                long timer = prefsStore.b("timer");
                Dialog dialog = new Dialog(settingActivity);
                View root = settingActivity.getLayoutInflater().inflate(R.layout.developer_mode_layout, null, false);
                // missingId is advanced before each lookup, so if a lookup returns null it names
                // the first view not found. For example, a layout lacking developer_pin produces
                // an exception naming that ID.
                int missingId = R.id.cancel;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(root, R.id.cancel);
                if (imageView != null) {
                    missingId = R.id.developer_pin;
                    OtpTextView otpTextView = (OtpTextView) ViewFinder.findChildViewById(root, R.id.developer_pin);
                    if (otpTextView != null) {
                        missingId = R.id.header;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.header);
                        if (relativeLayout != null) {
                            missingId = R.id.submit;
                            Button button = (Button) ViewFinder.findChildViewById(root, R.id.submit);
                            if (button != null) {
                                // The binding is built only once all four views are found, and the
                                // root is cast to CardView, so the layout's root must be a
                                // CardView.
                                ItemCardBinding itemCardBinding = new ItemCardBinding((CardView) root, imageView, otpTextView, relativeLayout, button, 2);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setContentView(itemCardBinding.getCardView());
                                // Touches outside the dialog cannot close it; the cancel image is
                                // wired to DialogDismissClickListener for that.
                                dialog.setCanceledOnTouchOutside(false);
                                // The submit handler receives the binding, the expected pin and
                                // the dialog, so it can check the entered code against that pin.
                                button.setOnClickListener(new ScreenshotPinClickListener(settingActivity, itemCardBinding, pin, dialog));
                                imageView.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                                dialog.show();
                                SharedPreferences sharedPreferences = settingActivity.sharedPreferences;
                                // A stored timer of 0 is saved as 60, while any other value, e.g.
                                // 120, is saved unchanged.
                                if (timer == 0) {
                                    timer = 60;
                                }
                                // These writes happen after the dialog is shown and use apply, so
                                // they are committed asynchronously.
                                sharedPreferences.edit().putLong("SS_ACTIVATION_TIME", timer).apply();
                                settingActivity.sharedPreferences.edit().putLong("SS_PIN", pin).apply();
                                return;
                            }
                        }
                    }
                }
                // Reached whenever any of the four lookups returns null.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            case 1:
                SocialLinkListener socialLinkListener = (SocialLinkListener) this.receiver;
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) this.argument;
                FirebaseTokenResult firebaseTokenResult = (FirebaseTokenResult) obj;
                Objects.requireNonNull(socialLinkListener);
                String token = firebaseTokenResult.token;
                // The token is saved before any check, so a null token is stored as well.
                socialLinkListener.activity.preferenceHelper.saveFbToken(token);
                StringBuilder tokenMessage = new StringBuilder();
                tokenMessage.append("FireBaseToken: ");
                // The token value itself never reaches the log; only the placeholder or null is
                // written.
                tokenMessage.append(token != null ? "<redacted>" : null);
                Logger2.debug(tokenMessage.toString());
                // Social sign-in proceeds whether or not the token is null; the null check below
                // only chooses the log message.
                socialLinkListener.activity.authenticationViewModel.socialSignIn(socialLinkListener.activity, socialLinkListener.activity.deviceHelper.getDeviceId(), socialLinkListener.activity.deviceHelper.getDeviceModel(), socialLinkListener.activity.deviceHelper.getDeviceName(), socialLinkListener.activity.deviceHelper.getOsVersion(), socialLinkListener.activity.preferenceHelper, socialLinkListener.activity.socialSignInView, socialLinkListener.activity.socialSignInListener, 0, googleSignInAccount, null);
                if (token != null) {
                    Logger2.debug("Token Generated Successfully");
                    return;
                }
                Logger2.debug("User Token Null");
                return;
            case 2:
                SignUpActivity signUpActivity = (SignUpActivity) this.receiver;
                GoogleSignInAccount signUpAccount = (GoogleSignInAccount) this.argument;
                FirebaseTokenResult signUpTokenResult = (FirebaseTokenResult) obj;
                Pattern pattern = SignUpActivity.PATTERN;
                Objects.requireNonNull(signUpActivity);
                String signUpToken = signUpTokenResult.token;
                // Same sequence as kind 1, except the sign-in view comes from the activity's
                // binding.
                signUpActivity.preferenceHelper.saveFbToken(signUpToken);
                Logger2.debug("FireBaseToken: %s", signUpToken != null ? "<redacted>" : null);
                signUpActivity.authenticationViewModel.socialSignIn(signUpActivity, signUpActivity.deviceHelper.getDeviceId(), signUpActivity.deviceHelper.getDeviceModel(), signUpActivity.deviceHelper.getDeviceName(), signUpActivity.deviceHelper.getOsVersion(), signUpActivity.preferenceHelper, signUpActivity.binding.socialSignInView, signUpActivity.socialSignInListener, 0, signUpAccount, null);
                if (signUpToken != null) {
                    Logger2.debug("Token Generated Successfully");
                    return;
                } else {
                    Logger2.debug("User Token Null");
                    return;
                }
            default:
                // Hands the view model, the progress dialog and the uploaded image Uri to the
                // static onImageUploaded handler.
                UserProfileViewModel.onImageUploaded((UserProfileViewModel) this.receiver, (ProgressDialog) this.argument, (Uri) obj);
                return;
        }
    }
}
