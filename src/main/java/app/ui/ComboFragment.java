/*
 * Shows a vertical, swipe-to-refresh list of combo items held by ComboViewModel. onCreateView
 * binds the views, asks the view model to fetch combos with this fragment as the ComboView, and
 * then renders whatever getCombo returns at that moment. onResume renders that list again, and a
 * swipe starts another fetch. showCombos is the one rendering path, and it assumes the views and
 * the view model are already set.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ComboClickHandler;
import app.ui.callback.ComboView;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class ComboFragment extends BaseCourseFragment implements ComboView {

    public RecyclerView comboList;
    public ComboClickHandler comboAdapter;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout refreshLayout;
    public ComboViewModel comboViewModel;
    public ComboFragment overviewFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_combo, container, false);

        // Kept as a field so the anonymous refresh listener can pass the fragment, because inside
        // the listener this refers to the listener.
        overviewFragment = this;

        comboList = v.findViewById(R.id.combo_list);
        noNetworkLayout = v.findViewById(R.id.no_network_layout);
        refreshLayout   = v.findViewById(R.id.combo_swipe_refresh);

        comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        comboViewModel.fetchCombos(overviewFragment);

        showCombos(comboViewModel.getCombo());

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                comboViewModel.fetchCombos(overviewFragment);
            }
        });

        return v;
    }

    /**
     * Builds a new adapter on every call rather than updating the existing one. Each call also
     * hides the no-network layout and stops the refresh spinner, so any render ends a pending
     * refresh indicator.
     */
    public void showCombos(List<ComboModel> allCombos){
        comboList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        FragmentActivity activity = getActivity();
        comboAdapter = new ComboClickHandler(activity, allCombos);
        comboList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        comboList.setAdapter(comboAdapter);
        comboAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on onCreateView having run first, because comboViewModel and the views are
        // assigned there.
        showCombos(comboViewModel.getCombo());
    }

}
