/*
 * Checks the PIN typed in the settings dialog that allows screenshots for a limited time, then
 * restarts the app from the splash screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.binding.ItemCardBinding;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.SplashActivity;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Locale;
import java.util.Objects;

public final class ScreenshotPinClickListener implements View.OnClickListener {
	
	public final SettingActivity activity;
	public final ItemCardBinding pinLayout;
	public final long expectedPin;
	public final Dialog dialog;
	
	public ScreenshotPinClickListener(SettingActivity settingActivity, ItemCardBinding pinBinding, long j, Dialog dialog) {
		this.activity = settingActivity;
		this.pinLayout = pinBinding;
		this.expectedPin = j;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		SettingActivity settingActivity = this.activity;
		ItemCardBinding binding = this.pinLayout;
		long j = this.expectedPin;
		Dialog dialog = this.dialog;
		int i = SettingActivity.SCREEN_ID;
		Objects.requireNonNull(settingActivity);
		// The typed OTP must equal expectedPin written in plain decimal, so leading zeros never
		// match: typing 0123 against 123 fails.
		if (((OtpTextView) binding.badgeView).getOTP().equals(String.valueOf(j))) {
			Toast.makeText(settingActivity, String.format(Locale.ENGLISH, "Enabled Screenshot for Next %ds. Restarting the app", settingActivity.preferences.getLong("SS_ACTIVATION_TIME", 60L)), Toast.LENGTH_SHORT).show();
			settingActivity.preferences.edit().putBoolean("ACTIVATE_SCREENSHOT", true).apply();
			dialog.dismiss();
			// Expiry is now plus SS_ACTIVATION_TIME seconds in milliseconds, 60 seconds when
			// unset, so 60 gives now + 60000. The toast reads the same preference, so both show
			// the same duration.
			settingActivity.preferences.edit().putLong("SS_EXPIRED_TIME", System.currentTimeMillis() + (settingActivity.preferences.getLong("SS_ACTIVATION_TIME", 60L) * 1000)).apply();
			// App state is reset, SplashActivity starts with two intent flags, and finishAffinity
			// closes this task's activities.
			Appx.instance.reset();
			Intent intent = new Intent(settingActivity, SplashActivity.class);
			intent.addFlags(67108864);
			intent.addFlags(268435456);
			settingActivity.startActivity(intent);
			settingActivity.finishAffinity();
			return;
		}
		Toast.makeText(settingActivity, "Invalid pin", Toast.LENGTH_SHORT).show();
	}
}
