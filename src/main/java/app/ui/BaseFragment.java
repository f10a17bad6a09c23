package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.listeners.PaymentActivity;
import app.ui.callback.BaseView;
import app.ui2.AppUtils;

/**
 * Base of the content fragments: the host context while attached, the preferences, the dashboard
 * and payment view models, and the common view signals (onRetry puts up the progress dialog,
 * showProgress takes it down, hideProgress signs out through the host activity, showToast enrols
 * in the free course whose id it carries, onSessionExpired reports a finished purchase).
 */
public class BaseFragment extends Fragment implements BaseView {
    public Context context;
    public SharedPreferences prefs;
    public ProgressDialog progressDialog;
    public DashboardViewModel dashboardViewModel;
    public PaymentViewModel paymentViewModel;
    public BharatXViewModel bharatXViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.prefs = AppUtils.getPrefs(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        this.paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        this.bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        showProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showProgress();
    }

    @Override
    public void onRetry() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public void showProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof PaymentActivity) {
            ((PaymentActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showToast(String courseId) {
        new ViewModelProvider(this).get(CourseViewModel.class).buyCourseForFree(this, courseId);
    }

    @Override
    public void showStatusDialog(int statusCode, String message, int index, int type, int extra) {
    }

    @Override
    public void onSessionExpired() {
        if (context != null) {
            Toast.makeText(context, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        }
        if (getActivity() instanceof PaymentActivity && AppUtils.getPurchaseInfo(getActivity()) != null) {
            ((PaymentActivity) getActivity()).showPurchaseNotification(AppUtils.getPurchaseInfo(getActivity()));
        }
    }

    @Override
    public void showAlertDialog(String title, String message, int code) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), CheckActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("type", code);
        getActivity().startActivity(intent);
    }
}
