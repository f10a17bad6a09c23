/*
 * Free-class exam screen that shows either a single recorded-classes page or a tab pager of
 * recorded, live and live/upcoming pages. onViewCreated reads "examid" and "examName", sets
 * recordedOnly from the login state, and then either builds the page at once or asks
 * FreeCoursesViewModel for live and upcoming videos. The view model replies through
 * showFreeClasses or onStudyClassEmpty, which adjust tabOrdering and call setupTabs. setupTabs
 * appends titles to tabTitles in display order, and YoutubePagerAdapter maps each title back to a
 * fragment by string comparison.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.PopUpDialogBinding;
import app.ui.callback.StudyClassView;
import app.ui2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.FragmentNavigator;
import app.logging.Logger2;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.FreeCourseTabOrdering;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class YoutubeClassFragment extends BaseFragment implements StudyClassView {
	public PopUpDialogBinding binding;

	public FragmentActivity activity;
	public FreeCoursesViewModel viewModel;

	public String examId;
	public String examName;
	public boolean recordedOnly;
	public FreeCourseTabOrdering tabOrdering;
	/**
	 * Raw list of tab titles read by YoutubePagerAdapter; its order is the pager's page order.
	 */
	public ArrayList tabTitles;

	@Override
	public final void showFreeClasses(List<? extends FreeClassModel> model) {
		// An empty result moves the recorded tab first. With liveAndUpcoming still true from
		// onViewCreated, an empty list gives [recorded, live_upcoming] and a non-empty one gives
		// [live_upcoming, recorded].
		tabOrdering.setRecordedAsFirst(AppUtils.isEmpty(model));
		setupTabs();
	}

	@Override
	public final void onStudyClassEmpty() {
		hideProgress();
		// Keeps the ordering set in onViewCreated, so the live/upcoming tab comes first and
		// recorded last.
		setupTabs();
	}

	public final void setupTabs() {
		Logger2.log("Populating Fragments - %s", tabOrdering.toString());

		// Recorded-only mode skips the tabs and places a StudyCoursesFragment straight into the
		// container frame.
		if (recordedOnly) {
			((TabLayout) binding.extra).setVisibility(View.GONE);
			((ViewPager) binding.cardView).setVisibility(View.GONE);
			((FrameLayout) binding.image).setVisibility(View.VISIBLE);

			((TextView) binding.title).setText(activity.getResources().getString(R.string.recorded));

			Bundle bundle = new Bundle();
			bundle.putString("examid", examId);

			StudyCoursesFragment studyFragment = new StudyCoursesFragment();
			studyFragment.setArguments(bundle);
			FragmentNavigator.replaceFragment(activity, ((FrameLayout) binding.image).getId(), studyFragment, "YoutubeClassStudyFragment");
		} else {
			((TabLayout) binding.extra).setVisibility(View.VISIBLE);
			((ViewPager) binding.cardView).setVisibility(View.VISIBLE);
			((FrameLayout) binding.image).setVisibility(View.GONE);
			// Recorded is added either first here or last below, never both, so it appears once
			// per call.
			if (tabOrdering.getRecordedAsFirst()) {
				tabTitles.add(activity.getResources().getString(R.string.recorded));
			}
			if (tabOrdering.getOnlyLive()) {
				tabTitles.add(activity.getResources().getString(R.string.live));
			}
			if (tabOrdering.getLiveAndUpcoming()) {
				tabTitles.add(activity.getResources().getString(R.string.live_upcoming));
			}
			if (!tabOrdering.getRecordedAsFirst()) {
				tabTitles.add(activity.getResources().getString(R.string.recorded));
			}

			YoutubePagerAdapter youtubePagerAdapter = new YoutubePagerAdapter(getChildFragmentManager());

			((ViewPager) binding.cardView).setAdapter(youtubePagerAdapter);
			// Keeps every other page alive: 3 tabs give a limit of 2 and 2 tabs give 1, while 0 or
			// 1 tabs fall back to 1.
			int offscreenLimit = youtubePagerAdapter.getCount() > 1 ? youtubePagerAdapter.getCount() - 1 : 1;
			((ViewPager) binding.cardView).setOffscreenPageLimit(offscreenLimit);
			((TabLayout) binding.extra).setupWithViewPager((ViewPager) binding.cardView);
			((ViewPager) binding.cardView).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.extra));
			((TabLayout) binding.extra).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.cardView));
		}

		hideProgress();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = getLayoutInflater().inflate(R.layout.fragment_youtubeclass, null, false);
		// id follows the current lookup, so the exception below names the first missing view.
		int id = com.karumi.dexter.R.id.container;
		FrameLayout container2 = (FrameLayout) ViewFinder.findView(view, com.karumi.dexter.R.id.container);
		if (container2 != null) {
			id = R.id.youTubeTitle;
			TextView title = (TextView) ViewFinder.findView(view, R.id.youTubeTitle);
			if (title != null) {
				id = R.id.youtube_tabs;
				TabLayout tab = (TabLayout) ViewFinder.findView(view, R.id.youtube_tabs);
				if (tab != null) {
					id = R.id.youtube_tabs_viewPager;
					ViewPager view2 = (ViewPager) ViewFinder.findView(view, R.id.youtube_tabs_viewPager);
					if (view2 != null) {
						// The inflated root must be a LinearLayout for this cast.
						binding = new PopUpDialogBinding((LinearLayout) view, container2, title, tab, view2);
						return binding.getLayoutRoot();
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		activity = getActivity();

		examId = getArguments().getString("examid");
		examName = getArguments().getString("examName");

		tabTitles = new ArrayList();

		((TextView) binding.title).setText(examName);

		// Logged-out users get the tab pager. Logged-in users get recorded-only unless the
		// course's SHOW_LIVE_IN_FREE_COURSES equals "1", which Intrinsics.areEqual compares
		// without failing on null.
		if (!ViewFinder.isLoggedIn()) {
			recordedOnly = false;
		} else {
			recordedOnly = !Intrinsics.areEqual("1", ViewFinder.getLoginDetails().getCourse().getSHOW_LIVE_IN_FREE_COURSES());
		}

		tabOrdering = new FreeCourseTabOrdering(false, false, false);
		viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);

		onRetry();

		// isAdded keeps child fragments from being built once the fragment is no longer attached.
		if (isAdded()) {
			if (recordedOnly) {
				tabOrdering.setRecordedAsFirst(true);
				setupTabs();
			} else {
				tabOrdering.setRecordedAsFirst(false);
				tabOrdering.setLiveAndUpcoming(true);
				tabOrdering.setOnlyLive(false);

				// The reply arrives later through showFreeClasses or onStudyClassEmpty, and both
				// of them call setupTabs.
				viewModel.getLiveAndUpcomingVideos(examId, this);
			}
		}
	}

	@Override
	public final void showYoutubeExams(List<? extends YoutubeClassExamListModel> model) {

	}

	@Override
	public final void showYoutubeStudy(List<? extends YoutubeClassStudyModel> model) {

	}

	public final class YoutubePagerAdapter extends FragmentPagerAdapter {

		public YoutubePagerAdapter(FragmentManager supportFragmentManager) {
			// Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is
			// resumed, and the other kept-alive pages stay started.
			super(supportFragmentManager, 1);
		}

		// page title
		@Override
		public final CharSequence getPageTitle(int position) {
			return (CharSequence) tabTitles.get(position);
		}

		// page count
		@Override
		public final int getCount() {
			return tabTitles.size();
		}

		// page fragment
		@Override
		public final Fragment getItem(int position) {
			// Pages are chosen by matching the title against the same string resources used to
			// build tabTitles; a title that matches none of them falls back to
			// YoutubeLiveFragment.
			String name = (String) tabTitles.get(position);
			Bundle bundle = new Bundle();
			// Each page receives only the exam id.
			bundle.putString("examid", examId);
			Fragment fragment;
			if (name.equals(activity.getResources().getString(R.string.recorded))) {
				fragment = new StudyCoursesFragment();
				fragment.setArguments(bundle);
			} else if (name.equals(activity.getResources().getString(R.string.live_upcoming))) {
				fragment = new LiveAndUpcomingFragment();
				fragment.setArguments(bundle);
			} else if (name.equals(activity.getResources().getString(R.string.live))) {
				fragment = new YoutubeLiveFragment();
				fragment.setArguments(bundle);
			} else {
				Fragment liveFragment = new YoutubeLiveFragment();
				liveFragment.setArguments(bundle);
				fragment = liveFragment;
			}
			return fragment;
		}
	}
}
