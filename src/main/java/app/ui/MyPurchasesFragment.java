/*
 * Shows the user's purchases either as two tabs, Courses and Test Series, or as a single list,
 * depending on a remote config flag. onCreateView builds the binding, the login prefs, the
 * purchase adapter, an activity-scoped CourseViewModel and an empty title list. onResume then
 * chooses the layout each time the fragment resumes. In tab mode the nested PurchasesPagerAdapter
 * maps each title to a child fragment. In list mode all purchases for the stored user id are
 * requested, and the response goes to MyPurchasesCallback.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.PurchaseAdapter;
import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.binding.ViewPagerBinding;
import app.ui.callback.RecordBaseView;
import app.ui2.LoginSessionPrefs;
import app.util.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import app.ui2.AppUtils;

public class MyPurchasesFragment extends BaseCourseFragment implements RecordBaseView {

    public ViewPagerBinding binding;
    public ArrayList<String> tabTitles;
    public FragmentActivity hostActivity;
    public PurchaseAdapter purchasesAdapter;
    public PurchasesPagerAdapter pagerAdapter;
    public LoginSessionPrefs requestHelper;
    public CourseViewModel courseViewModel12;

    /**
     * Besides the url, WebViewActivity gets enableScreenshot and goBack, both set to true.
     */
    public final void openWebView(String str) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", str);
        intent.putExtra("enableScreenshot", true);
        intent.putExtra("goBack", true);
        this.getActivity().startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated and bound by its layout id.
        binding = (ViewPagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_purchases, container, false);
        this.hostActivity = this.getActivity();
        requestHelper = new LoginSessionPrefs(this.requireContext());
        purchasesAdapter = new PurchaseAdapter(this);
        // The view model comes from the activity's ViewModelProvider, so other fragments in the
        // same activity that ask for CourseViewModel share this instance.
        courseViewModel12 = new ViewModelProvider(this.getActivity()).get(CourseViewModel.class);
        tabTitles = new ArrayList<String>();
        // The bound root view is returned to the fragment manager.
        return binding.getRoot();
    }

    @Override
    public final void onResume() {

        super.onResume();
        Logger2.log("onResume");
        // A missing config counts as off, so only the string "1" turns tab mode on.
        boolean bool = ViewFinder.isConfigAvailable() ? Intrinsics.areEqual("1", ViewFinder.getConfig().getBasic().getSEPARATE_PURCHASES_IN_MY_PURCHASES()) : false;
        if (bool) {
            binding.tabs.setVisibility(0);
            binding.pager.setVisibility(0);
            binding.recyclerView.setVisibility(8);

            // Titles are cleared first because onResume runs on every return to the fragment;
            // without this, each resume would add another pair of tabs.
            tabTitles.clear();
            tabTitles.add("Courses");
            tabTitles.add("Test Series");

            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            pagerAdapter = new PurchasesPagerAdapter(this.getChildFragmentManager());
            binding.pager.setAdapter(pagerAdapter);
            binding.tabs.setupWithViewPager(binding.pager);

            // With two titles the limit is 2 - 1 = 1, so the other page stays loaded; with one or
            // zero titles the limit is still 1.
            int limit = (pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
            binding.pager.setOffscreenPageLimit(limit);

            binding.tabs.setupWithViewPager(binding.pager);
            binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));
            binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.pager));
        } else {
            binding.tabs.setVisibility(8);
            binding.pager.setVisibility(8);
            binding.recyclerView.setVisibility(0);
            if (AppUtils.isNetworkAvailable(this.requireContext())) {
                // The request needs the user id from LoginSessionPrefs, and MyPurchasesCallback is
                // given this fragment to report back to.
                ApiClient.getInstance().getApi().getAllPurchases(this.requestHelper.getUserId())
                        .enqueue(new MyPurchasesCallback(this));
            } else {
                // Offline, the list layout replaces the recycler and a short toast asks the user
                // to check the connection.
                binding.listLayout.setVisibility(0);
                binding.recyclerView.setVisibility(8);
                Toast.makeText(this.getActivity(), this.getActivity().getResources().getString(R.string.check_internet_connection), 0)
                        .show();
            }
        }

    }

    public final class PurchasesPagerAdapter extends FragmentPagerAdapter {

        public PurchasesPagerAdapter(FragmentManager fm) {
            // Behavior value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page
            // is moved to the resumed state.
            super(fm, 1);
        }

        @Override
        public final Fragment getItem(int position) {
            // Only the exact title "Test Series" gives the test-series page; any other title,
            // including "Courses", gives MyCourseFragment.
            if (tabTitles.get(position).equals("Test Series"))
                return new MyTestSeriesFragment();
            else
                return new MyCourseFragment();
        }

        @Override
        public final int getCount() {
            // Count and titles read tabTitles directly, and onResume refills that list before it
            // creates each new adapter.
            return tabTitles.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
