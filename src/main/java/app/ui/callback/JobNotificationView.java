/*
 * One plain signal with no default; the wildcard list takes any JobNotification subtype.
 */
package app.ui.callback;

import com.tornevo.core.model.JobNotification;

import java.util.List;

/**
 * Receives one page of job notifications; an empty list when the page is empty or could not be
 * loaded.
 */
public interface JobNotificationView {
    void updateJobs(List<? extends JobNotification> jobs);
}
