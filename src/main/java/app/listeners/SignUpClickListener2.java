/*
 * Handles the two buttons of the sign-up screen with extra fields. Action 0 checks the form in a
 * fixed order: terms box, network, password, name, phone, email, then district and state when
 * those fields are enabled. It shows one message for the first failure and stops there. When every
 * check passes it shows progress, disables submit, encodes any chosen photo and calls
 * signUpWithExtraFields2. Any other action opens the photo-source dialog when both camera and
 * storage permissions are held, and otherwise requests the missing permission. Every null check on
 * binding and the other activity fields ends by throwing, so clicks must only arrive after the
 * activity has set them.
 */
package app.listeners;

import android.app.Dialog;
import android.provider.MediaStore;
import android.support.v4.media.c_2;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import app.ui.binding.SelectQualityBinding;
import com.tornevo.core.ui.binding.SignUpExtraFieldsBinding;
import app.ui2.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.starwebindia.shubhamclassesapp.R;

import java.io.IOException;

import app.util.ViewFinder;
import kotlin.text.StringsKt;
import validation.InputValidator;

public final class SignUpClickListener2 implements View.OnClickListener {
    /**
     * 0 means submit; any other value means the photo picker.
     */
    public final int action;
    public final SignUpWithExtraFieldsActivity activity;
    public SignUpClickListener2(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, int action) {
        this.action = action;
        this.activity = signUpWithExtraFieldsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Holds the validation result and gates the submit block at the end of case 0. It stays
        // false when offline or when any check fails, so nothing is submitted in those cases.
        boolean iType = false;
        switch (this.action) {
            case 0:
                SignUpWithExtraFieldsActivity activity = this.activity;
                b4.b_2.i(activity, "this$0");
                // When the terms box is unchecked, none of the checks below run and control falls
                // to the terms snackbar at the end of case 0.
                if (activity.binding.termsCheckbox.isChecked()) {
                    AppUtils.hideKeyboard(activity);
                    // When offline, only the snackbar is shown and iType stays false, so the
                    // submit block is skipped.
                    if (!AppUtils.isNetworkAvailable(activity)) {
                        SignUpExtraFieldsBinding noInternetBinding = activity.binding;
                        if (noInternetBinding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        RelativeLayout relativeLayout = noInternetBinding.root;
                        b4.b_2.h(relativeLayout, "binding.root");
                        // A duration of -1 is Snackbar.LENGTH_SHORT, which every snackbar in this
                        // listener uses.
                        Snackbar.make(relativeLayout, activity.getResources().getString(R.string.no_internet_connection), -1).show();
                    } else {
                        SignUpExtraFieldsBinding passwordBinding = activity.binding;
                        if (passwordBinding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        // The password is trimmed before it is checked, so leading and trailing
                        // spaces do not count toward its length.
                        String password = StringsKt.trim(String.valueOf(passwordBinding.passwordInput.getText())).toString();
                        // In advanced mode the trimmed password must be non-empty and fully match
                        // the activity's passwordPattern. Otherwise it needs at least 6
                        // characters, so "abc12" fails and "abc123" passes.
                        iType = ViewFinder.isAdvancedPasswordValidation() ? !AppUtils.isNullOrEmpty(password) && activity.passwordPattern.matcher(password).matches() : !AppUtils.isNullOrEmpty(password) && password.length() >= 6;
                        if (!iType) {
                            // The toast text follows the same advanced-validation switch, so the
                            // message describes the rule that was just applied.
                            Toast.makeText(activity, ViewFinder.isAdvancedPasswordValidation() ? activity.getResources().getString(R.string.password_validation_extra) : activity.getResources().getString(R.string.password_validation), 0).show();
                        } else {
                            // set again only once every remaining field has passed
                            iType = false;
                            SignUpExtraFieldsBinding nameBinding = activity.binding;
                            if (nameBinding == null) {
                                b4.b_2.o("binding");
                                throw null;
                            }
                            // Name, phone and email are each trimmed and checked in that order.
                            // The first one to fail shows its own snackbar from the matching else
                            // branch further down, and the fields after it are not checked.
                            if (InputValidator.isValidText(StringsKt.trim(nameBinding.nameInput.getText().toString()).toString())) {
                                SignUpExtraFieldsBinding phoneBinding = activity.binding;
                                if (phoneBinding == null) {
                                    b4.b_2.o("binding");
                                    throw null;
                                }
                                if (InputValidator.isValidPhone(StringsKt.trim(phoneBinding.phoneInput.getText().toString()).toString())) {
                                    SignUpExtraFieldsBinding emailBinding = activity.binding;
                                    if (emailBinding == null) {
                                        b4.b_2.o("binding");
                                        throw null;
                                    }
                                    if (InputValidator.isValidEmail(StringsKt.trim(emailBinding.emailInput.getText().toString()).toString())) {
                                        SignUpExtraFieldsBinding optionalNameBinding = activity.binding;
                                        if (optionalNameBinding == null) {
                                            b4.b_2.o("binding");
                                            throw null;
                                        } else {
                                            InputValidator.isValidText(StringsKt.trim(optionalNameBinding.optionalNameInput.getText().toString()).toString());
                                            // The district is checked only when it is enabled. A
                                            // failure shows enter_district and returns at once,
                                            // leaving iType false.
                                            if (ViewFinder.isDistrictEnabled()) {
                                                SignUpExtraFieldsBinding districtBinding = activity.binding;
                                                if (districtBinding == null) {
                                                    b4.b_2.o("binding");
                                                    throw null;
                                                } else if (!InputValidator.isValidText(StringsKt.trim(districtBinding.districtInput.getText().toString()).toString())) {
                                                    SignUpExtraFieldsBinding districtErrorBinding = activity.binding;
                                                    if (districtErrorBinding == null) {
                                                        b4.b_2.o("binding");
                                                        throw null;
                                                    }
                                                    RelativeLayout relativeLayout2 = districtErrorBinding.root;
                                                    b4.b_2.h(relativeLayout2, "binding.root");
                                                    Snackbar.make(relativeLayout2, activity.getResources().getString(R.string.enter_district), -1).show();
                                                    return;
                                                }
                                            }
                                            // The state check runs only when state is enabled. It
                                            // treats spinner position 0 as no choice, so the user
                                            // must select a later entry.
                                            if (ViewFinder.isStateEnabled()) {
                                                SignUpExtraFieldsBinding stateBinding = activity.binding;
                                                if (stateBinding == null) {
                                                    b4.b_2.o("binding");
                                                    throw null;
                                                } else if (stateBinding.stateSpinner.getSelectedItemPosition() == 0) {
                                                    SignUpExtraFieldsBinding stateErrorBinding = activity.binding;
                                                    if (stateErrorBinding == null) {
                                                        b4.b_2.o("binding");
                                                        throw null;
                                                    }
                                                    RelativeLayout relativeLayout3 = stateErrorBinding.root;
                                                    b4.b_2.h(relativeLayout3, "binding.root");
                                                    Snackbar.make(relativeLayout3, activity.getResources().getString(R.string.please_select_state), -1).show();
                                                    return;
                                                }
                                            }
                                            // Reached only when name, phone, email and every
                                            // enabled district and state check have passed.
                                            iType = true;
                                        }
                                    } else {
                                        SignUpExtraFieldsBinding emailErrorBinding = activity.binding;
                                        if (emailErrorBinding == null) {
                                            b4.b_2.o("binding");
                                            throw null;
                                        }
                                        RelativeLayout relativeLayout4 = emailErrorBinding.root;
                                        b4.b_2.h(relativeLayout4, "binding.root");
                                        Snackbar.make(relativeLayout4, activity.getResources().getString(R.string.please_enter_your_email_id), -1).show();
                                    }
                                } else {
                                    SignUpExtraFieldsBinding phoneErrorBinding = activity.binding;
                                    if (phoneErrorBinding == null) {
                                        b4.b_2.o("binding");
                                        throw null;
                                    }
                                    RelativeLayout relativeLayout5 = phoneErrorBinding.root;
                                    b4.b_2.h(relativeLayout5, "binding.root");
                                    Snackbar.make(relativeLayout5, activity.getResources().getString(R.string.please_enter_your_phone_number_validation), -1).show();
                                }
                            } else {
                                SignUpExtraFieldsBinding nameErrorBinding = activity.binding;
                                if (nameErrorBinding == null) {
                                    b4.b_2.o("binding");
                                    throw null;
                                }
                                RelativeLayout relativeLayout6 = nameErrorBinding.root;
                                b4.b_2.h(relativeLayout6, "binding.root");
                                Snackbar.make(relativeLayout6, activity.getResources().getString(R.string.enter_your_name), -1).show();
                            }
                        }
                    }
                    if (iType) {
                        SignUpExtraFieldsBinding progressBinding = activity.binding;
                        if (progressBinding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        // Visibility 0 is View.VISIBLE. The submit button is then disabled and
                        // made unclickable, so further taps do not reach this listener while it
                        // stays that way.
                        progressBinding.progressBar.setVisibility(0);
                        SignUpExtraFieldsBinding buttonBinding = activity.binding;
                        if (buttonBinding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        buttonBinding.submitButton.setEnabled(false);
                        SignUpExtraFieldsBinding clickBinding = activity.binding;
                        if (clickBinding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        clickBinding.submitButton.setClickable(false);
                        String str = null;
                        // The photo is optional. With no imageUri, str stays null and an empty
                        // string is sent in its place.
                        if (activity.imageUri != null) {
                            try {
                                // The bitmap is read through the content resolver and then encoded
                                // with AppUtils.encodeBitmap.
                                str = AppUtils.encodeBitmap(MediaStore.Images.Media.getBitmap(activity.getContentResolver(), activity.imageUri));
                            } catch (IOException e) {
                                // A failure to read the bitmap leaves str null, so the sign-up
                                // goes ahead without a photo.
                                str = null;
                            }
                        }
                        AuthenticationViewModel authenticationViewModel = activity.authenticationViewModel;
                        if (authenticationViewModel == null) {
                            b4.b_2.o("authenticationViewModel");
                            throw null;
                        }
                        SignUpExtraFieldsBinding emailValueBinding = activity.binding;
                        if (emailValueBinding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        String email = c_2.d(emailValueBinding.emailInput);
                        SignUpExtraFieldsBinding passwordValueBinding = activity.binding;
                        if (passwordValueBinding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        // The password is read and trimmed exactly as during validation, so the
                        // value sent is the one that passed the check.
                        String password = StringsKt.trim(String.valueOf(passwordValueBinding.passwordInput.getText())).toString();
                        SignUpExtraFieldsBinding phoneValueBinding = activity.binding;
                        if (phoneValueBinding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        String phone = c_2.d(phoneValueBinding.phoneInput);
                        SignUpExtraFieldsBinding nameValueBinding = activity.binding;
                        if (nameValueBinding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        String name = c_2.d(nameValueBinding.nameInput);
                        SignUpExtraFieldsBinding optionalNameValueBinding = activity.binding;
                        if (optionalNameValueBinding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        String optionalName = c_2.d(optionalNameValueBinding.optionalNameInput);
                        // When state or district is disabled, an empty string is sent instead. The
                        // state value is the selected item's text, and position 0 was already
                        // rejected above.
                        String state = ViewFinder.isStateEnabled() ? activity.binding.stateSpinner.getSelectedItem().toString() : "";
                        String district = ViewFinder.isDistrictEnabled() ? c_2.d(activity.binding.districtInput) : "";
                        SignUpExtraFieldsBinding extraValueBinding = activity.binding;
                        if (extraValueBinding != null) {
                            // Arguments in order: email, password, phone, name, optional name,
                            // state, district, extra info, additional info, the encoded photo or
                            // "", and the activity.
                            authenticationViewModel.signUpWithExtraFields2(email, password, phone, name, optionalName, state, district, c_2.d(extraValueBinding.extraInfoInput), c_2.d(activity.binding.additionalInfoInput), !AppUtils.isNullOrEmpty(str) ? str : "", activity);
                            return;
                        } else {
                            b4.b_2.o("binding");
                            throw null;
                        }
                    }
                    return;
                }
                // Reached only when the terms box is unchecked. Its message is a literal string
                // rather than a string resource.
                SignUpExtraFieldsBinding termsBinding = activity.binding;
                if (termsBinding == null) {
                    b4.b_2.o("binding");
                    throw null;
                }
                RelativeLayout relativeLayout7 = termsBinding.root;
                b4.b_2.h(relativeLayout7, "binding.root");
                Snackbar.make(relativeLayout7, "Agree the Terms and Conditions to proceed.", -1).show();
                return;
            default:
                SignUpWithExtraFieldsActivity activity2 = this.activity;
                b4.b_2.i(activity2, "this$0");
                // The dialog opens only when both permissions are held. Otherwise camera is
                // requested first, so storage is requested only on a later click once camera has
                // been granted.
                if (AppUtils.hasStoragePermission(activity2) && AppUtils.hasCameraPermission(activity2)) {
                    Dialog dialog = activity2.imageDialog;
                    if (dialog == null) {
                        b4.b_2.o("imageDialog");
                        throw null;
                    }
                    Window window = dialog.getWindow();
                    b4.b_2.e(window);
                    // The dialog's window background is set to transparent each time before it is
                    // shown.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    // Both option buttons get new listeners built with action 1 every time this
                    // branch runs. setOnClickListener replaces any listener set earlier.
                    SelectQualityBinding selectQualityBinding = activity2.optionsBinding;
                    if (selectQualityBinding == null) {
                        b4.b_2.o("optionsBinding");
                        throw null;
                    }
                    ((Button) selectQualityBinding.secondaryView).setOnClickListener(new SignUpPhotoClickListener(activity2, 1));
                    SelectQualityBinding selectQualityBinding2 = activity2.optionsBinding;
                    if (selectQualityBinding2 == null) {
                        b4.b_2.o("optionsBinding");
                        throw null;
                    }
                    ((Button) selectQualityBinding2.tertiaryHolder).setOnClickListener(new SignUpDialogClickListener(activity2, 1));
                    Dialog dialog2 = activity2.imageDialog;
                    if (dialog2 != null) {
                        dialog2.show();
                        return;
                    } else {
                        b4.b_2.o("imageDialog");
                        throw null;
                    }
                } else if (!AppUtils.hasCameraPermission(activity2)) {
                    ActivityResultLauncher<String> cameraLauncher = activity2.cameraPermission;
                    if (cameraLauncher != null) {
                        // Requests the camera permission through the activity's launcher; the
                        // result is handled by whatever callback that launcher was registered
                        // with.
                        cameraLauncher.launch("android.permission.CAMERA");
                    } else {
                        b4.b_2.o("cameraPermission");
                        throw null;
                    }
                } else if (!AppUtils.hasStoragePermission(activity2)) {
                    ActivityResultLauncher<String> storageLauncher = activity2.readStoragePermission;
                    if (storageLauncher != null) {
                        // Storage is requested through AppUtils.requestStoragePermission, using
                        // the activity's readStoragePermission launcher.
                        AppUtils.requestStoragePermission(storageLauncher);
                        return;
                    } else {
                        b4.b_2.o("readStoragePermission");
                        throw null;
                    }
                } else {
                    // Reached only if the permission checks return different answers on successive
                    // calls, since holding both permissions takes the first branch.
                    return;
                }
        }
    }
}
