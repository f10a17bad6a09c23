/*
 * A String spinner adapter for OTP sign-up that treats the first entry as a prompt that cannot be
 * selected: position 0 is disabled and drawn in the hint color, while every other entry is enabled
 * and drawn in dark blue.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tornevo.core.activity.OTPSignUpActivity;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class OtpSignUpSpinnerAdapter extends ArrayAdapter<String> {
    public final OTPSignUpActivity activity;

    public OtpSignUpSpinnerAdapter(OTPSignUpActivity oTPSignUpActivity, Context context, List list) {
        super(context, R.layout.spinner_item, list);
        this.activity = oTPSignUpActivity;
    }

    @Override
    public final boolean isEnabled(int i) {
        return i != 0;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        // The cast assumes the spinner_item layout's root view is a TextView; any other root
        // throws ClassCastException.
        TextView textView = (TextView) dropDownView;
        // The color is set on every call because drop-down views can be reused, and a recycled
        // view must not keep the color of the row it showed before.
        if (i == 0) {
            textView.setTextColor(this.activity.getResources().getColor(R.color.hint_color));
        } else {
            textView.setTextColor(this.activity.getResources().getColor(R.color.dark_blue));
        }
        return dropDownView;
    }
}
