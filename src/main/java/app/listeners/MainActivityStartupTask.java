/*
 * Runnable for MainActivity: action 0 requests the user details when refer-and-earn is enabled,
 * and any other action only null-checks the activity.
 */
package app.listeners;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.ConfigurationModel;

import java.util.Objects;

import app.util.ViewFinder;
import app.ui2.AppUtils;

public final class MainActivityStartupTask implements Runnable {
	public final int action;
	public final MainActivity activity;

	public MainActivityStartupTask(MainActivity mainActivity, int action) {
		this.action = action;
		this.activity = mainActivity;
	}

	@Override
	public final void run() {
		switch (this.action) {
			case 0: {
				MainActivity activity = this.activity;
				int i = MainActivity.SCREEN_ID;
				ConfigurationModel configurationModel = activity.viewModel.getConfigurationModel();
				// && binds before ||, so ViewFinder.isEnabled() alone triggers the request even
				// when the configuration is null; otherwise the flag must be exactly "1".
				if (configurationModel != null && !AppUtils.isEmpty(configurationModel.getEnableReferEarn()) && configurationModel.getEnableReferEarn().equals("1") || ViewFinder.isEnabled()) {
					activity.viewModel.getUserDetails();
				}
				return;
			}
			default: {
				var activity = this.activity;
				int i = MainActivity.SCREEN_ID;
				Objects.requireNonNull(activity);
			}
		}
	}
}
