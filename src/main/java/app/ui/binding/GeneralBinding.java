/*
 * Groups the views of the account settings screen into one object, with one final field per view,
 * filled once by the constructor. Profile values are shown in TextViews, and the password is
 * entered in the one TextInputEditText. The action views (update profile, update password, Aadhaar
 * setup, referrals, developer access, disable profile) are exposed so a caller can attach
 * listeners to them. There is no lookup and no getter here: the caller finds every view and passes
 * it in.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The account settings screen: profile fields, the no-internet block, and the profile, password,
 * Aadhaar, referral, developer and disable-account actions.
 */
public final class GeneralBinding {
    /**
     * Both root and refreshLayout are typed SwipeRefreshLayout. The constructor stores whatever it
     * is given for each and does not check whether they are the same view.
     */
    public final SwipeRefreshLayout root;
    public final LinearLayout aadharLayout;
    public final TextView developerAccess;
    public final TextView disableProfile;
    public final TextView district;
    public final RelativeLayout districtLayout;
    public final RelativeLayout emailLayout;
    public final TextView generalEmailId;
    public final LinearLayout generalLayout;
    public final TextView generalMobileNo;
    public final TextView generalName;
    public final RelativeLayout noInternetLayout;
    /**
     * The only editable field. Every other profile value sits in a plain TextView, so reading user
     * input from this screen means reading this one.
     */
    public final TextInputEditText generalPassword;
    public final SwipeRefreshLayout refreshLayout;
    public final Button generalSave;
    public final TextView generalUserName;
    public final TextView infoOne;
    public final RelativeLayout infoOneLayout;
    public final TextView infoTwo;
    public final RelativeLayout infoTwoLayout;
    public final RelativeLayout passwordLayout;
    public final TextView referrals;
    public final Button setupAadhar;
    public final TextView status;
    public final TextView updatePassword;
    public final TextView updateProfile;
    public final RelativeLayout usernameLayout;

    /**
     * Takes 27 parameters, many of which share a type. Swapping two TextViews or two
     * RelativeLayouts still compiles but binds each field to the wrong view, so the argument order
     * must match the field order exactly.
     */
    public GeneralBinding(SwipeRefreshLayout root, LinearLayout aadharLayout, TextView developerAccess,
            TextView disableProfile, TextView district, RelativeLayout districtLayout,
            RelativeLayout emailLayout, TextView generalEmailId, LinearLayout generalLayout,
            TextView generalMobileNo, TextView generalName, RelativeLayout noInternetLayout,
            TextInputEditText generalPassword, SwipeRefreshLayout refreshLayout, Button generalSave,
            TextView generalUserName, TextView infoOne, RelativeLayout infoOneLayout, TextView infoTwo,
            RelativeLayout infoTwoLayout, RelativeLayout passwordLayout, TextView referrals,
            Button setupAadhar, TextView status, TextView updatePassword, TextView updateProfile,
            RelativeLayout usernameLayout) {
        this.root = root;
        this.aadharLayout = aadharLayout;
        this.developerAccess = developerAccess;
        this.disableProfile = disableProfile;
        this.district = district;
        this.districtLayout = districtLayout;
        this.emailLayout = emailLayout;
        this.generalEmailId = generalEmailId;
        this.generalLayout = generalLayout;
        this.generalMobileNo = generalMobileNo;
        this.generalName = generalName;
        this.noInternetLayout = noInternetLayout;
        this.generalPassword = generalPassword;
        this.refreshLayout = refreshLayout;
        this.generalSave = generalSave;
        this.generalUserName = generalUserName;
        this.infoOne = infoOne;
        this.infoOneLayout = infoOneLayout;
        this.infoTwo = infoTwo;
        this.infoTwoLayout = infoTwoLayout;
        this.passwordLayout = passwordLayout;
        this.referrals = referrals;
        this.setupAadhar = setupAadhar;
        this.status = status;
        this.updatePassword = updatePassword;
        this.updateProfile = updateProfile;
        this.usernameLayout = usernameLayout;
    }
}
