/*
 * Shows an exam's title and a three-tab pager of Live, Timetable and Subjects pages. The exam id
 * and name are read from the arguments in onCreateView. The inner adapter passes the same exam id
 * to every page it creates, and the TabLayout is linked to the ViewPager in both directions.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

public class YoutubeClassFragment2 extends BaseCourseFragment {

    public String examId, examName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both values must be in the arguments before the view is made; a missing key yields null,
        // which would show an empty title.
        examId = getArguments().getString("examid");
        examName = getArguments().getString("examName");
        return inflater.inflate(R.layout.fragment_youtubeclass, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.youTubeTitle)).setText(examName);
        Fragment fragment = new StudyCoursesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("examid", examId);
        fragment.setArguments(bundle);
        TabLayout tabLayout = view.findViewById(R.id.youtube_tabs);
        ViewPager viewPager = view.findViewById(R.id.youtube_tabs_viewPager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle and not
        // the activity's.
        viewPager.setAdapter(new YoutubePagerAdapter(getChildFragmentManager()));
        // A limit of 2 on either side of the current page covers all three pages, so none are
        // destroyed when swiping.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

    }

    public final class YoutubePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public YoutubePagerAdapter(FragmentManager fragmentManager) {
            // 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible
            // page reaches the resumed state.
            super(fragmentManager, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 return a new page fragment with examid in its arguments; any other
            // position returns this bare Fragment. getCount keeps requests within 0 to 2.
            Fragment fragment= new Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("examid", examId);
            switch (position) {
                case 0:
                    fragment = new YoutubeLiveFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                case 1:
                    fragment = new YoutubeUpcomingFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                case 2:
                    fragment = new StudyCoursesFragment();
                    fragment.setArguments(bundle);
                    return fragment;
            }
            return fragment;
        }
        @Override
           public int getCount() {
            return 3;
              }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 2 return null. getActivity() must be attached when the titles
            // are read.
            CharSequence t = null;
            switch (position) {
                case 0:
                    return getActivity().getResources().getString(R.string.live);
                case 1:
                    return getActivity().getResources().getString(R.string.timetable);
                case 2:
                    return  getActivity().getResources().getString(R.string.subjects);
            }
            return t;
        }
    }


}
