/*
 * Shows short items one per page in a ViewPager2 and loads more as the user nears the end. The
 * view model's getShorts takes an offset and this fragment as the ShortsView. Results come back
 * through showShorts, which fills the adapter on the first batch and appends on later ones. A
 * DataCache is created once on the application object and reused by later instances.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.d0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.ShortsAdapter;
import app.cache.DataCache;
import app.ui.binding.NoDataBinding;
import app.ui.callback.ShortsView;
import app.ui2.AppUtils;

import com.tornevo.core.Appx;
import com.tornevo.core.model.ShortsDataModel;
import com.tornevo.core.viewmodel.ShortsViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.LinkedHashMap;
import java.util.List;

public final class ShortsFragment extends BaseFragment implements ShortsView {

    public d0_2 binding;

    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public ShortsAdapter shortsAdapter;
    public ShortsViewModel shortsViewModel;
    public DataCache dataCache;

    public LinkedHashMap cachedPages = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shorts, null, false);
        // Starts as the no-data id and becomes the pager id only once no-data was found, so the
        // exception names the first required child that is missing.
        int missingId = R.id.no_data;
        View noDataView = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.no_data);
        if (noDataView != null) {
            NoDataBinding noDataBinding = NoDataBinding.bind(noDataView);
            ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.pager);
            if (pager != null) {
                this.binding = new d0_2((LinearLayout) root, noDataBinding, pager, 10);
                LinearLayout layout = this.binding.n();
                return layout;
            }
            missingId = R.id.pager;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.shortsViewModel = new ViewModelProvider(this).get(ShortsViewModel.class);
        Context context = this.requireContext();
        Appx app = (Appx) context.getApplicationContext();
        // The cache lives on the application object, so it is created on first use and shared by
        // every later instance of this fragment.
        if (app.dataCache == null) {
            DataCache cache = new DataCache(app);
            app.dataCache = cache;
        }

        this.dataCache = app.dataCache;
        ShortsAdapter adapter = new ShortsAdapter(this);
        this.shortsAdapter = adapter;
        ((ViewPager2) this.binding.d).setAdapter(adapter);
        // Kept in a field so onDestroy can unregister this same callback instance.
        ViewPager2.OnPageChangeCallback callback = this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Request the next page once the second-to-last item is shown
                if (position == ShortsFragment.this.shortsAdapter.getItemCount() - 2) {
                    // With 10 items, selecting position 8 calls getShorts(9, this); the offset
                    // passed is the last index, not the item count.
                    ShortsFragment fragment = ShortsFragment.this;
                    fragment.shortsViewModel.getShorts(fragment.shortsAdapter.getItemCount() - 1, ShortsFragment.this);
                }
            }
        };
        ((ViewPager2) this.binding.d).registerOnPageChangeCallback(callback);
        // The first request uses offset 0; its result arrives in showShorts while the adapter is
        // still empty.
        this.shortsViewModel.getShorts(0, this);
    }

    @Override
	public void showShorts(List<ShortsDataModel> shorts) {
		// An empty adapter marks the first batch, which decides between showing the pager and the
		// No Shorts message; later batches only append.
		if (shortsAdapter.getItemCount() == 0) {
			if (!AppUtils.isNullOrEmpty(shorts)) {

				((ViewPager2) binding.d).setVisibility(View.VISIBLE);
				((NoDataBinding) binding.c).getRoot().setVisibility(View.GONE);
				shortsAdapter.shorts.clear();
				shortsAdapter.shorts.addAll(shorts);
				shortsAdapter.notifyDataSetChanged();
			} else {
				((ViewPager2) binding.d).setVisibility(View.GONE);
				((NoDataBinding) binding.c).getRoot().setVisibility(View.VISIBLE);
				((TextView) ((NoDataBinding) binding.c).textView).setText("No Shorts");
			}
		} else {
			// An empty or null later batch leaves the pages unchanged, and because the count does
			// not grow, selecting that near-end page again sends another request.
			if (!AppUtils.isNullOrEmpty(shorts)) {
				shortsAdapter.shorts.addAll(shorts);
				shortsAdapter.notifyDataSetChanged();
			}

		}
	}

	@Override
	public void onDestroyView() {
	    super.onDestroyView();
		// Emptied each time the view is destroyed.
		cachedPages.clear();
	}

	@Override
	public void onDestroy() {
		// Unregistered in onDestroy, after the view is gone, through the binding kept from
		// onCreateView.
		super.onDestroy();
		((ViewPager2) binding.d).unregisterOnPageChangeCallback(pageChangeCallback);
	}
}
