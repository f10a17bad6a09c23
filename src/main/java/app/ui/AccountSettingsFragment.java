/*
 * Shows the signed-in user's account settings screen. The code inflates a layout, gathers its
 * child views into a GeneralBinding, fetches the user's record from the API, fills the form with
 * it, and wires click handlers for profile, password, Aadhaar, referral and account actions.
 * onCreateView must run before onViewCreated, because every later step reads views through the
 * binding field that onCreateView assigns. onViewCreated reads the host container id, starts
 * loadUserDetails, and may at once swap in the password screen. ProfileNameCallback handles the
 * reply to a name update: it saves the edited name and dismisses the progress dialog it was given.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClient;
import app.callback.AudioResultCallback;
import app.listeners.ClickDispatcher3;
import app.ui.binding.GeneralBinding;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.UpdateNameResponse;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that owns the account settings form. Several of its fields are public, so they can be
 * reached from the listener objects it creates with "this" and from ProfileNameCallback. The
 * inherited helper, prefs, context and hideProgress members are used here but are not declared in
 * this class.
 */
public class AccountSettingsFragment extends BaseCourseFragment {
    
    /**
     * Server-side id of the loaded user, copied from the first record in a successful response. It
     * stays null until such a response has arrived.
     */
    public String     userId;
    /**
     * Host activity, captured in onViewCreated. It is null before then, and the 401 toasts in both
     * callbacks pass it as their Context.
     */
    public FragmentActivity activity;
    /**
     * Holds every view the screen touches. It is assigned only in onCreateView, and only after all
     * required ids have been found, so any method that reads it must run after view creation.
     */
    public GeneralBinding  binding;
    
    /**
     * Id of the view that showSecurityFragment replaces its content into. It holds -1 until
     * onViewCreated overwrites it with the "container" argument.
     */
    public int        containerId       = -1;
    public static final int DEFAULT_CONTAINER = -1;
    
