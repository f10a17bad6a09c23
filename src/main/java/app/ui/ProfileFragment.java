/*
 * Builds and fills a profile edit form. onCreateView inflates the profile layout, looks up each
 * required child view and bundles them into a VideoPlayerBinding held in binding, throwing if one
 * is missing. onViewCreated reads containerId back from the arguments, fills name, phone and email
 * from the inherited helper and three more fields from default shared preferences, sets which
 * sections show, and hands the action button to a ClickDispatcher2. ProfileUpdateCallback later
 * reads the same binding and containerId, so onCreateView must have succeeded first and the
 * container id must survive recreation through the arguments.
 */
package app.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.VideoPlayerBinding;
import app.util.ViewFinder;

import com.starwebindia.shubhamclassesapp.R;

/**
 * Extends BaseCourseFragment, which supplies the helper used here for the stored name, phone,
 * email and context; the form's views are reachable only through binding once onCreateView has
 * run.
 */
public class ProfileFragment extends BaseCourseFragment {

    /**
     * Set only on the success path of onCreateView and never cleared in this class, so it is null
     * until a layout inflates fully. onViewCreated writes into its views, and
     * ProfileUpdateCallback reads the name and phone back from the same views when a save
     * succeeds.
     */
    public VideoPlayerBinding binding;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned from getActivity() in onViewCreated; it is null before that call.
     */
    public FragmentActivity activity;
    /**
     * Container view id that ProfileUpdateCallback uses to place AccountSettingsFragment after a
     * successful save. It is kept in the arguments, so a recreated fragment reads it back.
     */
    public int containerId;

    /**
     * Needed so the framework can recreate the fragment; onViewCreated restores containerId from
     * the arguments.
     */
    public ProfileFragment() {

    }

    /**
     * containerId is kept in the field and in the arguments bundle, which outlive a recreation.
     */
    public ProfileFragment(int containerId) {
        this.containerId = containerId;
        Bundle args = new Bundle();
        // The key "container" must match the one onViewCreated reads; ProfileUpdateCallback writes
        // the same key when it forwards the id to AccountSettingsFragment.
        args.putInt("container", containerId);
        setArguments(args);
    }

