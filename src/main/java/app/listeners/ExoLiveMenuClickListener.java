/*
 * Click handler for live-class menu items, one per action value: toggling the poll options,
 * restarting the player, opening a report dialog, the shared menu handler, and opening the course
 * page for the live class.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ChatBinding;
import app.ui.binding.ReportVideoBinding;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

public final class ExoLiveMenuClickListener
		implements View.OnClickListener {
	public final int action;

	public final ExoLiveActivity activity;

	public ExoLiveMenuClickListener(ExoLiveActivity exo, int i) {
		this.action = i;
		this.activity = exo;
	}

	@Override
	public final void onClick(View v) {
		switch (this.action) {
			case 0: {
				ExoLiveActivity exo = this.activity;
				// The poll arrow turns to 180 degrees when the options open and to 360 when they
				// close, so its direction follows the list's visibility.
				if (((RecyclerView) ((ChatBinding) exo.binding.chatLayout).noData.options).getVisibility() == View.VISIBLE) {
					((ImageView) ((ChatBinding) exo.binding.chatLayout).noData.pollImage).setRotation(360.0f);
					((RecyclerView) ((ChatBinding) exo.binding.chatLayout).noData.options).setVisibility(View.GONE);
					return;
				}
				((ImageView) ((ChatBinding) exo.binding.chatLayout).noData.pollImage).setRotation(180.0f);
				((RecyclerView) ((ChatBinding) exo.binding.chatLayout).noData.options).setVisibility(View.VISIBLE);
				return;
			}
			case 1: {
				ExoLiveActivity exo = this.activity;
				int i = ExoLiveActivity.SCREEN_ID;
				exo.resetPlayer();
				exo.startPlayer();
				return;
			}
			case 2: {
				ExoLiveActivity exo = this.activity;
				int i = ExoLiveActivity.SCREEN_ID;
				Objects.requireNonNull(exo);
				Dialog dialog = new Dialog(exo.context);
				dialog.setCancelable(true);
				Drawable warningIcon = ContextCompat.getDrawable(exo, R.drawable.ic_warning);
				dialog.requestWindowFeature(1);
				// Each opening inflates a new binding, which replaces any earlier reportBinding
				// held by the activity.
				exo.reportBinding = ReportVideoBinding.inflate(exo.getLayoutInflater());
				dialog.setContentView(exo.reportBinding.getRootLayout());
				((TextView) exo.reportBinding.subtitle).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
				((TextView) exo.reportBinding.title).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
				// A one-element Boolean array starts false and is handed to the subtitle, title
				// and submit listeners as a shared mutable flag; the submit listener also gets the
				// dialog.
				Boolean[] boolArr = {false};
				((TextView) exo.reportBinding.subtitle).setOnClickListener(new ActionClickListener4(exo, "", boolArr, 3));
				((TextView) exo.reportBinding.title).setOnClickListener(new CourseItemClickListener(exo, "", boolArr, 2));
				((Button) exo.reportBinding.submitButton).setOnClickListener(new CourseActionClickListener(exo, boolArr, dialog, 3));
				dialog.show();
				return;
			}
			case 3: {
				var activity = this.activity;
				int i = ExoLiveActivity.SCREEN_ID;
				activity.handleMenuClick();
				return;
			}
			default: {
				var activity = this.activity;
				int i = ExoLiveActivity.SCREEN_ID;
				Objects.requireNonNull(activity);
				// The course id comes from the live course, and isSpecial is always true on this
				// path.
				Intent intent = new Intent(activity, SliderCourseActivity.class);
				intent.putExtra("id", activity.liveCourse.getCourseId());
				intent.putExtra("isSpecial", true);
				activity.startActivity(intent);
			}
		}
	}
}
