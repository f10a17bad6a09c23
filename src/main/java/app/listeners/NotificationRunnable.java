/*
 * Deferred task for the main screen chosen by mode: mode 0 may schedule one random course
 * notification, and any other mode shows the popup dialog. Mode 0 needs a loaded configuration
 * with the random-notification switch at "1", no marketing notifications and no saved
 * RANDOM_NOTIFICATION entry. It then picks a course from the cached folder courses or the full
 * course list, depending on the activity's folder flag. The notification is scheduled only when
 * the computed time is still in the future.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.RandomNotificationModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import app.billing.NotificationScheduler;
import app.util.ViewFinder;
import com.google.gson.Gson;
import app.ui2.AppUtils;

public final class NotificationRunnable implements Runnable {

    public final int mode;
    public final MainActivity activity;

    public NotificationRunnable(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            {
                MainActivity activity = this.activity;
                // A new scheduler is built from the activity on each run.
                NotificationScheduler notificationScheduler = new NotificationScheduler(activity);
                // Schedule a random course notification only when none is pending or stored yet
                if(ViewFinder.hasConfiguration() && "1".equals(ViewFinder.getConfiguration().getBasic().getENABLE_RANDOM_NOTIFICATION())){
                    if (AppUtils.isNullOrEmpty(notificationScheduler.loadMarketingNotifications())) {
                        // Gson returns null for a null JSON string, so a missing
                        // RANDOM_NOTIFICATION preference passes this check, while any stored value
                        // that parses to a model stops scheduling.
                        if (new Gson().fromJson(notificationScheduler.getPreferences().getString("RANDOM_NOTIFICATION", null), RandomNotificationModel.class) == null) {
                            if (AppUtils.isEnabled(activity.folderCourseFlag)) {
                                // The view model is scoped to the activity, so this returns the
                                // instance the screen already holds, together with its cached
                                // folder courses.
                                FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(activity).get(FolderCourseViewModel.class);
                                if (!AppUtils.isNullOrEmpty(folderCourseViewModel.getCachedFolderCourses())) {
                                    RandomNotificationModel randomNotificationModel = notificationScheduler.getRandomCourseNotification(folderCourseViewModel.getCachedFolderCourses());
                                    long timeInMillis = notificationScheduler.getNotificationTime(ViewFinder.currentDate());
                                    // Example: if the computed time is 18:00 today and this runs
                                    // at 17:30, the notification is set for 18:00; a run at 18:05
                                    // schedules nothing.
                                    if (randomNotificationModel != null && System.currentTimeMillis() < timeInMillis) {
                                        randomNotificationModel.setNotifyWhen(timeInMillis);
                                        notificationScheduler.scheduleRandomNotification(randomNotificationModel);
                                    }
                                }
                            } else {
                                // Without the folder flag, the course list held by the activity's
                                // course view model is used instead.
                                if (!AppUtils.isNullOrEmpty(activity.courseViewModel.getAllCourse())) {
                                    RandomNotificationModel randomNotificationModel = notificationScheduler.getRandomCourseNotification(activity.courseViewModel.getAllCourse());
                                    long timeInMillis = notificationScheduler.getNotificationTime(ViewFinder.currentDate());
                                    if (randomNotificationModel != null && System.currentTimeMillis() < timeInMillis) {
                                        randomNotificationModel.setNotifyWhen(timeInMillis);
                                        notificationScheduler.scheduleRandomNotification(randomNotificationModel);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            default:
                // The popup dialog must already be built on the activity before this mode runs.
                this.activity.popupDialog.show();
                break;
        }
    }
}
