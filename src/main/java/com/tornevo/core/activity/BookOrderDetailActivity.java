/*
 * Collects a delivery address and then charges for a folder course with its books. Without an "id"
 * extra, onCreate puts a centered message in the container and stops. Otherwise it adds
 * CheckoutAddressFragment on first creation. placeOrder builds the order from the extras, stores
 * it in customPaymentViewModel and opens the payment sheet. The three fields are this screen's
 * names for the base class's view models and session.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.ui.CheckoutAddressFragment;
import app.ui2.LoginSessionPrefs;

/**
 * A folder course bought with its books: the delivery address form first, then the payment sheet
 * for the course and books. The course comes as extras (id, itemType, courseName, amount,
 * isBookSelected); without them (opened from the menu) there is no order to show.
 */
public class BookOrderDetailActivity extends BaseCourseActivity {

    public static int initFlag = 0;

    public CustomPaymentViewModel currentOrderViewModel;
    public PaymentViewModel discountViewModel;
    /** The session whose account decides which payment options the sheet offers. */
    public LoginSessionPrefs discountManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentOrderViewModel = customPaymentViewModel;
        discountViewModel = paymentViewModel;
        discountManager = session;
        setTitle(getString(R.string.j30_book_order));
        // Both checks are needed: extras can exist without the id.
        if (getIntent().getExtras() == null || !getIntent().hasExtra("id")) {
            TextView empty = new TextView(this);
            empty.setText(R.string.j30_no_book_orders);
            empty.setGravity(Gravity.CENTER);
            ((FrameLayout) findViewById(R.id.layout)).addView(empty,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return;
        }
        if (savedInstanceState == null) {
            CheckoutAddressFragment fragment = new CheckoutAddressFragment();
            Bundle args = new Bundle();
            // Merged with the intent extras by setContentFragment; this key wins over an intent
            // extra of the same name.
            args.putString("activity", "BookOrderDetailActivity");
            fragment.setArguments(args);
            setContentFragment(fragment, "CheckoutAddressFragment");
        }
    }

    /** With the address saved, shows the payment sheet of the course and its books. */
    public void placeOrder() {
        Bundle extras = getIntent().getExtras();
        // Missing extras take defaults: id 0, item type FolderCourse, books 1; study material is
        // always "0" here.
        int id = extras.getInt("id");
        int type = extras.getInt("itemType", PurchaseType.FolderCourse.getKey());
        String name = extras.getString("courseName");
        String amount = extras.getString("amount");
        int bookSelected = extras.getInt("isBookSelected", 1);
        // The order is stored before the sheet opens, so it is in place even if the amount fails
        // to parse and no sheet appears.
        currentOrderViewModel.setCurrentOrderModel(new CustomOrderModel(id, "0", type, amount, "0", String.valueOf(bookSelected), name));
        openPaymentSheet(id, type, name, amount, this, 0, bookSelected, null);
    }
}
