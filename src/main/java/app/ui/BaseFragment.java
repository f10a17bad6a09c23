/*
 * Gives every content fragment the same handling of its host, its stored settings and its wait
 * dialog. onAttach caches the context, host activity, preferences and one LoginSessionPrefs,
 * copying each into several alias fields, and onDetach clears only the context and activity ones.
 * onViewCreated then builds the dashboard, payment and third view model, so methods that use them,
 * such as trackEvent, may run only after it. The wait dialog is made by onRetry and closed by
 * showProgress, which onPause and onDestroy also call, so it never stays up past a pause. Coupon,
 * purchase and progress signals go on to the host only when it is a PaymentActivity.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.listeners.PaymentActivity;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.BaseView;
import app.ui.callback.DynamicLinkView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * Base of the content fragments: the host context while attached, the preferences, the dashboard
 * and payment view models, and the common view signals (onRetry puts up the progress dialog,
 * showProgress takes it down, hideProgress signs out through the host activity, showToast enrols
 * in the free course whose id it carries, onSessionExpired reports a finished purchase), and the
 * share links of what the fragment shows. The host activity, the preferences and the login session
 * are kept under each name the subclasses and their listeners read them by.
 */
public class BaseFragment extends Fragment implements BaseView, DynamicLinkView {
    /**
     * Set in onAttach and null after onDetach; showLinkError, onSessionExpired and showDynamicLink
     * check it before use.
     */
    public Context context;
    public SharedPreferences prefs;
    /**
     * Holds only the most recent dialog onRetry built; null until the first onRetry.
     */
    public ProgressDialog progressDialog;
    /**
     * The three view models stay null until onViewCreated runs.
     */
    public DashboardViewModel dashboardViewModel;
    public PaymentViewModel paymentViewModel;
    public BharatXViewModel bharatXViewModel;
    /**
     * Both activity fields hold the same object, set in onAttach and cleared in onDetach.
     */
    public FragmentActivity activity;
    public FragmentActivity hostActivity;
    /**
     * Same object as prefs under two more names.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences preferences;
    /**
     * All four session fields point at one LoginSessionPrefs built in onAttach.
     */
    public LoginSessionPrefs loginManager;
    public LoginSessionPrefs helper;
    public LoginSessionPrefs paymentDependency;
    public LoginSessionPrefs userSession;
    /** The class's unused int constant, read under these names through the subclasses. */
    public static final int DEFAULT_TAB = 0;
    public static final int DEFAULT_SECTION = 0;
    public static final int ZERO_VALUE = 0;
    public static final int NONE = 0;
    public static final int INITIAL_ID = 0;
    public static final int CONSTANT_UNUSED = 0;
    public static final int flags = 0;
    public static final int initialMode = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The fragment is attached by now, so getActivity() returns the host activity.
        this.activity = getActivity();
        this.hostActivity = this.activity;
        this.prefs = AppUtils.getPrefs(context);
        this.sharedPreferences = this.prefs;
        this.preferences = this.prefs;
        // A new session object is built on every attach, so a fragment attached again gets a fresh
        // one rather than the old one.
        this.loginManager = new LoginSessionPrefs(context);
        this.helper = this.loginManager;
        this.paymentDependency = this.loginManager;
        this.userSession = this.loginManager;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the host references are cleared; prefs and the session objects stay set after
        // detach.
        this.context = null;
        this.activity = null;
        this.hostActivity = null;
    }

    /** The host context, as the Kotlin subclasses read it (baseContext). */
    public Context getBaseContext() {
        return context;
    }

    /** The host context, as the click listeners read it (hostContext). */
    public Context getHostContext() {
        return context;
    }

    /** The host activity, as the Kotlin subclasses read it (baseActivity). */
    public FragmentActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so these view models last as long as it does and are not shared
        // with the activity or its other fragments.
        this.dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        this.paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        this.bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any wait dialog left up, so it does not stay over the screen once the fragment is
        // paused.
        showProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same close on destroy, for a dialog shown after the last pause.
        showProgress();
    }

    @Override
    public void onRetry() {
        // A dialog needs a running activity window, so none is built with no host or a host that
        // is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            // Not cancelable: back or outside taps cannot close it, only showProgress can.
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public void showProgress() {
        // Nothing to do before the first onRetry, or when the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the spinner: the fragment's own wait dialog and the host's. (The host's hideProgress()
     * signs the user out; these fragments call this one once their content has come in.)
     */
    @Override
    public void hideProgress() {
        showProgress();
        // Other hosts get only the local dialog closed.
        if (getActivity() instanceof PaymentActivity) {
            ((PaymentActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showToast(String courseId) {
        // The course view model is scoped to this fragment and gets it as the view for the result;
        // the id is passed unchanged.
        new ViewModelProvider(this).get(CourseViewModel.class).buyCourseForFree(this, courseId);
    }

    @Override
    public void showStatusDialog(int statusCode, String message, int index, int type, int extra) {
    }

    @Override
    public void onSessionExpired() {
        // Skipped once detached, when context is null.
        if (context != null) {
            Toast.makeText(context, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        }
        // The purchase info is read twice: once to check it exists, again for the notice.
        if (getActivity() instanceof PaymentActivity && AppUtils.getPurchaseInfo(getActivity()) != null) {
            ((PaymentActivity) getActivity()).showPurchaseNotification(AppUtils.getPurchaseInfo(getActivity()));
        }
    }

    @Override
    public void showAlertDialog(String title, String message, int code) {
        if (getActivity() == null) {
            return;
        }
        // The three extras below go with the launch; code is sent under the key "type".
        Intent intent = new Intent(getActivity(), CheckActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("type", code);
        getActivity().startActivity(intent);
    }

    /** Makes and shares the link of an item. */
    @Override
    public void showDynamicLink(DynamicLinkModel link) {
        if (context != null) {
            // Nothing is made once detached, since the view model needs the context.
            new ViewModelProvider(this).get(DynamicLinksViewModel.class).generateDynamicLink(context, link);
        }
    }

    @Override
    public void showLinkError(String message) {
        // A null or empty message shows no toast.
        if (context != null && !AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the coupon's result on the payment sheet; the host activity computes the total. */
    public void applyCoupon(PaymentDialogBinding binding, DiscountModel discount) {
        // Does nothing when the host is not a PaymentActivity.
        if (getActivity() instanceof PaymentActivity) {
            ((PaymentActivity) getActivity()).applyCoupon(binding, discount);
        }
    }

    /** The coupon's result on the payment sheet (see applyCoupon). */
    public void showPaymentDialog(PaymentDialogBinding binding, DiscountModel discount) {
        applyCoupon(binding, discount);
    }

    /** Sends a lead (what the user did on an item) to the server. */
    public void trackEvent(String remarks, int first, int second) {
        // dashboardViewModel is set in onViewCreated, so calling this earlier throws.
        dashboardViewModel.insertLeads(remarks, first, second);
    }

    /** Sends a lead (see trackEvent). */
    public void trackAction(String remarks, int first, int second) {
        trackEvent(remarks, first, second);
    }

    /** Puts up the wait dialog while the content loads again. */
    public void retryLoadingContent() {
        onRetry();
    }
}
