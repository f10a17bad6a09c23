/*
 * Shows either a single embedded StoreFragment2 or a tab strip whose pages are picked by
 * TabPagerAdapter. onCreateView inflates the layout and builds the binding. onViewCreated then
 * reads three flags (store, e-book, web store) from an OnlyBooksTabOrderingClass to choose the
 * mode. When only the store flag is on, the tabs are hidden and StoreFragment2 is placed in the
 * frame. Otherwise the adapter gets one title per enabled flag, and each page fragment is chosen
 * from its title.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.TabbedListBinding;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.FragmentNavigator;
import app.util.ViewFinder;
import kotlin.text.StringsKt;

import com.tornevo.core.model.OnlyBooksTabOrderingClass;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class OnlyBooksFragment extends BaseCourseFragment {
    /**
     * Set in onCreateView and read throughout onViewCreated, so it depends on the fragment
     * lifecycle calling those two methods in that order.
     */
    public TabbedListBinding binding;
    public TabPagerAdapter viewPagerAdapter;
    /**
     * Built in onViewCreated and read repeatedly there, both to decide the mode and to decide
     * which tab titles to add.
     */
    public OnlyBooksTabOrderingClass tabOrderingClass;

    /**
     * Pages come from titles: position i shows the fragment matched to titles[i], and getCount
     * follows the list size. The titles must therefore be filled before the adapter is attached to
     * the pager.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<String> titles = new ArrayList<>();

        public TabPagerAdapter(final FragmentManager fm) {
            // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page reaches the resumed state. A null manager throws a
            // NullPointerException here.
            super(Objects.requireNonNull(fm), 1);
        }

        @Override
        public final Fragment getItem(int i) {
            final String fragment = this.titles.get(i);
            Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
            String str = fragment;
            // Titles are compared against the ViewFinder titles ignoring case, in the order
            // e-book, store, web store, and an e-book page gets EbookFragment(false). A title that
            // matches none of them still yields a StoreFragment2.
            return StringsKt.equals(str, ViewFinder.getEbookTitle(), true) ? new EbookFragment(false) : StringsKt.equals(str, ViewFinder.getStoreTitle(), true) ? new StoreFragment2(): StringsKt.equals(str, ViewFinder.getWebStoreTitle(), true) ? new StudyMaterialFragment3() : new StoreFragment2();
        }

        @Override
        public final int getCount() {
            return this.titles.size();
        }

        @Override
        public final CharSequence getPageTitle(final int position) {
            final String title = this.titles.get(position);
            Intrinsics.checkNotNullExpressionValue(title, "fragments[position]");
            return title;
        }

        /**
         * Appends, so tab order is the call order. Duplicates are not filtered and would give two
         * tabs. A null title throws.
         */
        public final void addTitle(final String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.titles.add(title);
        }
    }

    public OnlyBooksFragment() {
        // The cache is created here and emptied in onDestroyView.
        this.cache = new LinkedHashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and attachToRoot false. The returned root is attached by the
        // fragment manager.
        View view = layoutInflater.inflate(R.layout.fragment_only_books_layout, (ViewGroup) null, false);
        // id always holds the view being looked up, so when a lookup returns null, the exception
        // below names exactly that view. The lookups are nested, so the first missing view stops
        // the chain.
        int id = R.id.fragment_layout;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment_layout);
        if (frameLayout != null) {
            id = R.id.fragment_tabs;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.fragment_tabs);
            if (tabLayout != null) {
                id = R.id.fragment_viewpager;
                ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.fragment_viewpager);
                if (viewPager != null) {
                    id = R.id.main_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.main_layout);
                    if (linearLayout != null) {
                        // The binding takes the inflated root as a RelativeLayout, then the frame,
                        // the tab strip, the pager and the linear layout.
                        this.binding = new TabbedListBinding((RelativeLayout) view, frameLayout, tabLayout, viewPager, linearLayout);
                        RelativeLayout relativeLayout = this.binding.getRootRelativeLayout();
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
                        return relativeLayout;
                    }
                }
            }
        }
        // Reached only when a required child is missing. For example, a layout without
        // fragment_tabs throws with the resource name of fragment_tabs.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter uses the child fragment manager, so page fragments are bound to this
        // fragment's lifecycle.
        this.viewPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        TabbedListBinding tabbedListBinding = this.binding;
        // throwUninitializedPropertyAccessException throws, so the null assignment after it never
        // runs. The same guard repeats below for each field read.
        if (tabbedListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabbedListBinding = null;
        }
        ((ViewPager) tabbedListBinding.viewpager).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) tabbedListBinding.tabLayout));
        TabLayout tabLayout = (TabLayout) tabbedListBinding.tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) tabbedListBinding.viewpager));
        // The flags start as (false, true, false), and the setters below assign the same values
        // again: e-book off, store on, web store off.
        tabOrderingClass = new OnlyBooksTabOrderingClass(false, true, false);
        OnlyBooksTabOrderingClass tabOrderingClass2 = this.tabOrderingClass;
        if (tabOrderingClass2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
            tabOrderingClass2 = null;
        }
        tabOrderingClass2.setEBook(false);
        OnlyBooksTabOrderingClass tabOrderingClass3 = this.tabOrderingClass;
        if (tabOrderingClass3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
            tabOrderingClass3 = null;
        }
        tabOrderingClass3.setStore(true);
        OnlyBooksTabOrderingClass tabOrderingClass4 = this.tabOrderingClass;
        if (tabOrderingClass4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
            tabOrderingClass4 = null;
        }
        tabOrderingClass4.setWebStore(false);
        OnlyBooksTabOrderingClass tabOrderingClass5 = this.tabOrderingClass;
        if (tabOrderingClass5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
            tabOrderingClass5 = null;
        }
        // storeOnly is 1 only when the store flag is on and both the e-book and web store flags
        // are off; any other mix gives 0. With the flags set above (store true, e-book false, web
        // store false), storeOnly is 1.
        int storeOnly;
        if (tabOrderingClass5.getStore()) {
        OnlyBooksTabOrderingClass tabOrderingClass6 = this.tabOrderingClass;
            if (tabOrderingClass6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
                tabOrderingClass6 = null;
            }

            storeOnly = tabOrderingClass6.getEBook() ? 0 : (!tabOrderingClass6.getWebStore() ? 1 : 0);
        } else {
            storeOnly = 0;
        }
        // With the store as the only enabled tab, show it directly in place of the tabs
        if (storeOnly != 0) {
            TabbedListBinding tabbedListBinding5 = this.binding;
            if (tabbedListBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                tabbedListBinding5 = null;
            }
            ((LinearLayout) tabbedListBinding5.rootView).setVisibility(8);
            TabbedListBinding tabbedListBinding6 = this.binding;
            if (tabbedListBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                tabbedListBinding6 = null;
            }
            ((FrameLayout) tabbedListBinding6.toolbar).setVisibility(0);
            Context context2 = this.context;
            TabbedListBinding tabbedListBinding7 = this.binding;
            if (tabbedListBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                tabbedListBinding7 = null;
            }
            // StoreFragment2 goes into the frame, found by its view id, under the tag
            // StoreFragment. The return skips all tab setup, so in this mode the adapter keeps no
            // titles and is not attached.
            FragmentNavigator.replace(context2, ((FrameLayout) tabbedListBinding7.toolbar).getId(), (Fragment) new StoreFragment2(), "StoreFragment");
            return;
        }

        TabbedListBinding tabbedListBinding8 = this.binding;
        if (tabbedListBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabbedListBinding8 = null;
        }
        ((LinearLayout) tabbedListBinding8.rootView).setVisibility(0);
        TabbedListBinding tabbedListBinding9 = this.binding;
        if (tabbedListBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabbedListBinding9 = null;
        }
        ((FrameLayout) tabbedListBinding9.toolbar).setVisibility(8);
        OnlyBooksTabOrderingClass tabOrderingClass7 = this.tabOrderingClass;
        if (tabOrderingClass7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
            tabOrderingClass7 = null;
        }
        // Titles are added in a fixed order (store, e-book, web store), and tab positions follow
        // that order.
        if (tabOrderingClass7.getStore()) {
            TabPagerAdapter tabPagerAdapter = this.viewPagerAdapter;
            if (tabPagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                tabPagerAdapter = null;
            }
            tabPagerAdapter.addTitle(ViewFinder.getStoreTitle());
        }
        OnlyBooksTabOrderingClass tabOrderingClass8 = this.tabOrderingClass;
        if (tabOrderingClass8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
            tabOrderingClass8 = null;
        }
        if (tabOrderingClass8.getEBook()) {
            TabPagerAdapter tabPagerAdapter2 = this.viewPagerAdapter;
            if (tabPagerAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                tabPagerAdapter2 = null;
            }
            tabPagerAdapter2.addTitle(ViewFinder.getEbookTitle());
        }
        OnlyBooksTabOrderingClass tabOrderingClass9 = this.tabOrderingClass;
        if (tabOrderingClass9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabOrderingClass");
            tabOrderingClass9 = null;
        }
        if (tabOrderingClass9.getWebStore()) {
            TabPagerAdapter tabPagerAdapter3 = this.viewPagerAdapter;
            if (tabPagerAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                tabPagerAdapter3 = null;
            }
            tabPagerAdapter3.addTitle(ViewFinder.getWebStoreTitle());
        }
        TabbedListBinding tabbedListBinding10 = this.binding;
        if (tabbedListBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabbedListBinding10 = null;
        }
        ViewPager viewPager = (ViewPager) tabbedListBinding10.viewpager;
        TabPagerAdapter tabPagerAdapter4 = this.viewPagerAdapter;
        if (tabPagerAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            tabPagerAdapter4 = null;
        }
        // Attached only after all titles are added, because the pager reads the adapter's count
        // when it takes the adapter.
        viewPager.setAdapter(tabPagerAdapter4);
        TabPagerAdapter tabPagerAdapter5 = this.viewPagerAdapter;
        if (tabPagerAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            tabPagerAdapter5 = null;
        }
        // More than three tabs switches the strip to scrollable mode (0). Three or fewer use fixed
        // mode (1), where the tabs share the width.
        if (tabPagerAdapter5.getCount() > 3) {
            TabbedListBinding tabbedListBinding11 = this.binding;
            if (tabbedListBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                tabbedListBinding11 = null;
            }
            ((TabLayout) tabbedListBinding11.tabLayout).setTabMode(0);
        } else {
            TabbedListBinding tabbedListBinding12 = this.binding;
            if (tabbedListBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                tabbedListBinding12 = null;
            }
            ((TabLayout) tabbedListBinding12.tabLayout).setTabMode(1);
        }
        TabbedListBinding tabbedListBinding13 = this.binding;
        if (tabbedListBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabbedListBinding13 = null;
        }
        ((TabLayout) tabbedListBinding13.tabLayout).setTabGravity(0);
        TabPagerAdapter tabPagerAdapter6 = this.viewPagerAdapter;
        if (tabPagerAdapter6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            tabPagerAdapter6 = null;
        }
        // With 3 tabs the limit is 2, so from any page the other two stay created. With 0 or 1 tab
        // the limit falls back to 1.
        int i = tabPagerAdapter6.getCount() > 1 ? tabPagerAdapter6.getCount() - 1 : 1;
        TabbedListBinding tabbedListBinding14 = this.binding;
        if (tabbedListBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabbedListBinding14 = null;
        }
        ((ViewPager) tabbedListBinding14.viewpager).setOffscreenPageLimit(i);
        TabbedListBinding tabbedListBinding15 = this.binding;
        if (tabbedListBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabbedListBinding15 = null;
        }
        ((TabLayout) tabbedListBinding15.tabLayout).setupWithViewPager((ViewPager) tabbedListBinding15.viewpager);
    }

    public LinkedHashMap cache;

    @Override
    public void onDestroyView() {
        // Empties the cache after the parent's view teardown.
        super.onDestroyView();
        this.cache.clear();
    }
}
