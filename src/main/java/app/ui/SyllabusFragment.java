/*
 * Lists the study materials of type "11" in a pull-to-refresh list. onCreateView finds the
 * empty-state image, text and layout plus the list inside a SwipeRefreshLayout root, and keeps
 * them in a binding. onViewCreated gets the view model, attaches the refresh listener and requests
 * the materials with this fragment as the callback. showMaterials and showEmptyState each stop the
 * refresh indicator and switch between showing the list and showing the empty-state layout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyListAdapter2;
import app.ui.binding.VideoItemBinding;
import app.ui.callback.MaterialsCallback;

import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.ViewFinder;

public final class SyllabusFragment extends BaseCourseFragment implements MaterialsCallback {
    public StudyMaterialViewModel viewModel;
    /**
     * Emptied in onDestroyView; nothing else in this class writes to it.
     */
    public java.util.LinkedHashMap itemMap;

    public SyllabusFragment() {
        itemMap = new java.util.LinkedHashMap();
    }

    public VideoItemBinding binding;
    public static final int DEFAULT_INDEX = 0;

    
    @NotNull
    @Override
    public android.view.View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must be a SwipeRefreshLayout, because it is cast and used both as the
        // binding root and as the refresh container.
        View view = inflater.inflate(R.layout.fragment_syllabus, null, false);

        // i follows the id being looked up, so the exception below names the first missing view.
        int i = R.id.no_corse_image;
        ImageView noCourseImage = (ImageView) ViewFinder.findChildView(view, R.id.no_corse_image);
        if (noCourseImage != null) {
            i = R.id.no_item;
            TextView noItem = (TextView) ViewFinder.findChildView(view, R.id.no_item);
            if (noItem != null) {
                i = R.id.no_item_layout;
                LinearLayout noItemLayout = (LinearLayout) ViewFinder.findChildView(view, R.id.no_item_layout);
                if (noItemLayout != null) {
                    i = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) ViewFinder.findChildView(view, R.id.recycler);
                    if (recycler != null) {
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view;
                        binding = new VideoItemBinding(swipeRefresh, noCourseImage, noItem, noItemLayout, recycler, swipeRefresh);
                        return swipeRefresh;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model is kept across view recreation while the
        // fragment lives.
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);

        ((SwipeRefreshLayout) binding.viewButton).setOnRefreshListener(new com.amplifyframework.devmenu.h_2(this, 23));

        StudyMaterialViewModel studyMaterialViewModel = viewModel;

        // This fragment is passed as the callback whose showMaterials or showEmptyState present
        // the outcome.
        studyMaterialViewModel.getStudyMaterialsByType("11", this);
    }

    @Override
    public void showMaterials(@NotNull List<StudyModel> list) {
        ((SwipeRefreshLayout) binding.viewButton).setRefreshing(false);
        ((LinearLayout) binding.container).setVisibility(View.GONE);
        ((RecyclerView) binding.description).setVisibility(View.VISIBLE);
        // A new adapter and layout manager are set on every call, so each result replaces the list
        // rather than adding to it.
        StudyListAdapter2 adapter = new StudyListAdapter2(getActivity(), list, false);
        ((RecyclerView) binding.description).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) binding.description).setAdapter(adapter);
    }

    @Override
    public void showEmptyState() {
        ((SwipeRefreshLayout) binding.viewButton).setRefreshing(false);
        ((LinearLayout) binding.container).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.description).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared when the view is destroyed, even though the fragment itself may live on.
        itemMap.clear();
    }
}
