/*
 * Shows the user's purchases in two tabs, courses and test series, using a ViewPager and a
 * TabLayout. onCreateView inflates the layout and binds its two views by hand. onViewCreated fills
 * the pager adapter's titles, attaches the adapter and links the tabs and pager in both
 * directions. The adapter chooses which page fragment to create only from the title at each
 * position, so the titles list alone defines the pages. The binding field is set in onCreateView
 * and must exist before onViewCreated runs.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.TabPagerBinding;
import app.ui2.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SeparatePurchasesFragment extends BaseCourseFragment {
    public TabPagerBinding binding;
    /**
     * Emptied in onDestroyView.
     */
    public LinkedHashMap tabCache;
    public PurchasePagerAdapter pagerAdapter;

    /**
     * Passes behavior 1, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the selected page is moved
     * to the resumed state.
     */
    public static final class PurchasePagerAdapter extends FragmentPagerAdapter {
        public ArrayList<String> titles;

        public PurchasePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 1);
            this.titles = new ArrayList<>();
        }

        @Override // androidx.fragment.app.FragmentPagerAdapter
        public final Fragment getItem(int position) {
            String str = this.titles.get(position);
            b4.b_2.h(str, "fragments[position]");
            // A title equal to the localized test_series string gives MyTestSeriesFragment, and
            // every other title, including "Courses", gives MyCourseFragment. For example,
            // position 1 with titles ["Courses", test_series] yields MyTestSeriesFragment.
            if (b4.b_2.a(str, AppUtils.getString(R.string.test_series))) {
                return new MyTestSeriesFragment();
            }
            return new MyCourseFragment();
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public final int getCount() {
            // The page count is the number of titles, so adding a title adds a page.
            return this.titles.size();
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public final CharSequence getPageTitle(int position) {
            String str = this.titles.get(position);
            b4.b_2.h(str, "fragments[position]");
            return str;
        }
    }

    public SeparatePurchasesFragment() {
        this.tabCache = new LinkedHashMap();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        b4.b_2.i(layoutInflater, "inflater");
        // The layout is inflated without a parent, and its root is returned for the fragment
        // manager to attach.
        View inflate = layoutInflater.inflate(R.layout.fragment_separate_purchases_layout, (ViewGroup) null, false);
        int viewId = R.id.purchase_pager;
        ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId);
        if (viewPager != null) {
            // viewId is updated before each lookup, so the exception below names the view that was
            // actually missing.
            viewId = R.id.purchase_tabs;
            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, viewId);
            if (tabLayout != null) {
                // The root of this layout must be a LinearLayout, or the cast throws.
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new TabPagerBinding(linearLayout, viewPager, tabLayout);
                b4.b_2.h(linearLayout, "binding.root");
                return linearLayout;
            }
        }
        // Reached only when the pager or the tab strip is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.tabCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        b4.b_2.i(view, "view");
        super.onViewCreated(view, bundle);
        // The child fragment manager makes the page fragments belong to this fragment, so they are
        // removed along with it.
        FragmentManager childFragmentManager = getChildFragmentManager();
        b4.b_2.h(childFragmentManager, "childFragmentManager");
        this.pagerAdapter = new PurchasePagerAdapter(childFragmentManager);
        PurchasePagerAdapter purchasePagerAdapter = this.pagerAdapter;
        if (purchasePagerAdapter != null) {
            // Title order fixes tab order: index 0 is courses and index 1 is test series.
            purchasePagerAdapter.titles.add("Courses");
            PurchasePagerAdapter purchasePagerAdapter2 = this.pagerAdapter;
            if (purchasePagerAdapter2 != null) {
                String testSeriesTitle = AppUtils.getString(R.string.test_series);
                b4.b_2.h(testSeriesTitle, "getString(R.string.test_series)");
                purchasePagerAdapter2.titles.add(testSeriesTitle);
                TabPagerBinding tabPagerBinding = this.binding;
                if (tabPagerBinding == null) {
                    b4.b_2.o("binding");
                    throw null;
                }
                ViewPager viewPager = tabPagerBinding.viewPager;
                PurchasePagerAdapter purchasePagerAdapter3 = this.pagerAdapter;
                if (purchasePagerAdapter3 == null) {
                    b4.b_2.o("pagerAdapter");
                    throw null;
                }
                viewPager.setAdapter(purchasePagerAdapter3);
                TabPagerBinding tabPagerBinding2 = this.binding;
                if (tabPagerBinding2 == null) {
                    b4.b_2.o("binding");
                    throw null;
                }
                // setupWithViewPager builds the tabs from getPageTitle. The two listeners below
                // keep the selected tab and the current page in step when either one changes.
                tabPagerBinding2.tabLayout.setupWithViewPager(tabPagerBinding2.viewPager);
                TabPagerBinding tabPagerBinding3 = this.binding;
                if (tabPagerBinding3 == null) {
                    b4.b_2.o("binding");
                    throw null;
                }
                tabPagerBinding3.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabPagerBinding3.tabLayout));
                TabPagerBinding tabPagerBinding4 = this.binding;
                if (tabPagerBinding4 == null) {
                    b4.b_2.o("binding");
                    throw null;
                }
                tabPagerBinding4.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(tabPagerBinding4.viewPager));
                return;
            }
            b4.b_2.o("pagerAdapter");
            throw null;
        }
        b4.b_2.o("pagerAdapter");
        throw null;
    }
}
