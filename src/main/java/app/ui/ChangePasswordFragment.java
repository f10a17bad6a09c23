/*
 * Handles the password change screen. onCreateView finds each required input, label, icon and
 * button and wraps them in a FormViewHolder. onViewCreated records the host activity, calls
 * onRetry, requests the user's details and attaches the change button's click handler.
 * changePassword checks for a network, validates the new password text against the strict or
 * relaxed rule chosen by ViewFinder, and then sends the change request while a progress dialog is
 * shown. On success the SHOW_CHANGE_PASSWORD flag is cleared and the host activity finishes; other
 * outcomes are reported by toast or by the shared helper.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiClient;
import app.ui.binding.FormViewHolder;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import app.util.ViewFinder;

import com.tornevo.core.model.UpdateNameResponse;
import com.google.android.material.textfield.TextInputEditText;
import com.starwebindia.shubhamclassesapp.R;

import java.util.regex.Pattern;

public class ChangePasswordFragment extends BaseCourseFragment {
    /**
     * Set in onViewCreated and used as the context for the dialogs and toasts in changePassword,
     * so changePassword must not run before the view is created.
     */
    public FragmentActivity hostActivity;

    public String confirmPassword;
    public String currentPassword;
    public boolean isLoading;
    public FormViewHolder binding;
    public String newPassword;

    /**
     * Strict rule: at least one uppercase letter, at least one of @#$%^&+!-, and six or more
     * characters in total; for example, Abc@12 matches, while abc@12 fails because it has no
     * uppercase letter.
     */
    public static final Pattern passwordPattern = Pattern.compile("^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$");

    @Override
    public View onCreateView(@NonNull LayoutInflater inputInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        View view = inputInflater.inflate(R.layout.fragment_security, null, false);
        // missingId is set to each id before its lookup, so the exception names the first view the
        // layout lacks, such as security_new_password when only that input is absent.
        int missingId = R.id.current_password_layout;
        RelativeLayout currentPasswordLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.current_password_layout);
        if (currentPasswordLayout != null) {
            missingId = R.id.formPassword;
            TextView formPassword = (TextView) ViewFinder.findChildViewById(view, R.id.formPassword);
            if (formPassword != null) {
                missingId = R.id.formPassword2;
                TextView formPassword2 = (TextView) ViewFinder.findChildViewById(view, R.id.formPassword2);
                if (formPassword2 != null) {
                    missingId = R.id.formPassword3;
                    TextView formPassword3 = (TextView) ViewFinder.findChildViewById(view, R.id.formPassword3);
                    if (formPassword3 != null) {
                        missingId = R.id.passIcon;
                        ImageView passIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.passIcon);
                        if (passIcon != null) {
                            missingId = R.id.passIcon2;
                            ImageView passIcon2 = (ImageView) ViewFinder.findChildViewById(view, R.id.passIcon2);
                            if (passIcon2 != null) {
                                missingId = R.id.passIcon3;
                                ImageView passIcon3 = (ImageView) ViewFinder.findChildViewById(view, R.id.passIcon3);
                                if (passIcon3 != null) {
                                    missingId = R.id.pf;
                                    TextView pfText = (TextView) ViewFinder.findChildViewById(view, R.id.pf);
                                    if (pfText != null) {
                                        missingId = R.id.security_change_btn;
                                        Button changeButton = (Button) ViewFinder.findChildViewById(view, R.id.security_change_btn);
                                        if (changeButton != null) {
                                            missingId = R.id.security_confirm_password;
                                            TextInputEditText confirmPasswordInput = (TextInputEditText) ViewFinder.findChildViewById(view,
                                                    R.id.security_confirm_password);
                                            if (confirmPasswordInput != null) {
                                                missingId = R.id.security_current_password;
                                                TextInputEditText currentPasswordInput = (TextInputEditText) ViewFinder.findChildViewById(view,
                                                        R.id.security_current_password);
                                                if (currentPasswordInput != null) {
                                                    missingId = R.id.security_new_password;
                                                    TextInputEditText newPasswordInput = (TextInputEditText) ViewFinder.findChildViewById(view,
                                                            R.id.security_new_password);
                                                    if (newPasswordInput != null) {
                                                        // The binding is stored in the field before its root
                                                        // is returned, because onViewCreated reads the
                                                        // action button through it and changePassword reads
                                                        // the input field through it.
                                                        return (binding = new FormViewHolder((LinearLayout) view, currentPasswordLayout, formPassword,
                                                                formPassword2, formPassword3, passIcon, passIcon2, passIcon3, pfText, changeButton,
                                                                confirmPasswordInput, currentPasswordInput, newPasswordInput)).getRootLayout();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.hostActivity = getActivity();
        onRetry();
        // Integer.parseInt throws NumberFormatException if the stored user id is not a decimal
        // integer; UserDetailsCallback handles the reply.
        ApiClient.getInstance().getApi().getUserDt(Integer.parseInt(helper.getUserId())).enqueue(new UserDetailsCallback(this));
        ((Button) binding.actionButton).setOnClickListener(new ClickDispatcher(this, 3));
    }

    public void changePassword() {
        // A null active network means there is no connection, so validation is skipped and the
        // no_internet_connection dialog is shown.
        if (Boolean.valueOf(((ConnectivityManager) requireActivity().getSystemService("connectivity")).getActiveNetworkInfo() != null).booleanValue()) {
            String newstr = ((TextInputEditText) binding.submitView).getText().toString().trim();
            // The text is trimmed before the check, so surrounding spaces do not count. In relaxed
            // mode abcdef passes with six characters, but strict mode rejects it under
            // passwordPattern.
            if (ViewFinder.isStrictPasswordPolicy() ? (!AppUtils.isNullOrEmpty(newstr)) && passwordPattern.matcher(newstr).matches() : (!AppUtils.isNullOrEmpty(newstr)) && newstr.length() >= 6) {
                ProgressDialog progressDialog = new ProgressDialog(this.hostActivity);
                progressDialog.setTitle(this.hostActivity.getResources().getString(R.string.updating_password));
                progressDialog.setMessage(this.hostActivity.getResources().getString(R.string.please_wait_));
                progressDialog.show();
                // The request carries the user id from LoginSessionPrefs and the new, current and
                // confirm password fields, in that order.
                ApiClient.getInstance().getApi().changePassword(LoginSessionPrefs.getInstance().getUserId(), this.newPassword, this.currentPassword, this.confirmPassword).enqueue(new retrofit2.Callback<UpdateNameResponse>() {
                    @Override
                    public void onFailure(retrofit2.Call<UpdateNameResponse> apiCall, Throwable th) {
                        // A failed call closes the dialog and shows the throwable's message in a
                        // short toast.
                        progressDialog.dismiss();
                        Toast.makeText(ChangePasswordFragment.this.hostActivity, th.getMessage(), 0).show();
                    }

                    @Override
                    public void onResponse(retrofit2.Call<UpdateNameResponse> apiCall, retrofit2.Response<UpdateNameResponse> apiResponse) {
                        if (apiResponse.isSuccessful()) {
                            // Only a successful reply with non-null data clears the
                            // SHOW_CHANGE_PASSWORD flag, shows the server message in a long toast
                            // and finishes the host activity.
                            if (apiResponse.body().getData() != null) {
                                ChangePasswordFragment.this.prefs.edit().putBoolean("SHOW_CHANGE_PASSWORD", false).apply();
                                progressDialog.dismiss();
                                Toast.makeText(ChangePasswordFragment.this.hostActivity, apiResponse.body().getMessage(), 1).show();
                                ChangePasswordFragment.this.hostActivity.finish();
                            }
                        } else if (401 == apiResponse.code()) {
                            android.support.v4.media.c_2.p(ChangePasswordFragment.this.hostActivity, R.string.session_timeout, ChangePasswordFragment.this.hostActivity, 0);
                            ChangePasswordFragment.this.hideProgress();
                        } else {
                            // Any other error code closes the dialog and shows a toast with the
                            // error string joined to the error body's toString output.
                            progressDialog.dismiss();
                            Toast.makeText(ChangePasswordFragment.this.hostActivity, ChangePasswordFragment.this.hostActivity.getResources().getString(com.amplifyframework.core.R.string.error) + " " + apiResponse.errorBody().toString(), 0).show();
                        }
                    }
                });
            } else if (ViewFinder.isStrictPasswordPolicy()) {
                // A rejected password gets the message for the rule in force:
                // password_validation_extra for the strict pattern and password_validation for the
                // six-character minimum.
                android.support.v4.media.c_2.p(this.hostActivity, R.string.password_validation_extra, this.hostActivity, 1);
            } else {
                android.support.v4.media.c_2.p(this.hostActivity, R.string.password_validation, this.hostActivity, 1);
            }
        } else {
            // The no-network dialog can be cancelled, and its OK button uses the shared
            // DismissClickListener instance.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.hostActivity);
            builder.setMessage(this.hostActivity.getResources().getString(R.string.no_internet_connection));
            builder.setCancelable(true).setPositiveButton(this.hostActivity.getResources().getString(R.string.OK), DismissClickListener.INSTANCE).create().show();
        }
    }
}
