/*
 * Lists e-book study materials in a swipe-to-refresh RecyclerView and can limit the list to free
 * items. loadStudyMaterials either shows a no-internet message or shows a wait message and asks
 * StudyMaterialViewModel for data, passing this fragment as the MaterialsCallback. Results come
 * back through onMaterialsLoaded, which filters the list when freeOnly is set and binds a new
 * adapter, or through showEmptyState. noDataText does double duty as the wait message and the
 * no-data message, so each path sets its text before showing it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyListAdapter2;
import app.ui.callback.MaterialsCallback;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public final class EbookFragment extends BaseCourseFragment implements MaterialsCallback {

    public StudyListAdapter2 adapter;
    public RecyclerView materialRecycler;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noItemLayout;
    public List<StudyModel> materials;
    public StudyMaterialViewModel studyMaterialViewModel;
    public boolean freeOnly;
    public TextView noInternetText, noDataText;

    public EbookFragment() {
    }

    /**
     * Stores the flag in the arguments Bundle as well as the field, so it survives re-creation
     * through the empty constructor.
     */
    public EbookFragment(boolean only){
        freeOnly = only;
        Bundle args = new Bundle();
        args.putBoolean("freeOnly", only);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ebook, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        materialRecycler = view.findViewById(R.id.eBook_rcv);
        materialRecycler.setHasFixedSize(true);
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);
        materialRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh = view.findViewById(R.id.ebookRefresh);
        noItemLayout = view.findViewById(R.id.no_item_layout);
        noItemLayout.setVisibility(View.GONE);
        studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        // Re-read here so the flag is correct after re-creation. requireArguments throws
        // IllegalStateException if no arguments were ever set.
        freeOnly = requireArguments().getBoolean("freeOnly");
        // Runs only after the views and view model above are assigned, because loadStudyMaterials
        // uses all of them.
        loadStudyMaterials();
        swipeRefresh.setOnRefreshListener(this::loadStudyMaterials);
    }

    public void loadStudyMaterials() {
        if (AppUtils.isOnline(getContext())) {
            swipeRefresh.setRefreshing ( true );
            noDataText.setText(getContext().getResources().getString(R.string.please_wait_));
            materialRecycler.setVisibility (View.GONE);
            noInternetText.setVisibility (View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            // Both paths pass the same "1" argument; ViewFinder.isPdfMode only picks which view
            // model request is made.
            if (ViewFinder.isPdfMode()) {
                studyMaterialViewModel.getPDF(String.valueOf(1), this);
            } else {
                studyMaterialViewModel.getStudyMaterialsByType(String.valueOf(1), this);
            }
        } else {
            // Stops any refresh spinner a pull gesture started, because no request will follow to
            // stop it.
            swipeRefresh.setRefreshing ( false );
            noInternetText.setText ( getContext().getResources().getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            materialRecycler.setVisibility ( View.GONE );
        }
    }


    @Override
    public void onMaterialsLoaded(List<StudyModel> list) {
        swipeRefresh.setRefreshing ( false );
        if(freeOnly) {
            // Keep only free, purchased or zero-priced materials
            ArrayList<StudyModel> copy = new ArrayList<>();
            for (StudyModel studyModel : list) {
                // A free status of 1 keeps the item without parsing the other fields. If it is not
                // 1, the purchased status is checked, then the price. For example, free "0",
                // purchased "0", price "0" is kept, while price "199" is dropped. Integer.parseInt
                // throws NumberFormatException on any non-numeric value it reaches.
                if (studyModel.getFreeStatus() != null && (Integer.parseInt(studyModel.getFreeStatus()) == 1 || Integer.parseInt(studyModel.getPurchasedStatus()) == 1 || (!AppUtils.isEmpty(studyModel.getPrice()) && Integer.parseInt(studyModel.getPrice()) == 0))) {
                    copy.add(studyModel);
                } else if (studyModel.getFreeStatus() == null) {
                    copy.add(studyModel);
                }
            }
            list = copy;
        }
        materials = list;
        // A new adapter is built on every load, so a refresh replaces the whole list instead of
        // adding to it.
        adapter = new StudyListAdapter2 (getActivity (), materials, false);
        materialRecycler.setAdapter (adapter);
        adapter.notifyDataSetChanged();
        noDataText.setVisibility (View.GONE);
        noInternetText.setVisibility(View.GONE);
        materialRecycler.setVisibility (View.VISIBLE);
        // The recycler stays visible even when empty; the empty layout is shown above it.
        noItemLayout.setVisibility (materials.isEmpty () ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyState() {
        swipeRefresh.setRefreshing ( false );
        noDataText.setText(AppUtils.getString(R.string.no_data_available));
        noDataText.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        materialRecycler.setVisibility (View.GONE);
    }
}
