/*
 * Handles two buttons of a course detail screen, chosen by the type code. Type 0 builds and shows
 * a demo-request dialog and stores the dialog, its number field and its buttons in the owning
 * fragment's fields. It then wires cancel and submit to handlers that receive the fragment. Any
 * other type only makes the coupon input layout visible.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.starwebindia.shubhamclassesapp.R;

public final class DemoRequestClickListener implements View.OnClickListener {

    public final CourseDetailFragment owner;
    public final int type;

    public DemoRequestClickListener(CourseDetailFragment owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type){
            default:
                owner.couponInputLayout.setVisibility(View.VISIBLE);
                break;

            case 0:
                CourseDetailFragment fragment = owner;
                int NO_FLAGS = CourseDetailFragment.NO_FLAGS;
                // A new dialog is made on every tap and replaces the one held in paymentDialog.
                fragment.paymentDialog = new Dialog(fragment.mainActivity);
                // requestWindowFeature must come before setContentView, or Android throws.
                fragment.paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                fragment.paymentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                fragment.paymentDialog.setContentView(R.layout.dialog_request_demo);
                // findViewById on the dialog only finds these views after setContentView; before
                // it they would be null.
                fragment.otpEditText = (EditText) fragment.paymentDialog.findViewById(R.id.number);
                fragment.positiveButton = (Button) fragment.paymentDialog.findViewById(R.id.submit_request);
                fragment.negativeButton = (Button) fragment.paymentDialog.findViewById(R.id.cancel_request);
                fragment.paymentDialog.show();
                fragment.negativeButton.setOnClickListener(new DialogClickHandler(fragment, 0));
                fragment.positiveButton.setOnClickListener(new ClickDispatcher3(fragment, 8));
                break;
        }
    }
}
