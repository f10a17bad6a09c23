/*
 * Runnable for the main activity whose mode picks the job. Mode 0 asks the pop-up view model to
 * fetch pop-ups, then shows its current list when pop-ups are enabled. Every other mode sets up
 * in-app update checking. The update path first stores a new update manager and install-state
 * listener on the activity. It then requests update info with a result listener and finally
 * registers the install listener.
 */
package app.listeners;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.tornevo.core.activity.MainActivity;

import app.logging.Logger2;
import app.util.ViewFinder;

public final class MainStartupTask implements Runnable {
    public final MainActivity activity;

    public final int mode;

    public MainStartupTask(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.activity.popUpViewModel.fetchPopUps(this.activity);
                if (ViewFinder.isPopUpEnabled()) {
                    this.activity.showPopUps(this.activity.popUpViewModel.getPopUps());
                }
                break;
            }
            default: {
                // Registers the update listeners only when the feature is switched on
                if (ViewFinder.isUpdateCheckEnabled()) {
                    try {
                        // The chained assignment keeps the manager on the activity, and the next
                        // lines reach it both through this local and through the field.
                        AppUpdateManager updateManager = this.activity.updateManager = AppUpdateManagerFactory.create(this.activity);
                        this.activity.updateListener = new InstallStateListener(this.activity);
                        updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateResultListener(this.activity, 0));
                        this.activity.updateManager.registerListener(this.activity.updateListener);
                    } catch (Exception e) {
                        Logger2.log(e.toString());
                    }
                }
                break;
            }
        }
    }
}
