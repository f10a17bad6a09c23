/*
 * List screen for study materials. onViewCreated looks up the views, gets a StudyMaterialViewModel
 * and calls loadMaterials once at start and again on each swipe refresh. When online,
 * loadMaterials requests materials of type "4"; when offline, it shows the no-internet text
 * instead. Results come back through MaterialsCallback: onMaterialsLoaded fills the RecyclerView,
 * and showNoData shows a message. All view fields must be set in onViewCreated before
 * loadMaterials or any callback runs.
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

import app.adapter.StudyListAdapter;
import app.ui.callback.MaterialsCallback;
import app.ui2.AppUtils;
import app.logging.Logger2;

import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class StudyMaterialFragment3 extends BaseCourseFragment implements MaterialsCallback {
    public static final int DEFAULT_TYPE = 0;
    public RecyclerView recyclerView;
    public TextView noInternetText, noDataText;
    public LinearLayout noItemLayout;
    public StudyListAdapter adapter;
    public List<StudyModel> studyMaterials;
    public SwipeRefreshLayout refreshLayout;
    public StudyMaterialViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container without attaching to it, so the root gets layout params
        // suited to that parent.
        View view = inflater.inflate(R.layout.fragment_ebook, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.eBook_rcv);
        // Tells the RecyclerView that adapter changes never change its own size.
        recyclerView.setHasFixedSize(true);

        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = view.findViewById(R.id.ebookRefresh);
        noItemLayout = view.findViewById(R.id.no_item_layout);
        // The empty-list layout stays hidden until a loaded list turns out to be empty.
        noItemLayout.setVisibility(View.GONE);

        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);

        loadMaterials();

        // Refresh runs the same path as the first load, including the online check.
        refreshLayout.setOnRefreshListener(this::loadMaterials);
    }

    public final void loadMaterials() {
        // The online check alone decides between requesting data and showing the offline message.
        if (AppUtils.isOnline(getActivity())) {
            refreshLayout.setRefreshing(true);

            // The no-data text doubles as the "please wait" notice while the request is running.
            noDataText.setText(AppUtils.getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);

            // The type goes to the view model as the string "4", and results arrive through this
            // fragment's callbacks.
            viewModel.getStudyMaterialsByType(String.valueOf(4), this);
        } else {
            // Offline, the spinner is stopped at once because no request is made.
            refreshLayout.setRefreshing(false);

            noInternetText.setText(AppUtils.getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMaterialsLoaded(List<StudyModel> materials) {
        refreshLayout.setRefreshing(false);

        // A new adapter is built on every load; a null list throws NullPointerException at
        // toString below.
        studyMaterials = materials;
        Logger2.log(materials.toString());
        adapter = new StudyListAdapter(getActivity(), studyMaterials);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        noDataText.setVisibility(View.GONE);
        noInternetText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // An empty list keeps the RecyclerView visible but blank and shows the empty-list layout.
        noItemLayout.setVisibility(studyMaterials.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoData() {
        // Stops the spinner started by loadMaterials and replaces the "please wait" text with the
        // no-data message.
        refreshLayout.setRefreshing(false);

        noDataText.setText(AppUtils.getString(R.string.no_data_available));
        noDataText.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }
}
