/*
 * Loads the study materials of one fixed type through StudyMaterialViewModel and shows them in a
 * list. The view model answers through the MaterialsCallback methods. Each callback stops the
 * refresh spinner and switches between the list, the empty-list layout and the no-data text.
 * onViewCreated must find every view before the request starts, because both callbacks touch them.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import app.adapter.StudyListAdapter2;
import app.callback.ActionDispatcher2;
import app.ui.callback.MaterialsCallback;

/**
 * The study materials of type "5", with pull to refresh.
 */
public class StudyMaterialFragment2 extends BaseCourseFragment implements MaterialsCallback {

    public StudyMaterialViewModel viewModel;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView noDataText;
    public LinearLayout noItemLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ebook, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.eBook_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataText = view.findViewById(R.id.ebookNoData);
        noItemLayout = view.findViewById(R.id.no_item_layout);
        // Hidden until an answer arrives, so the first frame shows neither rows nor an empty
        // message.
        noItemLayout.setVisibility(View.GONE);
        refreshLayout = view.findViewById(R.id.ebookRefresh);
        // Scoped to this fragment through ViewModelProvider(this), so the view model lasts as long
        // as the fragment.
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        // Any kind the refresh switch does not list loads this fragment's type again.
        refreshLayout.setOnRefreshListener(new ActionDispatcher2(this, 28));
        // The spinner is turned on by hand for the first load; only the two callbacks turn it off.
        refreshLayout.setRefreshing(true);
        viewModel.getStudyMaterialsByType(String.valueOf(5), this);
    }

    @Override
    public void showStudyMaterials(List<StudyModel> materials) {
        refreshLayout.setRefreshing(false);
        noDataText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Each answer gets a new adapter, which replaces every row, so a refresh never appends to
        // the old list.
        recyclerView.setAdapter(new StudyListAdapter2(getActivity(), materials, false));
        // An empty but non-null answer still leaves the list visible, with the no-item layout
        // shown; only showNoData hides the list itself.
        noItemLayout.setVisibility(materials.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoData() {
        refreshLayout.setRefreshing(false);
        // The no-item layout is not touched here, so it keeps whatever state the last successful
        // answer gave it.
        noDataText.setText(R.string.no_data_available);
        noDataText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
