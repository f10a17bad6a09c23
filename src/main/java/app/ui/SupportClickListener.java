/*
 * Handles the help screen's clicks, with the branch chosen by an int given at construction. Action
 * 0 checks the support form's four text fields and its spinner, then checks the email and phone
 * formats. If all pass, it shows a non-cancelable progress dialog, sends the issue through the
 * fragment's view model, and finishes the activity when the fragment is in payment-failed mode.
 * Every other action opens the phone dialer with a fixed number and shows a toast if no app can
 * handle it.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

public final class SupportClickListener implements View.OnClickListener {
    /**
     * 0 selects the form submit; any other value selects the dialer.
     */
    public final int action;
    public final HelpFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                HelpFragment helpFragment = this.fragment;
                // Every helper check must be non-zero, and spinner position 0 counts as no choice;
                // if any check fails, only the all-fields-mandatory toast is shown.
                if (android.support.v4.media.a_2.b((EditText) helpFragment.binding.helperView) != 0
                        && android.support.v4.media.a_2.b((EditText) helpFragment.binding.actionText) != 0
                        && android.support.v4.media.a_2.b((EditText) helpFragment.binding.hintView) != 0
                        && android.support.v4.media.a_2.b((EditText) helpFragment.binding.progressBar) != 0
                        && ((Spinner) helpFragment.binding.errorView).getSelectedItemPosition() != 0) {
                    String email = ((EditText) helpFragment.binding.actionText).getText().toString();
                    // Empty text is rejected before the Patterns.EMAIL_ADDRESS match.
                    boolean validEmail = !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
                    if (!validEmail) {
                        Toast.makeText(helpFragment.getActivity(), helpFragment.getActivity().getResources().getString(R.string.invalid_email_address), 0).show();
                    } else {
                        // The phone is read from hintView and must match Patterns.PHONE; invalid
                        // input only shows a toast.
                        String phone = ((EditText) helpFragment.binding.hintView).getText().toString();
                        boolean validPhone = !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
                        if (!validPhone) {
                            Toast.makeText(helpFragment.getActivity(), helpFragment.getActivity().getResources().getString(R.string.invalid_phone_number), 0).show();
                        } else {
                            // The dialog is shown and made non-cancelable before the request is
                            // sent.
                            helpFragment.progressDialog.show();
                            helpFragment.progressDialog.setMessage(helpFragment.getActivity().getResources().getString(R.string.submit_issue));
                            helpFragment.progressDialog.setCancelable(false);
                            // Argument order matters: self, the actionText email, the progressBar
                            // text, the hintView phone, the spinner item, the helperView text,
                            // then the attached image as base64.
                            helpFragment.viewModel.callHelp(helpFragment.self, ((EditText) helpFragment.binding.actionText).getText().toString(), ((EditText) helpFragment.binding.progressBar).getText().toString(), ((EditText) helpFragment.binding.hintView).getText().toString(), ((Spinner) helpFragment.binding.errorView).getSelectedItem().toString(), ((EditText) helpFragment.binding.helperView).getText().toString(), helpFragment.base64Image);
                            // A payment-failed screen closes once its request is sent.
                            if (helpFragment.paymentFailed) {
                                helpFragment.getActivity().finish();
                            }
                        }
                    }
                } else {
                    Toast.makeText(helpFragment.getActivity(), helpFragment.getActivity().getResources().getString(R.string.all_fields_are_mandatory), 0).show();
                }
                return;
            }
            default: {
                Fragment helpFragment = this.fragment;
                // Throws NullPointerException right away if the listener was built without a
                // fragment.
                Objects.requireNonNull(helpFragment);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:5550100100"));
                try {
                    helpFragment.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(helpFragment.getActivity(), "No App Found", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    public SupportClickListener(HelpFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