    /**
     * Reports whether ConnectivityManager currently has an active NetworkInfo. Only the presence
     * of that object is tested; its connection state is not examined. requireActivity throws
     * IllegalStateException if the fragment is not attached, so this may only be called while
     * attached.
     */
    public final Boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null;
    }
    
    /**
     * Refreshes the form from the server. If no network is active, it shows the offline panel
     * without making any request. Otherwise it enqueues an asynchronous getUserDt call, and the
     * callback fills the fields, caches the record and sets panel visibility. Every path that ends
     * normally stops the pull-to-refresh spinner.
     */
    public final void loadUserDetails() {
        if(isNetworkAvailable()) {
            // Integer.parseInt throws NumberFormatException if the stored user id is not a plain
            // decimal integer, so that id must be numeric. enqueue returns at once, and Retrofit
            // on Android delivers the callbacks later on the main thread.
            ApiClient.getInstance().getApi().getUserDt(Integer.parseInt(helper.getUserId())).enqueue(new Callback<GeneralResponse>() {
                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            // Transport-level failure, such as no route to the server or a body
                            // that cannot be parsed. The screen switches to the offline panel and
                            // hides the save button, so the user cannot submit a form that was
                            // never filled.
                            binding.refreshLayout.setRefreshing(false);
                            binding.generalLayout.setVisibility(View.GONE);
                            binding.noInternetLayout.setVisibility(View.VISIBLE);
                            binding.generalSave.setVisibility(View.GONE);
                        }
                        
                        @Override
                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                            // isSuccessful covers HTTP 2xx codes only. A 2xx response whose data
                            // list is null or empty leaves every field as it was, but still stops
                            // the spinner below.
                            if(response.isSuccessful()) {
                                if(response.body().getData() != null && !response.body().getData().isEmpty()) {
                                    List<GeneralModel> dataList = response.body().getData();
                                    // Only the first record in the list is used anywhere in this
                                    // callback. It is cached as JSON under USER_DETAILS before any
                                    // view is touched, so the cache is updated even if a later
                                    // step throws.
                                    prefs.edit().putString("USER_DETAILS", dataList.get(0).toStoredJson()).apply();
                                    binding.generalName.setText(dataList.get(0).getName());
                                    binding.generalMobileNo.setText(dataList.get(0).getPhone());
                                    binding.generalEmailId.setText(dataList.get(0).getEmail());
                                    binding.generalUserName.setText(dataList.get(0).getUsername());
                                    binding.generalPassword.setText(dataList.get(0).getPassword());
                                    // District, info_1 and info_2 are written only when the server
                                    // sends a non-empty value. With an empty value, the view keeps
                                    // its previous text and the preference keeps its previous
                                    // entry.
                                    if(!AppUtils.isNullOrEmpty(dataList.get(0).getDistrict())) {
                                        binding.district.setText(dataList.get(0).getDistrict());
                                    }
                                    if(!AppUtils.isNullOrEmpty(dataList.get(0).getInfoOne())) {
                                        String infoOne = dataList.get(0).getInfoOne();
                                        PreferenceManager.getDefaultSharedPreferences(helper.context).edit().putString("info_1", infoOne).apply();
                                        binding.infoOne.setText(dataList.get(0).getInfoOne());
                                    }
                                    if(!AppUtils.isNullOrEmpty(dataList.get(0).getInfoTwo())) {
                                        String infoTwo = dataList.get(0).getInfoTwo();
                                        PreferenceManager.getDefaultSharedPreferences(helper.context).edit().putString("info_2", infoTwo).apply();
                                        binding.infoTwo.setText(dataList.get(0).getInfoTwo());
                                    }
                                    // When the stored password is the empty string, the Update
                                    // Password link is hidden; any other value shows it.
                                    // getPassword must not return null here, because isEmpty is
                                    // called on it directly.
                                    if(dataList.get(0).getPassword().isEmpty()) {
                                        binding.updatePassword.setVisibility(View.GONE);
                                    }
                                    else {
                                        binding.updatePassword.setVisibility(View.VISIBLE);
                                    }
                                    // Only a successful, non-empty response sets userId. Failure
                                    // and error paths leave the previous value in place.
                                    userId = dataList.get(0).getId();
                                    binding.generalLayout.setVisibility(View.VISIBLE);
                                    binding.noInternetLayout.setVisibility(View.GONE);
                                    // The Aadhaar panel is shown only when the feature flag is on
                                    // and both the image and status fields are non-null; a null in
                                    // either hides the whole panel. Cases: empty image and status
                                    // 0 shows the setup button; image "x" and status 0 shows "in
                                    // progress" in yellow; image "x" and status 1 shows "Approved"
                                    // in green. An empty image with status 1 shows the status view
                                    // with whatever text it already held.
                                    if(ViewFinder.isAadhaarEnabled() && dataList.get(0).getAadharImage() != null && dataList.get(0).getAadharStatus() != null) {
                                        binding.aadharLayout.setVisibility(View.VISIBLE);
                                        // getAadharStatus is compared with null above, so each ==
                                        // 0 or == 1 here unboxes a value that has already been
                                        // checked as non-null.
                                        if(AppUtils.isNullOrEmpty(dataList.get(0).getAadharImage()) && dataList.get(0).getAadharStatus() == 0) {
                                            binding.setupAadhar.setVisibility(View.VISIBLE);
                                            binding.status.setVisibility(View.GONE);
                                        }
                                        else {
                                            binding.setupAadhar.setVisibility(View.GONE);
                                            binding.status.setVisibility(View.VISIBLE);
                                            // This branch runs when the image is non-empty or the
                                            // status is not 0. The two inner tests then pick the
                                            // message, and a status other than 0 or 1 leaves the
                                            // text unchanged.
                                            if(!AppUtils.isNullOrEmpty(dataList.get(0).getAadharImage()) && dataList.get(0).getAadharStatus() == 0) {
                                                binding.status.setText("Aadhaar Verification is in Progress");
                                                binding.status.setTextColor(ContextCompat.getColor(context, R.color.yellow_800));
                                            }
                                            if(!AppUtils.isNullOrEmpty(dataList.get(0).getAadharImage()) && dataList.get(0).getAadharStatus() == 1) {
                                                binding.status.setText("Aadhaar Approved");
                                                binding.status.setTextColor(ContextCompat.getColor(context, R.color.green_800));
                                            }
                                        }
                                    }
                                    else {
                                        binding.aadharLayout.setVisibility(View.GONE);
                                    }
                                    // refresh the greeting shown on the home screen, if it is open
                                    OuterHolder homeHolder = HomeFragment2.outerHolder;
                                    // HomeFragment2.outerHolder is a static reference, so this
                                    // screen can change the home greeting directly. It reads the
                                    // name from the home fragment's own helper, not from the
                                    // record just received.
                                    if(homeHolder != null) {
                                        if(!AppUtils.isNullOrEmpty(homeHolder.outer.helper.getName())) {
                                            // The greeting is formatted as "%s %s!": the hello_
                                            // string, a space, the name after
                                            // AppUtils.capitalizeWords, then "!". With an empty or
                                            // null name, hello_blank is used instead.
                                            homeHolder.outer.binding.countText.setText(String.format("%s %s!", AppUtils.getString(R.string.hello_), AppUtils.capitalizeWords(homeHolder.outer.helper.getName())));
                                        }
                                        else {
                                            homeHolder.outer.binding.countText.setText(AppUtils.getString(R.string.hello_blank));
                                        }
                                    }
                                }
                            }
                            else if(401 == response.code()) {
                                // On HTTP 401 the user sees a session-timeout toast and
                                // hideProgress is called. The form and offline panels keep their
                                // current visibility, and the spinner is stopped below like in
                                // every other branch.
                                Toast.makeText(activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                                hideProgress();
                            }
                            else {
                                // Any non-2xx code other than 401 shows the same offline panel
                                // that network failures use. The save button's visibility is left
                                // unchanged in this branch.
                                binding.generalLayout.setVisibility(View.GONE);
                                binding.noInternetLayout.setVisibility(View.VISIBLE);
                            }
                            // Runs after all three response branches, so the spinner never stays
                            // on once a response has been delivered.
                            binding.refreshLayout.setRefreshing(false);
                        }
                    });
        }
        else {
            // Offline path taken before any request is made. It sets the same four views as
            // onFailure, so the screen looks the same whether the network was missing up front or
            // the call failed.
            binding.refreshLayout.setRefreshing(false);
            binding.generalLayout.setVisibility(View.GONE);
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            binding.generalSave.setVisibility(View.GONE);
        }
    }
    
    /**
     * Replaces whatever is in containerId with a new ChangePasswordFragment and pushes the
     * transaction onto the back stack as "Security", so Back returns to this screen.
     * commitAllowingStateLoss lets the commit happen even after the activity has saved its state;
     * the cost is that the change can be lost if the activity is later restored. getActivity must
     * be non-null here.
     */
    public final void showSecurityFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack("Security");
        // containerId must be the id of a container view in the host activity. Its value comes
        // from the "container" argument that onViewCreated reads, so this must not run before that
        // assignment.
        transaction.replace(containerId, new ChangePasswordFragment(), null);
        transaction.commitAllowingStateLoss();
    }
    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedBundle) {
        // The layout is inflated with a null parent and attachToRoot false, so the root is not
        // added to the container here. The fragment framework attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.fragment_general, null, false);
        // id is declared outside the nested checks and reassigned before each lookup. When a
        // lookup returns null, id still holds that view's resource id for the exception message.
        int id;
        id = R.id.aadhar_layout;
        LinearLayout aadharLayout = ViewFinder.findChildViewById(view, id);
        if(aadharLayout != null) {
            id = R.id.developer_access;
            TextView developerAccess = ViewFinder.findChildViewById(view, id);
            if(developerAccess != null) {
                id = R.id.disable_profile;
                TextView disableProfile = ViewFinder.findChildViewById(view, id);
                if(disableProfile != null) {
                    id = R.id.district;
                    TextView district = ViewFinder.findChildViewById(view, id);
                    if(district != null) {
                        id = R.id.district_icon;
                        ImageView districtIcon = ViewFinder.findChildViewById(view, id);
                        if(districtIcon != null) {
                            id = R.id.district_layout;
                            RelativeLayout districtLayout = ViewFinder.findChildViewById(view, id);
                            if(districtLayout != null) {
                                id = R.id.district_text;
                                TextView districtText = ViewFinder.findChildViewById(view, id);
                                if(districtText != null) {
                                    id = R.id.email_layout;
                                    RelativeLayout emailLayout = ViewFinder.findChildViewById(view, id);
                                    if(emailLayout != null) {
                                        id = R.id.formUser;
                                        TextView formUser = ViewFinder.findChildViewById(view, id);
                                        if(formUser != null) {
                                            id = R.id.formUser2;
                                            TextView formUser2 = ViewFinder.findChildViewById(view, id);
                                            if(formUser2 != null) {
                                                id = R.id.formUser3;
                                                TextView formUser3 = ViewFinder.findChildViewById(view, id);
                                                if(formUser3 != null) {
                                                    id = R.id.formUser4;
                                                    TextView formUser4 = ViewFinder.findChildViewById(view, id);
                                                    if(formUser4 != null) {
                                                        id = R.id.formUser5;
                                                        TextView formUser5 = ViewFinder.findChildViewById(view, id);
                                                        if(formUser5 != null) {
                                                            id = R.id.general_email_id;
                                                            TextView generalEmailId = ViewFinder.findChildViewById(view, id);
                                                            if(generalEmailId != null) {
                                                                id = R.id.general_layout;
                                                                LinearLayout generalLayout = ViewFinder.findChildViewById(view, id);
                                                                if(generalLayout != null) {
                                                                    id = R.id.general_mobile_no;
                                                                    TextView generalMobileNo = ViewFinder.findChildViewById(view, id);
                                                                    if(generalMobileNo != null) {
                                                                        id = R.id.general_name;
                                                                        TextView generalName = ViewFinder.findChildViewById(view, id);
                                                                        if(generalName != null) {
                                                                            id = R.id.general_no_internet;
                                                                            RelativeLayout generalNoInternet = ViewFinder.findChildViewById(view, id);
                                                                            if(generalNoInternet != null) {
                                                                                id = R.id.general_password;
                                                                                TextInputEditText generalPassword = ViewFinder.findChildViewById(view, id);
                                                                                if(generalPassword != null) {
                                                                                    // The root view itself must be a SwipeRefreshLayout.
                                                                                    // Any other root type makes this cast throw
                                                                                    // ClassCastException before the remaining lookups
                                                                                    // run.
                                                                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
                                                                                    id = R.id.general_save;
                                                                                    Button generalSave = ViewFinder.findChildViewById(view, id);
                                                                                    if(generalSave != null) {
                                                                                        id = R.id.general_user_name;
                                                                                        TextView generalUserName = ViewFinder.findChildViewById(view, id);
                                                                                        if(generalUserName != null) {
                                                                                            id = R.id.info_one;
                                                                                            TextView infoOne = ViewFinder.findChildViewById(view, id);
                                                                                            if(infoOne != null) {
                                                                                                id = R.id.info_one_icon;
                                                                                                ImageView infoOneIcon = ViewFinder.findChildViewById(view, id);
                                                                                                if(infoOneIcon != null) {
                                                                                                    id = R.id.info_one_layout;
                                                                                                    RelativeLayout infoOneLayout = ViewFinder.findChildViewById(view, id);
                                                                                                    if(infoOneLayout != null) {
                                                                                                        id = R.id.info_one_text;
                                                                                                        TextView infoOneText = ViewFinder.findChildViewById(view, id);
                                                                                                        if(infoOneText != null) {
                                                                                                            id = R.id.info_two;
                                                                                                            TextView infoTwo = ViewFinder.findChildViewById(view, id);
                                                                                                            if(infoTwo != null) {
                                                                                                                id = R.id.info_two_icon;
                                                                                                                ImageView infoTwoIcon = ViewFinder.findChildViewById(view, id);
                                                                                                                if(infoTwoIcon != null) {
                                                                                                                    id = R.id.info_two_layout;
                                                                                                                    RelativeLayout infoTwoLayout = ViewFinder.findChildViewById(view, id);
                                                                                                                    if(infoTwoLayout != null) {
                                                                                                                        id = R.id.info_two_text;
                                                                                                                        TextView infoTwoText = ViewFinder.findChildViewById(view, id);
                                                                                                                        if(infoTwoText != null) {
                                                                                                                            id = R.id.password_layout;
                                                                                                                            RelativeLayout passwordLayout = ViewFinder.findChildViewById(view, id);
                                                                                                                            if(passwordLayout != null) {
                                                                                                                                id = R.id.referrals;
                                                                                                                                TextView referrals = ViewFinder.findChildViewById(view, id);
                                                                                                                                if(referrals != null) {
                                                                                                                                    id = R.id.setup_aadhar;
                                                                                                                                    Button setupAadhar = ViewFinder.findChildViewById(view, id);
                                                                                                                                    if(setupAadhar != null) {
                                                                                                                                        id = R.id.status;
                                                                                                                                        TextView status = ViewFinder.findChildViewById(view, id);
                                                                                                                                        if(status != null) {
                                                                                                                                            id = R.id.updatePassword;
                                                                                                                                            TextView updatePassword = ViewFinder.findChildViewById(view, id);
                                                                                                                                            if(updatePassword != null) {
                                                                                                                                                id = R.id.update_profile;
                                                                                                                                                TextView updateProfile = ViewFinder.findChildViewById(view, id);
                                                                                                                                                if(updateProfile != null) {
                                                                                                                                                    id = R.id.userIcon;
                                                                                                                                                    ImageView userIcon = ViewFinder.findChildViewById(view, id);
                                                                                                                                                    if(userIcon != null) {
                                                                                                                                                        id = R.id.userIcon2;
                                                                                                                                                        ImageView userIcon2 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                        if(userIcon2 != null) {
                                                                                                                                                            id = R.id.userIcon3;
                                                                                                                                                            ImageView userIcon3 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                            if(userIcon3 != null) {
                                                                                                                                                                id = R.id.userIcon4;
                                                                                                                                                                ImageView userIcon4 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                if(userIcon4 != null) {
                                                                                                                                                                    id = R.id.userIcon5;
                                                                                                                                                                    ImageView userIcon5 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                    if(userIcon5 != null) {
                                                                                                                                                                        id = R.id.username_layout;
                                                                                                                                                                        RelativeLayout usernameLayout = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                        if(usernameLayout != null) {
                                                                                                                                                                            // The arguments are positional and must match
                                                                                                                                                                            // GeneralBinding's constructor order exactly;
                                                                                                                                                                            // swapping two views of the same type would compile
                                                                                                                                                                            // but bind the wrong widgets. The root is passed
                                                                                                                                                                            // twice, first as the root and again as
                                                                                                                                                                            // refreshLayout.
                                                                                                                                                                            binding = new GeneralBinding(
                                                                                                                                                                                    (SwipeRefreshLayout)
                                                                                                                                                                                            view,
                                                                                                                                                                                    aadharLayout,
                                                                                                                                                                                     developerAccess,
                                                                                                                                                                                    disableProfile,
                                                                                                                                                                                    district,
                                                                                                                                                                                    districtLayout,
                                                                                                                                                                                    emailLayout,
                                                                                                                                                                                    generalEmailId,
                                                                                                                                                                                    generalLayout,
                                                                                                                                                                                   generalMobileNo,
                                                                                                                                                                                    generalName,
                                                                                                                                                                                   generalNoInternet,
                                                                                                                                                                                    generalPassword,
                                                                                                                                                                                    refreshLayout,
                                                                                                                                                                                    generalSave,
                                                                                                                                                                                    generalUserName,
                                                                                                                                                                                    infoOne,
                                                                                                                                                                                    infoOneLayout,
                                                                                                                                                                                    infoTwo,
                                                                                                                                                                                    infoTwoLayout,
                                                                                                                                                                                   passwordLayout,
                                                                                                                                                                                   referrals,
                                                                                                                                                                                    setupAadhar,
                                                                                                                                                                                    status,
                                                                                                                                                                                    updatePassword,
                                                                                                                                                                                    updateProfile,
                                                                                                                                                                                usernameLayout);
                                                                                                                                                                            // Returns the root. On this path the throw below is
                                                                                                                                                                            // never reached.
                                                                                                                                                                            return refreshLayout;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        activity = getActivity();
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments. If the "container" key is missing, getInt returns 0, so containerId becomes 0
        // rather than staying -1.
        Bundle args = requireArguments();
        containerId = args.getInt("container");
        
        // Starts the load before any listener is attached. When the network is up, the callback
        // cannot run until this method finishes, so the setup below is already in place when the
        // fields are filled.
        loadUserDetails();
        
        boolean show = false;
        try {
            // showPassword defaults to false when the key is absent, and any exception also leaves
            // show false.
            show = getArguments().getBoolean("showPassword", false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        if(show) {
            // When requested, the password screen replaces this one right after loading has
            // started. The rest of this method still runs on the views being replaced.
            showSecurityFragment();
        }
        // The integer passed with "this" to each listener is handed over unchanged. The same
        // listener class gets different integers on different views, for example 0 for setupAadhar
        // and 1 for disableProfile.
        binding.setupAadhar.setOnClickListener(new AccountClickListener(this, 0));
        // The Update Profile link is hidden only when ViewFinder.isUpdateAllowed() is true and
        // HIDE_UPDATE_PROFILE equals "1". Example: allowed and "1" gives GONE; allowed and "0"
        // gives VISIBLE; not allowed gives VISIBLE whatever the config says.
        binding.updateProfile.setVisibility((ViewFinder.isUpdateAllowed() ? "1".equals(ViewFinder.getConfig().getBasic().getHIDE_UPDATE_PROFILE()) : false) ? View.GONE : View.VISIBLE);
        binding.updateProfile.setOnClickListener(new ProfileActionClickListener(this, 0));
        // Pull-to-refresh is handled by an AudioResultCallback built with this fragment and 19.
        binding.refreshLayout.setOnRefreshListener(new AudioResultCallback(this, 19));
        binding.updatePassword.setOnClickListener(new ReferralClickListener(this,0));
        // Each link-style label is wrapped in a SpannableString with one UnderlineSpan covering
        // the whole text, from 0 to length() with flags 0. Passing the span object to setText is
        // what draws the underline.
        SpannableString content = new SpannableString("Update Password");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.updatePassword.setText(content);
        // This label and the Update Profile one come from string resources; the other labels in
        // this method are fixed English literals.
        SpannableString content6 = new SpannableString(activity.getResources().getString(R.string.developer_access));
        content6.setSpan(new UnderlineSpan(), 0, content6.length(), 0);
        binding.developerAccess.setText(content6);
        SpannableString content1 = new SpannableString(AppUtils.getString(R.string.update_profile_text));
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
        binding.updateProfile.setText(content1);
        SpannableString content2 = new SpannableString("Disable Account");
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
        binding.disableProfile.setText(content2);
        SpannableString content3 = new SpannableString("Refer and Earn");
        content3.setSpan(new UnderlineSpan(), 0, content3.length(), 0);
        binding.referrals.setText(content3);
        // disableProfile shares AccountClickListener with setupAadhar and is always made visible,
        // whatever the loaded data says.
        binding.disableProfile.setOnClickListener(new AccountClickListener(this, 1));
        binding.disableProfile.setVisibility(View.VISIBLE);
        // The developer-access link appears only when the ACTIVATE_SCREENSHOT preference is true.
        // When the key is missing, the default false hides it.
        binding.developerAccess.setVisibility(prefs.getBoolean("ACTIVATE_SCREENSHOT", false) ? View.VISIBLE : View.GONE);
        binding.developerAccess.setOnClickListener(new ProfileActionClickListener(this, 1));
        // These row visibilities are fixed at setup time. loadUserDetails fills the text of the
        // username, password, info and district fields, but never shows their rows, so they stay
        // hidden.
        binding.usernameLayout.setVisibility(View.GONE);
        binding.emailLayout.setVisibility(View.VISIBLE);
        binding.passwordLayout.setVisibility(View.GONE);
        binding.infoOneLayout.setVisibility(View.GONE);
        binding.infoTwoLayout.setVisibility(View.GONE);
        binding.districtLayout.setVisibility(View.GONE);
        // Turns the spinner on for the load started above. The callback turns it off when the
        // response arrives.
        binding.refreshLayout.setRefreshing(true);
        // Save clicks go to a ClickDispatcher3 built with this fragment and 0x19.
        binding.generalSave.setOnClickListener(new ClickDispatcher3(this, 0x19));
        // Reads the cached configuration JSON. Gson.fromJson returns null for a null string, so
        // when the CONFIGURATION_MODEL key has never been stored, config is null and referrals are
        // hidden.
        ConfigurationModel config = new Gson().fromJson(prefs.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
        if(config != null) {
            if(!AppUtils.isNullOrEmpty(config.getEnableReferEarn())) {
                // Only the exact string "1" shows the Refer and Earn link; values such as "0" or
                // "true" hide it. A null or empty flag is handled by the else branch, which also
                // hides it.
                binding.referrals.setVisibility(config.getEnableReferEarn().equals("1") ? View.VISIBLE : View.GONE);
            }
            else {
                binding.referrals.setVisibility(View.GONE);
            }
        }
        else {
            binding.referrals.setVisibility(View.GONE);
        }
        // The click listener is attached even when the link is hidden, so it fires only if
        // something makes the link visible later.
        binding.referrals.setOnClickListener(new ReferralClickListener(this, 1));
    }
    
    /**
     * Retrofit callback for a name-update request. It is a static nested class, so it reaches the
     * fragment only through the reference it is given. The dialog passed in is dismissed in every
     * outcome: after any HTTP response, and on transport failure.
     */
    public static final class ProfileNameCallback implements Callback<UpdateNameResponse> {
        
        /**
         * Fragment whose binding, helper and activity fields the callback reads and updates.
         */
        private final AccountSettingsFragment fragment;
        /**
         * Dialog owned by whoever started the request. This callback only dismisses it.
         */
        private final ProgressDialog               dialog;
        
        public ProfileNameCallback(AccountSettingsFragment fragment, ProgressDialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }
        
        @Override
        public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
            // On a 2xx response with non-null data, the name saved through helper is the text
            // currently in the generalName field, not a value from the response body. The toast
            // shows the server's message. A 2xx response with null data saves nothing and shows no
            // toast.
            if(response.isSuccessful()) {
                if(response.body().getData() != null) {
                    fragment.helper.saveName(fragment.binding.generalName.getText().toString());
                    Toast.makeText(fragment.getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            else if(401 == response.code()) {
                // Uses the fragment's activity field, which onViewCreated sets, as the toast
                // Context, then calls the fragment's hideProgress.
                Toast.makeText(fragment.activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                fragment.hideProgress();
            }
            else {
                // For any other non-2xx code, the toast text is "error " followed by the result of
                // calling toString on errorBody().
                Toast.makeText(fragment.getActivity(), "error " + response.errorBody().toString(), Toast.LENGTH_SHORT).show();
            }
            // Reached after all three branches above, so the dialog closes whatever the HTTP
            // outcome was.
            dialog.dismiss();
        }
        
        @Override
        public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
            // On transport failure, the dialog is closed first, and then the throwable's message
            // is shown in a short toast.
            dialog.dismiss();
            Toast.makeText(fragment.getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
