/*
 * A String spinner adapter for sign-up that keeps the first entry as a prompt: position 0 cannot
 * be selected and is drawn in the hint color, and every later entry is enabled and drawn in dark
 * blue.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tornevo.core.activity.SignUpActivity;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class SignUpSpinnerAdapter extends ArrayAdapter<String> {
    public final SignUpActivity activity;

    public SignUpSpinnerAdapter(SignUpActivity signUpActivity, Context context, List list) {
        super(context, R.layout.spinner_item, list);
        this.activity = signUpActivity;
    }

    @Override
    public final boolean isEnabled(int i) {
        return i != 0;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        // The cast assumes the spinner_item root is a TextView; any other root throws
        // ClassCastException.
        TextView textView = (TextView) dropDownView;
        if (i == 0) {
            // Colors come from the activity's context field, not the adapter's own context. They
            // are set on every call because drop-down views can be reused.
            textView.setTextColor(this.activity.context.getResources().getColor(R.color.hint_color));
        } else {
            textView.setTextColor(this.activity.context.getResources().getColor(R.color.dark_blue));
        }
        return dropDownView;
    }
}
