/*
 * Lists mock-test PDFs in a pull-to-refresh list backed by StudyMaterialViewModel. loadMockTests
 * checks connectivity, shows a please-wait message and asks the view model for the items, passing
 * this fragment as the MaterialsCallback. Results come back through showStudyMaterials or
 * showNoData, which stop the spinner and pick which view to show. onViewCreated must bind every
 * view and create the view model before the first load, because these methods use the fields
 * without checks.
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
import app.callback.ActionDispatcher;
import app.ui.callback.MaterialsCallback;
import app.ui2.AppUtils;

import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class MockTestPdfFragment extends BaseCourseFragment implements MaterialsCallback {
    public static final int INITIAL_STATE = 0;
    public StudyListAdapter2 adapter;
    public TextView noDataView;
    public LinearLayout noItemLayout;
    public TextView noInternetView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public List<StudyModel> studyModels;
    public StudyMaterialViewModel viewModel;

    /**
     * Visibility 0 is VISIBLE and 8 is GONE. The no-data text view doubles as the loading message
     * while a request runs.
     */
    public final void loadMockTests() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            this.swipeRefresh.setRefreshing(true);
            this.noDataView.setText(getContext().getResources().getString(R.string.please_wait_));
            this.recyclerView.setVisibility(8);
            this.noInternetView.setVisibility(8);
            this.noDataView.setVisibility(0);
            // This fragment is passed as the callback, so the results return through the two
            // methods below.
            this.viewModel.getMockTestPdf("7", this);
            return;
        }
        // With no network, nothing is requested and the no-internet text replaces the list.
        this.swipeRefresh.setRefreshing(false);
        this.noInternetView.setText(getContext().getResources().getString(R.string.no_internet_));
        this.noDataView.setVisibility(8);
        this.noInternetView.setVisibility(0);
        this.recyclerView.setVisibility(8);
    }

    @Override
    public void showNoData() {
        this.swipeRefresh.setRefreshing(false);
        this.noDataView.setText(getContext().getResources().getString(R.string.no_data_available));
        this.noDataView.setVisibility(0);
        this.noInternetView.setVisibility(8);
        this.recyclerView.setVisibility(8);
    }

    @Override
    public void showStudyMaterials(List<StudyModel> list) {
        this.swipeRefresh.setRefreshing(false);
        // A null list is handled the same way as showNoData.
        if (list == null) {
            this.noDataView.setText(getContext().getResources().getString(R.string.no_data_available));
            this.noDataView.setVisibility(0);
            this.noInternetView.setVisibility(8);
            this.recyclerView.setVisibility(8);
            return;
        }
        this.studyModels = list;
        StudyListAdapter2 studyListAdapter2 = new StudyListAdapter2(getActivity(), this.studyModels, false);
        this.adapter = studyListAdapter2;
        this.recyclerView.setAdapter(studyListAdapter2);
        this.adapter.notifyDataSetChanged();
        this.noDataView.setVisibility(8);
        this.noInternetView.setVisibility(8);
        this.recyclerView.setVisibility(0);
        // A non-null list always shows the list view, and the separate no-item layout appears only
        // when it is empty. For example, 0 items reveals no_item_layout and 3 items hides it.
        this.noItemLayout.setVisibility(this.studyModels.isEmpty() ? 0 : 8);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.eBook_rcv);
        this.recyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        this.noInternetView = (TextView) view.findViewById(R.id.ebookNoInternet);
        this.noDataView = (TextView) view.findViewById(R.id.ebookNoData);
        this.viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.ebookRefresh);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.no_item_layout);
        this.noItemLayout = linearLayout;
        // The no-item layout is hidden at start, so only showStudyMaterials decides when it
        // appears.
        linearLayout.setVisibility(8);
        loadMockTests();
        this.swipeRefresh.setOnRefreshListener(new ActionDispatcher(this, 19));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_mock_test_pdf, viewGroup, false);
    }
}
