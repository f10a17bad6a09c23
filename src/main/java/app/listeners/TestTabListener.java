/*
 * Listener for a test's section tabs on TestActivity. Any tab change cancels the running question
 * timer. Selecting a tab also saves the time spent on the current question, switches the view
 * model's section and loads its current question, then syncs the part tabs when the test has
 * parts.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestQuestionModel;
import com.google.android.material.tabs.TabLayout;

import app.logging.Logger2;

public final class TestTabListener implements TabLayout.OnTabSelectedListener {
	
	public final TestActivity activity;
	
	public TestTabListener(TestActivity testActivity) {
		this.activity = testActivity;
	}
	
	@Override
	public final void onTabReselected(TabLayout.Tab tab) {
		CountDownTimer countDownTimer = this.activity.questionTimer;
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
	
	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		CountDownTimer countDownTimer = this.activity.questionTimer;
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		var activity = this.activity;
		TestQuestionModel testQuestionModel = activity.currentQuestion;
		if (testQuestionModel != null) {
			// The time is saved for the question shown before the switch, since currentQuestion
			// still refers to it at this point.
			activity.testViewModel.updateQuestionTimeConsumed(testQuestionModel.getQuestionNumber(), this.activity.timeConsumed);
		}
		StringBuilder message = android.support.v4.media.c_2.l("Unrestricted ");
		message.append(tab.getPosition());
		message.append(" ");
		message.append(this.activity.testViewModel.isCurrentTabDisabled(tab.getPosition()));
		Logger2.debug(message.toString());
		// The tab's position is used as the section id.
		this.activity.testViewModel.setCurrentTestSectionId(tab.getPosition());
		TestActivity current = this.activity;
		current.testViewModel.getCurrentQuestion(current.questionCallback);
		if (this.activity.hasParts) {
			int i = -1;
			// Looks for the partTitles index that matches the selected section's part title. That
			// index picks the part tab to select, and partSectionIds records this section position
			// under that title.
			for (int i2 = 0; i2 < this.activity.partTitles.size(); i2++) {
				if (this.activity.testViewModel.getSelectedTestSection().getPartTitle().equals(this.activity.partTitles.get(i2))) {
					i = i2;
				}
				if (i > 0) {
					break;
				}
			}
			TestActivity testActivity = this.activity;
			testActivity.partSectionIds.put(testActivity.testViewModel.getSelectedTestSection().getPartTitle(), tab.getPosition());
			this.activity.partTabLayout.getTabAt(i).select();
			return;
		}
	}
	
	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {
		CountDownTimer countDownTimer = this.activity.questionTimer;
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
}
