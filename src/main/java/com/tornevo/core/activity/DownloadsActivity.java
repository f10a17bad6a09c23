/*
 * Shows downloaded videos and PDFs as two tabs of a ViewPager joined to a TabLayout. This activity
 * is passed to each tab fragment as its DownloadHost and ReviewView. The "tab" extra chooses the
 * starting page.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.PdfDownloadFragment;
import app.ui.VideoDownloadFragment;
import app.ui.binding.ToolbarBinding;
import app.ui.callback.DownloadHost;
import app.ui.callback.ReviewView;

/**
 * The user's downloads: videos and PDFs in two tabs (intent extra "tab": 1 opens the PDF tab, where
 * a PDF handed over by a viewer is queued).
 */
public class DownloadsActivity extends PaymentActivity implements DownloadHost, ReviewView {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j22_activity_tabs);
        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        toolbar.toolbarText.setText(R.string.my_downloads);
        viewPager = findViewById(R.id.j22_pager);
        tabLayout = findViewById(R.id.j22_tabs);
        viewPager.setAdapter(new DownloadsPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Any value other than 1, including a missing extra, opens the video page.
        viewPager.setCurrentItem(getIntent().getIntExtra("tab", 0) == 1 ? 1 : 0);
    }

    /** Page 0 lists the videos, page 1 the PDFs. */
    public final class DownloadsPagerAdapter extends FragmentPagerAdapter {
        public DownloadsPagerAdapter(FragmentManager manager) {
            // Only the visible page is resumed; the other page stays merely started.
            super(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when a page has no fragment yet; every
            // position other than 0 gives the PDF list.
            return position == 0 ? new VideoDownloadFragment(DownloadsActivity.this) : new PdfDownloadFragment(DownloadsActivity.this);
        }

        @Override
        public int getCount() {
            // Must stay in step with getItem and getPageTitle, which handle only two pages.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.downloads_videos : R.string.downloads_pdfs);
        }
    }
}
