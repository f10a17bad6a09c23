/*
 * Holds the checkout address form's views. inflate finds them once: it inflates the layout without
 * a parent, looks up thirteen ids together and casts each to its widget type. The constructor
 * stores each view under two or three names, so the same EditText can be read as userName,
 * nameInput or userNameInput. Writing through any name changes the one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

/**
 * The delivery address form of the book checkout: name, two phones, care-of, address, landmark,
 * city, post office, pin code with its check, state, and the checkout button. Each field is also
 * known by its *Input name (nameInput is userName, and so on); root and rootLayout are the form.
 */
public final class CheckoutBinding {
    public final View root;
    public final View rootLayout;
    public final EditText userName;
    public final EditText nameInput;
    public final EditText userNameInput;
    public final EditText userPhone;
    public final EditText phoneInput;
    public final EditText userPhone2;
    public final EditText phone2Input;
    public final EditText userCareOf;
    public final EditText careOfInput;
    public final EditText userAddress;
    public final EditText addressInput;
    public final EditText landMarkEt;
    public final EditText landmarkInput;
    public final EditText userCity;
    public final EditText cityInput;
    public final EditText userPost;
    public final EditText postInput;
    public final EditText postOfficeInput;
    public final EditText userPinCode;
    public final EditText pincodeInput;
    public final EditText pinCodeInput;
    public final Button verifyPincode;
    public final TextView pincodeStatus;
    public final Spinner userState;
    public final Button checkOutBtn;

    /**
     * Does no lookups and only copies references, so a null argument ends up in every alias of
     * that field.
     */
    public CheckoutBinding(View root, EditText userName, EditText userPhone, EditText userPhone2, EditText userCareOf,
                           EditText userAddress, EditText landMarkEt, EditText userCity, EditText userPost,
                           EditText userPinCode, Button verifyPincode, TextView pincodeStatus, Spinner userState,
                           Button checkOutBtn) {
        this.root = root;
        this.rootLayout = root;
        this.userName = userName;
        this.nameInput = userName;
        this.userNameInput = userName;
        this.userPhone = userPhone;
        this.phoneInput = userPhone;
        this.userPhone2 = userPhone2;
        this.phone2Input = userPhone2;
        this.userCareOf = userCareOf;
        this.careOfInput = userCareOf;
        this.userAddress = userAddress;
        this.addressInput = userAddress;
        this.landMarkEt = landMarkEt;
        this.landmarkInput = landMarkEt;
        this.userCity = userCity;
        this.cityInput = userCity;
        this.userPost = userPost;
        this.postInput = userPost;
        this.postOfficeInput = userPost;
        this.userPinCode = userPinCode;
        this.pincodeInput = userPinCode;
        this.pinCodeInput = userPinCode;
        this.verifyPincode = verifyPincode;
        this.pincodeStatus = pincodeStatus;
        this.userState = userState;
        this.checkOutBtn = checkOutBtn;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates the checkout address form; throws naming the first missing id.
     */
    public static CheckoutBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must place root in a
        // dialog or container itself, and layout parameters on the root tag are not applied.
        View view = inflater.inflate(R.layout.fragment_checkout_address, null, false);
        // The order of these ids fixes the index each view gets below: index 0 is the name and 12
        // the checkout button. Adding a field means adding its id and its cast at the same
        // position.
        int[] ids = {R.id.user_name, R.id.user_phone, R.id.user_phone2, R.id.user_care_of, R.id.user_address,
                R.id.land_mark_et, R.id.user_city, R.id.user_post, R.id.user_pin_code, R.id.verify_pincode,
                R.id.pincode_status, R.id.user_state, R.id.check_out_btn};
        View[] views = RequiredViews.findAll(view, ids);
        // Each cast throws ClassCastException if the layout's view under that id has another type,
        // such as a TextView where an EditText is expected.
        return new CheckoutBinding(view, (EditText) views[0], (EditText) views[1], (EditText) views[2],
                (EditText) views[3], (EditText) views[4], (EditText) views[5], (EditText) views[6],
                (EditText) views[7], (EditText) views[8], (Button) views[9], (TextView) views[10],
                (Spinner) views[11], (Button) views[12]);
    }
}