    /**
     * Each lookup is nested inside the previous null check, so the first missing view stops the
     * chain. Before every lookup i is set to that view's id, so when control falls out of the
     * nesting i names the view that was not found. For example, if district and its icon, layout
     * and text exist but email does not, i holds R.id.email when the exception is built.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the container argument goes
        // unused and no layout params from it are applied; the fragment framework adds the
        // returned view to the container itself.
        View inflate = inflater.inflate(R.layout.fragment_profile, (ViewGroup) null, false);
        // Starts at the first id checked, so a missing district view is reported correctly even
        // though i is not reassigned before that lookup.
        int i = R.id.district;
        EditText district = (EditText) ViewFinder.findChildViewById(inflate, R.id.district);
        if (district != null) {
            i = R.id.district_icon;
            ImageView districtIcon = (ImageView) ViewFinder.findChildViewById(inflate, R.id.district_icon);
            if (districtIcon != null) {
                i = R.id.district_layout;
                RelativeLayout districtLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.district_layout);
                if (districtLayout != null) {
                    i = R.id.district_text;
                    TextView districtText = (TextView) ViewFinder.findChildViewById(inflate, R.id.district_text);
                    if (districtText != null) {
                        i = R.id.email;
                        EditText email = (EditText) ViewFinder.findChildViewById(inflate, R.id.email);
                        if (email != null) {
                            i = R.id.emailIcon;
                            ImageView emailIcon = (ImageView) ViewFinder.findChildViewById(inflate, R.id.emailIcon);
                            if (emailIcon != null) {
                                i = R.id.email_layout;
                                RelativeLayout emailLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.email_layout);
                                if (emailLayout != null) {
                                    i = R.id.formEmail;
                                    TextView formEmail = (TextView) ViewFinder.findChildViewById(inflate, R.id.formEmail);
                                    if (formEmail != null) {
                                        i = R.id.formUser;
                                        TextView formUser = (TextView) ViewFinder.findChildViewById(inflate, R.id.formUser);
                                        if (formUser != null) {
                                            i = R.id.formUser2;
                                            TextView formUser2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.formUser2);
                                            if (formUser2 != null) {
                                                i = R.id.general_mobile_no;
                                                EditText generalMobileNo = (EditText) ViewFinder.findChildViewById(inflate, R.id.general_mobile_no);
                                                if (generalMobileNo != null) {
                                                    i = R.id.general_name;
                                                    EditText generalName = (EditText) ViewFinder.findChildViewById(inflate, R.id.general_name);
                                                    if (generalName != null) {
                                                        i = R.id.general_no_internet;
                                                        RelativeLayout generalNoInternet = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.general_no_internet);
                                                        if (generalNoInternet != null) {
                                                            // The layout's top element must be a
                                                            // SwipeRefreshLayout. If it is not, this cast throws
                                                            // ClassCastException rather than the missing-view
                                                            // exception, and i plays no part.
                                                            SwipeRefreshLayout root = (SwipeRefreshLayout) inflate;
                                                            i = R.id.info_one;
                                                            EditText infoOne = (EditText) ViewFinder.findChildViewById(inflate, R.id.info_one);
                                                            if (infoOne != null) {
                                                                i = R.id.info_one_icon;
                                                                ImageView infoOneIcon = (ImageView) ViewFinder.findChildViewById(inflate, R.id.info_one_icon);
                                                                if (infoOneIcon != null) {
                                                                    i = R.id.info_one_layout;
                                                                    RelativeLayout infoOneLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.info_one_layout);
                                                                    if (infoOneLayout != null) {
                                                                        i = R.id.info_one_text;
                                                                        TextView infoOneText = (TextView) ViewFinder.findChildViewById(inflate, R.id.info_one_text);
                                                                        if (infoOneText != null) {
                                                                            i = R.id.info_two;
                                                                            EditText infoTwo = (EditText) ViewFinder.findChildViewById(inflate, R.id.info_two);
                                                                            if (infoTwo != null) {
                                                                                i = R.id.info_two_icon;
                                                                                ImageView infoTwoIcon = (ImageView) ViewFinder.findChildViewById(inflate, R.id.info_two_icon);
                                                                                if (infoTwoIcon != null) {
                                                                                    i = R.id.info_two_layout;
                                                                                    RelativeLayout infoTwoLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.info_two_layout);
                                                                                    if (infoTwoLayout != null) {
                                                                                        i = R.id.info_two_text;
                                                                                        TextView infoTwoText = (TextView) ViewFinder.findChildViewById(inflate, R.id.info_two_text);
                                                                                        if (infoTwoText != null) {
                                                                                            i = R.id.layout;
                                                                                            LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layout);
                                                                                            if (layout != null) {
                                                                                                i = R.id.name_layout;
                                                                                                RelativeLayout nameLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.name_layout);
                                                                                                if (nameLayout != null) {
                                                                                                    i = R.id.submit;
                                                                                                    Button submit = (Button) ViewFinder.findChildViewById(inflate, R.id.submit);
                                                                                                    if (submit != null) {
                                                                                                        i = R.id.userIcon;
                                                                                                        ImageView userIcon = (ImageView) ViewFinder.findChildViewById(inflate, R.id.userIcon);
                                                                                                        if (userIcon != null) {
                                                                                                            i = R.id.userIcon2;
                                                                                                            ImageView userIcon2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.userIcon2);
                                                                                                            if (userIcon2 != null) {
                                                                                                                // Reached only when all 26 lookups returned non-null
                                                                                                                // views. root is passed twice, as the binding's root
                                                                                                                // and again after generalNoInternet, so the argument
                                                                                                                // order must match the binding's constructor
                                                                                                                // exactly.
                                                                                                                this.binding = new VideoPlayerBinding(root, district, districtIcon, districtLayout, districtText, email, emailIcon, emailLayout, formEmail, formUser, formUser2, generalMobileNo, generalName, generalNoInternet, root, infoOne, infoOneIcon, infoOneLayout, infoOneText, infoTwo, infoTwoIcon, infoTwoLayout, infoTwoText, layout, nameLayout, submit, userIcon, userIcon2);
                                                                                                                // Returning root hands the inflated tree to the
                                                                                                                // framework, which then calls onViewCreated with
                                                                                                                // this same view.
                                                                                                                return root;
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
        // Reached only after some lookup returned null. getResourceName turns the numeric id in i
        // into its resource name for the message. The exception makes view creation fail at once
        // rather than leaving binding null for onViewCreated to hit later.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs after onCreateView has returned its view, so binding is set. The binding's fields are
     * cast to the widget types the layout provides, and any mismatch throws ClassCastException.
     */
    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The superclass handling runs before this method reads the arguments or the helper.
        super.onViewCreated(view, savedInstanceState);
        // Stored before the form is filled; the fragment is attached while its view is being
        // created, so this is the hosting activity.
        this.activity = this.getActivity();
        // requireArguments throws IllegalStateException when no arguments bundle was set, as with
        // the no-argument constructor unless arguments are added. If the bundle exists but lacks
        // "container", getInt returns 0 and containerId becomes 0, which ProfileUpdateCallback
        // would then pass to replace.
        this.containerId = requireArguments().getInt("container");
        ((EditText) this.binding.toolbar).setText(helper.getName());
        ((EditText) this.binding.progressView).setText(helper.getPhone());
        ((EditText) this.binding.speedView).setText(helper.getEmail());
        ((EditText) this.binding.fullscreenView).setText(PreferenceManager.getDefaultSharedPreferences(helper.context).getString("info_1", ""));
        ((EditText) this.binding.scoreBinding).setText(PreferenceManager.getDefaultSharedPreferences(helper.context).getString("info_2", ""));
        ((EditText) this.binding.settingsView).setText(PreferenceManager.getDefaultSharedPreferences(helper.context).getString("district", ""));
        ((EditText) this.binding.speedView).setText(helper.getEmail());
        ((EditText) this.binding.progressView).setEnabled(true);
        ((RelativeLayout) this.binding.playerView).setVisibility(View.VISIBLE);
        // headerLayout, qualityLayout, optionsBinding and qualitySpinner are hidden here, while
        // playerView is made visible.
        this.binding.headerLayout.setVisibility(View.GONE);
        ((RelativeLayout) this.binding.optionsBinding).setVisibility(View.GONE);
        ((RelativeLayout) this.binding.qualitySpinner).setVisibility(View.GONE);
        this.binding.qualityLayout.setVisibility(View.GONE);
        // The 0 passed with this fragment is handed to ClickDispatcher2. Its meaning lies
        // in that listener.
        this.binding.actionButton.setOnClickListener(new ClickDispatcher2(this, 0));

    }

}
