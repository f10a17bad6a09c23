// Stand-in for the OtpTextView library's view, which no registry serves here: collects the digits
// typed into it and reports them.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * An OTP field: one box taking up to length digits (the layout's app:length, 4 if none).
 */
public class OtpTextView extends FrameLayout {
    private final EditText digits;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int length = attrs == null ? 4
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "length", 4);
        // One EditText holds every digit, where the library draws a separate box for each.
        digits = new EditText(context);
        digits.setInputType(InputType.TYPE_CLASS_NUMBER);
        digits.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        digits.setGravity(Gravity.CENTER);
        digits.setLetterSpacing(0.5f);
        addView(digits, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The digits typed so far. */
    public String getOTP() {
        return digits.getText().toString();
    }
}
