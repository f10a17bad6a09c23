/*
 * Handles taps for a QuizTestTitleFragment, chosen by switchingField. Value 0 shares a text about
 * the fragment's test series. Any other value sends the coupon from the payment binding for a
 * discount.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.ui2.AppUtils;

import com.tornevo.core.model.DiscountRequestModel;
import com.starwebindia.shubhamclassesapp.R;

public final class TestSeriesClickListener2 implements View.OnClickListener {

    public final QuizTestTitleFragment fragment;
    public final int switchingField;

    public TestSeriesClickListener2(QuizTestTitleFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (switchingField) {
            case 0:
                String title = fragment.testSeriesModel.getTitle();
                // The message wraps the quoted title in resource strings, for example:
                // test_series_get, then "Algebra" in quotes, then quiz_from, a line break, and
                // download_the.
                String message = fragment.requireActivity().getResources().getString(R.string.test_series_get) + " \"" + title + "\" " + fragment.requireActivity().getResources().getString(R.string.quiz_from) + "\n"+
                        fragment.requireActivity().getResources().getString(R.string.download_the);
                  AppUtils.shareText(fragment.getActivity(), message);                break;
            default:
                // When a_2.b on the coupon field returns 0, a toast is shown and no request is
                // sent. Otherwise the raw field text, an empty string, "3" and the series id go to
                // paymentViewModel.discount along with the fragment.
                if(android.support.v4.media.a_2.b(fragment.paymentBinding.couponText) == 0){
                    Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                }else{
                    fragment.paymentViewModel.discount(fragment, new DiscountRequestModel(fragment.paymentBinding.couponText.getText().toString(), "", "3", fragment.testSeriesModel.getId()));
                }
                break;
        }
    }
}
