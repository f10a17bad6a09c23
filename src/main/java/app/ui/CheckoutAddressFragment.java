/*
 * Collects a delivery address for a store order and allows checkout only after the pincode is
 * verified. The user picks a state from a spinner, which holds a placeholder followed by a
 * resource array of states. The verify button sends the pincode to the StoreViewModel with this
 * fragment as the callback, so the answer comes back through showSubmitResult and sets isSuccess.
 * The default checkout button reads isSuccess before it collects the form and calls
 * saveAddressAndPlaceOrder. When the arguments carry a "courseModel", a different click listener
 * replaces the default one.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.CheckoutBinding;
import app.ui.callback.CheckoutCallback;
import app.ui2.AppUtils;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckoutAddressFragment extends BaseFragment implements CheckoutCallback {

    /**
     * Created in onCreateView, so onViewCreated and showSubmitResult can only run after the view
     * has been inflated.
     */
    public CheckoutBinding binding;
    public StoreViewModel storeViewModel;
    /**
     * Most of these are read from the form only when checkout is clicked. selectedState comes from
     * the spinner listener and pinCode is captured when the verify button is pressed.
     */
    public String userName, phone, phone2, careOf, address, city, selectedState, pinCode, postOffice, landmark;
    /**
     * A fresh instance is created on every onViewCreated and passed to saveAddressAndPlaceOrder
     * without being filled in here.
     */
    public StoreOrderModel orderModel;
    public Bundle arguments;
    /**
     * This is the adapter's backing list, so it is cleared and refilled in place instead of being
     * replaced.
     */
    public final ArrayList<String> states = new ArrayList<>();
    /**
     * Only showSubmitResult writes this flag, and the default checkout listener reads it.
     */
    public boolean isSuccess = false;


    @Override
    public void onProductsLoaded(List<ProductDataItem> products) {
    }

    @Override
    public void onOrderPlaced(int discount, int payableAmount, String orderId, String orderKey, Activity activity) {
    }

    @Override
    public void showSubmitResult(Boolean success, String message) {
        // A later failed verification sets the flag back to false, which blocks checkout again.
        isSuccess = success;
        if (success) {
            // Locking the field after success keeps pinCode equal to the value that was verified.
            binding.userPinCode.setEnabled(false);
            // This background change is only visual; the click listener still decides by
            // isSuccess.
            binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.secondary_button_background));
            // A null or empty message hides the status line instead of showing a blank one, in
            // both branches.
            if (!AppUtils.isNullOrEmpty(message)) {
                binding.pincodeStatus.setVisibility(View.VISIBLE);
                binding.pincodeStatus.setText(message);
                binding.pincodeStatus.setTextColor(ContextCompat.getColor(context, R.color.green_600));
            } else {
                binding.pincodeStatus.setVisibility(View.GONE);
            }
        } else {
            // The pincode field stays editable on failure, so the user can correct it and verify
            // again.
            binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.disabled_button_background));
            if (!AppUtils.isNullOrEmpty(message)) {
                binding.pincodeStatus.setVisibility(View.VISIBLE);
                binding.pincodeStatus.setText(message);
                binding.pincodeStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                binding.pincodeStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void closeScreen() {
        // This finishes the whole host activity rather than only removing this fragment.
        getActivity().finish();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onErrorResponse(int statusCode, @NonNull String errorMessage, int type) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so that the end of onViewCreated can look for "courseModel".
        arguments = getArguments();
        binding = CheckoutBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ViewModel is scoped to this fragment, and it also receives this fragment as the
        // callback for verification.
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        orderModel = new StoreOrderModel();
        states.clear();
        // The placeholder sits at index 0, where isEnabled blocks it and getDropDownView shows it
        // in the hint colour.
        states.add("State");
        // onViewCreated runs again when the view is recreated, so the list is cleared first and
        // refilled with the placeholder and every state.
        states.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context,
                R.layout.spinner_item, states) {
            @Override
            public boolean isEnabled(int position) {
                // Disable the first item in the Spinner (which is the "State" title)
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The cast needs the root of spinner_item to be a TextView, or a
                // ClassCastException is thrown.
                View view1 = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view1;
                if (position == 0) {
                    tv.setTextColor(context.getResources().getColor(R.color.hint_color));
                } else {
                    tv.setTextColor(context.getResources().getColor(R.color.dark_blue));
                }
                return view1;
            }
        };
        // The dropdown rows use the same layout as the closed spinner, so the cast above also
        // applies to them.
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.userState.setAdapter(arrayAdapter);
        binding.userState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The value is read from the adapter's current selection, so position 0 gives the
                // text "State".
                selectedState = String.valueOf(adapterView.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Checkout starts out looking disabled until a verification succeeds.
        binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.disabled_button_background));
        binding.verifyPincode.setOnClickListener(v -> {
            pinCode = String.valueOf(binding.userPinCode.getText());
            // The result arrives asynchronously in showSubmitResult rather than as a return value.
            storeViewModel.verifyPincode(pinCode, this);
        });
        binding.checkOutBtn.setOnClickListener(v -> {
            // Without a successful verification only a toast is shown and no order request is
            // made.
            if (isSuccess) {
                userName = String.valueOf(binding.userName.getText());
                phone = String.valueOf(binding.userPhone.getText());
                phone2 = String.valueOf(binding.userPhone2.getText());
                careOf = String.valueOf(binding.userCareOf.getText());
                address = String.valueOf(binding.userAddress.getText());
                landmark = String.valueOf(binding.landMarkEt.getText());
                city = String.valueOf(binding.userCity.getText());
                postOffice = String.valueOf(binding.userPost.getText());
                // The text fields are read at click time, so edits made after verification are
                // included; only the pincode is locked.
                storeViewModel.saveAddressAndPlaceOrder(address, careOf, city, landmark, orderModel, activity, phone, phone2, pinCode, selectedState, userName, postOffice);
            } else {
                showToast(Constants.SOMETHING_WENT_WRONG);
            }
        });
        // A view holds a single click listener, so this one replaces the listener above and that
        // listener's isSuccess check no longer runs for course checkouts.
        if (arguments != null && arguments.getSerializable("courseModel") != null) {
            // A course's book: Check Out pays for the course with it on the host that the
            // "activity" argument names.
            binding.checkOutBtn.setOnClickListener(new app.listeners.ActionClickListener3(this, 13));
        }
    }
}
