/*
 * Two click actions for the test series screens, with their inputs held in five untyped fields
 * whose meaning depends on the action: 0 switches the section list to section 1 and restyles the
 * two tab labels, and any other value checks the coupon field and requests a test series discount.
 * Each branch casts the fields to the types it expects, so the constructor arguments must follow
 * that action's order or a ClassCastException follows.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

import app.adapter.TestSectionAdapter;
import app.ui.callback.PaymentResultView;
import app.ui.binding.PaymentDialogBinding;

public final class TestSeriesClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // For action 0 the fields are, in order, the switcher, the tab to dim, the tab
                    // to highlight, the section list and the RecyclerView.
                    TestActivity.SectionSwitcher switcher = (TestActivity.SectionSwitcher) this.first;
                    TextView inactiveTab = (TextView) this.second;
                    TextView activeTab = (TextView) this.third;
                    ArrayList sections = (ArrayList) this.fourth;
                    RecyclerView recyclerView = (RecyclerView) this.fifth;
                    // selectedSection is written on the activity before the adapter is built, so
                    // the new adapter receives 1.
                    switcher.testActivity.selectedSection = 1;
                    inactiveTab.setTextSize(14.0F);
                    // The dimmed tab drops to 14 with grey #818080, while the active tab goes to
                    // 16 with black.
                    inactiveTab.setTextColor(Color.parseColor("#818080"));
                    activeTab.setTextSize(16.0F);
                    activeTab.setTextColor(Color.parseColor("#000000"));
                    TestActivity activity = switcher.testActivity;
                    // Each click builds a fresh adapter from the activity's section context and
                    // callback, and it replaces the one already attached.
                    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new TestSectionAdapter(
                            activity.sectionContext, activity.sectionCallback, activity.selectedSection, sections);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    return;
                }
            default:
                {
                    // For other actions the fields are, in order, the payment dialog binding, the
                    // host, the payment view model, the discount result listener and the test
                    // series.
                    PaymentDialogBinding binding = (PaymentDialogBinding) this.first;
                    androidx.fragment.app.d0_2 host = (androidx.fragment.app.d0_2) this.second;
                    PaymentViewModel paymentViewModel = (PaymentViewModel) this.third;
                    PaymentResultView discountListener = (PaymentResultView) this.fourth;
                    TestSeriesModel testSeriesModel = (TestSeriesModel) this.fifth;
                    b4.b_2.i(binding, "$paymentsBinding");
                    b4.b_2.i(host, "this$0");
                    b4.b_2.i(paymentViewModel, "$paymentViewModel");
                    b4.b_2.i(discountListener, "$paymentDiscountListener");
                    b4.b_2.i(testSeriesModel, "$testSeriesModel");
                    // An empty coupon field only shows an alert
                    if (android.support.v4.media.a_2.b(binding.couponText) == 0) {
                        // The toast context is taken from host.b, cast to Context.
                        Context context = (Context) host.b;
                        Toast.makeText(context, context.getResources().getString(R.string.coupon_alert), 0).show();
                    } else {
                        // The request pairs the typed coupon with an empty second field, the
                        // TestSeries purchase key as a string and the series id; the result goes
                        // to discountListener.
                        paymentViewModel.discount(discountListener,
                                new DiscountRequestModel(binding.couponText.getText().toString(), "",
                                String.valueOf(PurchaseType.TestSeries.getKey()), testSeriesModel.getId()));
                    }
                    return;
                }
        }
    }

    public TestSeriesClickListener(Object first, Object second, Object third, Object fourth, Object fifth, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
