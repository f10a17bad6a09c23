/*
 * Collects a delivery address for one store product, checks its pincode through StoreViewModel,
 * and hands a filled StoreOrderModel to the hosting StoreActivity's payment bottom sheet.
 * onViewCreated reads the product from the "order" argument, builds the state spinner and wires
 * the verify and checkout buttons. verifyPincode reports back through showPincodeStatus, which
 * sets pincodeVerified. validateAndPlaceOrder reloads every form field and calls placeOrder only
 * when all checks pass, so placeOrder relies on those fields being fresh. placeOrder stores the
 * order, purchase type, dialog and coupon views on StoreActivity and passes that activity to the
 * payment and coupon listeners.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ClickHandler;
import app.listeners.CouponDiscountClickListener;
import app.listeners.PaymentClickListener;
import app.ui.binding.CheckoutBinding;
import app.ui.callback.CheckoutCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static app.ui2.AppUtils.isNullOrEmpty;

public class ProductCheckoutFragment extends BaseCourseFragment implements CheckoutCallback {
    /**
     * Held from onAttach until onDetach sets it to null; toasts, spinner colours and button
     * drawables all read it, so any of them running after detach sees null.
     */
    public Context context;
    /**
     * Stays false until showPincodeStatus reports true, and a later failed verification sets it
     * back to false.
     */
    public boolean pincodeVerified = false;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
    public CheckoutBinding binding;

    /**
     * Replaced in onViewCreated by the ProductDataItem passed in the arguments; this default
     * instance is only used before that.
     */
    public ProductDataItem product = new ProductDataItem();
    public StoreViewModel storeViewModel;

    /**
     * These strings are overwritten from the form on each checkout click; state is the exception
     * and is set by the spinner listener instead.
     */
    public String userName;
    public String phone;
    public String phone2;
    public String careOf;
    public String post;
    public String state;
    public String city;
    public String address;
    public String pinCode;
    public String landmark;

    public StoreOrderModel orderModel;

    /**
     * Index 0 holds the "State" placeholder, so spinner position 1 is the first entry of the
     * india_states array.
     */
    public final ArrayList<String> stateNames = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CheckoutBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects arguments carrying a ProductDataItem under "order"; with no arguments
        // getArguments() returns null and this line throws.
        product = (ProductDataItem) getArguments().get("order");
        // Scoped to this fragment, so the view model lives only as long as this fragment does.
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        orderModel = new StoreOrderModel();

        // The list is a final field that outlives the view, so it is cleared first; without this,
        // recreating the view would append the placeholder and all states again.
        stateNames.clear();
        stateNames.add("State");
        stateNames.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));

        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, stateNames) {
            @Override
            public boolean isEnabled(int position) {
                // The placeholder can't be picked from the dropdown, though it is still the
                // starting selection, which is why validation checks the position.
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;

                // Only the placeholder gets the hint colour; every real state is drawn in dark
                // blue.
                if (position == 0) {
                    textView.setTextColor(context.getResources().getColor(R.color.hint_color));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.dark_blue));
                }

                return view;
            }
        };
        stateAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.userState.setAdapter(stateAdapter);
        binding.userState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // state holds the text of whatever item is selected, which may be the placeholder;
                // validation relies on the selected position, not on this string.
                state = String.valueOf(adapterView.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Set checkout button as disabled initially
        binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context,
                R.drawable.disabled_button_background
        ));
        // Add listener for verify pincode button
        binding.verifyPincode.setOnClickListener(v -> {

            // The pincode is read at click time, and the result arrives later through
            // showPincodeStatus because this fragment is passed as the callback.
            pinCode = binding.userPinCode.getText().toString();
            if (pinCode.isEmpty()){
                Toast.makeText(context, "Enter Pincode", Toast.LENGTH_SHORT).show();
            } else {
                storeViewModel.verifyPincode(pinCode, this);
            }
        });

        // The listener is attached before any verification; all gating happens inside
        // validateAndPlaceOrder.
        binding.checkOutBtn.setOnClickListener(v -> validateAndPlaceOrder());
    }

    // Reads the form fields and places the order once all of them are filled and the pincode is verified
    private void validateAndPlaceOrder() {
        // Every field is reread on each click, so edits made after a rejected attempt are picked
        // up.
        userName = binding.userName.getText().toString();
        phone = binding.userPhone.getText().toString();
        phone2 = binding.userPhone2.getText().toString();
        careOf = binding.userCareOf.getText().toString();
        post = binding.userPost.getText().toString();
        city = binding.userCity.getText().toString();
        address = binding.userAddress.getText().toString();
        pinCode = binding.userPinCode.getText().toString();
        landmark = binding.landMarkEt.getText().toString();

        // Checks run in a fixed order and only the first failure is shown, one toast per click;
        // with an empty city and no state chosen, the user sees "Enter City".
        if (isNullOrEmpty(userName)){
            Toast.makeText(context, "Enter User Name", Toast.LENGTH_SHORT).show();
        } else if (isNullOrEmpty(phone)){
            Toast.makeText(context, "Enter Phone Number", Toast.LENGTH_SHORT).show();
        } else if (isNullOrEmpty(phone2)){
            Toast.makeText(context, "Enter Alternate Phone Number", Toast.LENGTH_SHORT).show();
        } else if (isNullOrEmpty(careOf)){
            Toast.makeText(context, "Who Is It Care Of?", Toast.LENGTH_SHORT).show();
        } else if (isNullOrEmpty(post)){
            Toast.makeText(context, "Enter Post", Toast.LENGTH_SHORT).show();
        } else if (isNullOrEmpty(city)){
            Toast.makeText(context, "Enter City", Toast.LENGTH_SHORT).show();
        } else if (binding.userState.getSelectedItemPosition() <= 0){
            Toast.makeText(context, "Select State", Toast.LENGTH_SHORT).show();
        } else if (isNullOrEmpty(address)){
            Toast.makeText(context, "Enter Address", Toast.LENGTH_SHORT).show();
        } else if (isNullOrEmpty(pinCode)){
            Toast.makeText(context, "Enter Pin Code", Toast.LENGTH_SHORT).show();
        } else if (!pincodeVerified){
            Toast.makeText(context, "Verify Pincode", Toast.LENGTH_SHORT).show();
        } else if (isNullOrEmpty(landmark)){
            Toast.makeText(context, "Enter Landmark", Toast.LENGTH_SHORT).show();
        } else {
            placeOrder();
        }
    }

    /**
     * Copies the validated fields into the shared orderModel. Colour and size are left blank,
     * quantity comes from product.getStatus(), and user id and email come from helper.
     */
    public final void placeOrder() {
        orderModel.setAddress(address);
        orderModel.setLandmark(landmark);
        orderModel.setPhone(phone);
        orderModel.setPhone2(phone2);
        orderModel.setCareOf(careOf);
        orderModel.setPost(post);
        orderModel.setCity(city);
        orderModel.setColor("");
        orderModel.setProductId(product.getId());
        orderModel.setQuantity(product.getStatus());
        orderModel.setState(state);
        orderModel.setSize("");
        orderModel.setUserId(helper.getUserId());
        orderModel.setPinCode(pinCode);
        orderModel.setEmail(helper.getEmail());
        orderModel.setPrice(product.getPrice());

        // Assumes the hosting activity is a StoreActivity; any other host makes this cast throw
        // ClassCastException.
        StoreActivity storeActivity = (StoreActivity) getActivity();
        StoreOrderModel orderModel1 = orderModel;
        // The product id was set from product.getId() as a string and must parse as an int, or
        // NumberFormatException is thrown before any dialog is built.
        int itemId = Integer.parseInt(orderModel.getProductId());
        int type = PurchaseType.Store.getKey();
        String validity = "";
        String amount = orderModel.getPrice();

        FragmentActivity fragmentActivity = getActivity();
        // The discount state is reset before the new payment dialog and its coupon views are set
        // up.
        storeActivity.discountManager.resetDiscountModel();

        // Assign the orderModel and initialize the BottomSheetDialog
        storeActivity.storeOrderModel = orderModel1;
        storeActivity.purchaseType = PurchaseType.Store.getKey();
        // A fresh dialog is created on every call and replaces any earlier one stored on the
        // activity.
        storeActivity.paymentsDialog = new BottomSheetDialog(storeActivity);
        storeActivity.paymentsDialog.setContentView(R.layout.dialog_payments);
        storeActivity.paymentsDialog.setCanceledOnTouchOutside(true);

        // Set the razorpay button click listener
        LinearLayout razorpay = storeActivity.paymentsDialog.findViewById(R.id.razorpay_layout);
        // The payment listener receives the item id, the store purchase type, an empty validity
        // and the price string copied from the product.
        razorpay.setOnClickListener(new PaymentClickListener(
                storeActivity,
                itemId,
                type,
                validity,
                amount,
                fragmentActivity,
                0
        ));

        // Coupon code views initialization
        storeActivity.applyCoupon = storeActivity.paymentsDialog.findViewById(R.id.apply_coupon);
        // These lookups must come after setContentView on the dialog, otherwise findViewById would
        // find none of the coupon views.
        storeActivity.couponLayout = storeActivity.paymentsDialog.findViewById(R.id.coupon_layout);
        storeActivity.couponText = storeActivity.paymentsDialog.findViewById(R.id.coupon_text);
        storeActivity.submitCoupon = storeActivity.paymentsDialog.findViewById(R.id.submit_coupon);
        storeActivity.couponMessageLayout = storeActivity.paymentsDialog.findViewById(R.id.coupon_message_layout);
        storeActivity.couponIcon = storeActivity.paymentsDialog.findViewById(R.id.coupon_icon);
        storeActivity.couponMessage = storeActivity.paymentsDialog.findViewById(R.id.coupon_message);

        // If discount is enabled, reset coupon fields
        if (storeActivity.discountManager.isDiscountEnabled()) {
            storeActivity.couponMessage.setText("");
            storeActivity.couponText.setText("");
            storeActivity.couponMessageLayout.setVisibility(View.GONE);
            storeActivity.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            storeActivity.applyCoupon.setVisibility(View.GONE);
        }

        // Set the apply coupon listener
        storeActivity.applyCoupon.setOnClickListener(new ClickHandler(storeActivity, 29));

        // Set the submit coupon click listener
        storeActivity.submitCoupon.setOnClickListener(new CouponDiscountClickListener(storeActivity, type, itemId, 4));

        // Show the BottomSheetDialog
        if (!storeActivity.paymentsDialog.isShowing()) {
            storeActivity.paymentsDialog.show();
        }
    }

    @Override
    public void showProducts(List<ProductDataItem> products) {

    }

    @Override
    public void showPincodeStatus(Boolean pinCode, String message) {
        // The button background and status text follow this flag, and validateAndPlaceOrder
        // checks it. The checkout click listener set in onViewCreated stays attached either way.
        this.pincodeVerified = pinCode;
        // On success the pincode field is locked so the verified code can't be edited; a non-empty
        // message is shown in green on success and red on failure, and an empty message hides the
        // status line.
        if (pincodeVerified){
            // Disable Pincode field
            binding.userPinCode.setEnabled(false);
            // Show checkout button as enabled
            binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.secondary_button_background
            ));
            // Update status message
            if(!isNullOrEmpty(message)){
                binding.pincodeStatus.setVisibility(View.VISIBLE);
                binding.pincodeStatus.setText(message);
                binding.pincodeStatus.setTextColor(ContextCompat.getColor(context, R.color.green_600));
            }else {
                binding.pincodeStatus.setVisibility(View.GONE);
            }
        }else {
            // Show checkout button as disabled
            binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.disabled_button_background
            ));
            // Update status message
            if(!isNullOrEmpty(message)){
                binding.pincodeStatus.setVisibility(View.VISIBLE);
                binding.pincodeStatus.setText(message);
                binding.pincodeStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
            }else {
                binding.pincodeStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Payment results are not handled in this fragment.
     */
    @Override
    public void onPaymentResult(int success, int type, String purchase_id, String txnId, Activity activity) {

    }

    /**
     * Payment errors are not handled in this fragment.
     */
    @Override
    public void onPaymentError(int errorCode, String errorMessage, int type) {

    }

    @Override
    public void closeScreen() {
        // Ends the whole hosting activity; after detach getActivity() returns null and this call
        // would throw.
        getActivity().finish();
    }

    @Override
    public void setLoading(boolean loading) {

    }
}
