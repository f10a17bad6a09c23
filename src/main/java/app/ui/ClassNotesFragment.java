/*
 * Shows a list of class notes fetched through StudyMaterialViewModel, switching between a
 * please-wait message, a no-internet message, a no-data message and the note list. onViewCreated
 * finds the views, gets the view model and calls loadNotes, and the swipe-to-refresh gesture calls
 * loadNotes again. The view model answers through the MaterialsCallback methods showNoData and
 * showNotes, because the fragment passes itself as the callback. hostContext is set in onAttach
 * and cleared in onDetach, and the resources taken from it supply every status message.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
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

import java.util.List;

public class ClassNotesFragment extends BaseCourseFragment implements MaterialsCallback {
    public StudyMaterialViewModel viewModel;
    public Context hostContext;
    public StudyListAdapter2 notesAdapter;
    public List<StudyModel> notesList;
    public Resources res;
    public LinearLayout noItemLayout;
    public RecyclerView notesRecycler;
    public SwipeRefreshLayout refreshLayout;
    public TextView noInternetText;
    public TextView noDataText;

    public static final int DEFAULT_STATE = 0;

    /**
     * Starts a load or shows the offline state; visibility values are the View constants, 0 for
     * VISIBLE and 8 for GONE. The no-item layout is hidden first so that an earlier empty result
     * does not stay on screen. Online, the spinner runs and the result arrives later in showNotes
     * or showNoData. Offline, no request is made and the spinner is stopped here.
     */
    public final void loadNotes() {
        getContext().getSharedPreferences("login-check", 0).edit();
        this.noItemLayout.setVisibility(8);
        if (AppUtils.isOnline(this.hostContext)) {
            this.refreshLayout.setRefreshing(true);
            this.noDataText.setText(this.res.getString(R.string.please_wait_));
            this.notesRecycler.setVisibility(8);
            this.noInternetText.setVisibility(8);
            this.noDataText.setVisibility(0);
            // Both requests get the same type argument and this fragment as callback;
            // ViewFinder.isPdfMode only picks which view-model call loads the notes.
            if (ViewFinder.isPdfMode()) {
                this.viewModel.getPDF("2", this);
            } else {
                this.viewModel.getStudyMaterialsByType("2", this);
            }
        } else {
            this.refreshLayout.setRefreshing(false);
            this.noInternetText.setText(this.res.getString(R.string.no_internet_));
            this.noDataText.setVisibility(8);
            this.noInternetText.setVisibility(0);
            this.notesRecycler.setVisibility(8);
        }
    }

    @Override
    public final void showNoData() {
        this.refreshLayout.setRefreshing(false);
        this.noDataText.setText(this.res.getString(R.string.no_data_available));
        this.noDataText.setVisibility(0);
        this.noInternetText.setVisibility(8);
        this.notesRecycler.setVisibility(8);
    }

    @Override
    public final void showNotes(List<StudyModel> list) {
        this.refreshLayout.setRefreshing(false);
        this.notesList = list;
        StudyListAdapter2 studyListAdapter2 = new StudyListAdapter2(getActivity(), this.notesList, false);
        this.notesAdapter = studyListAdapter2;
        this.notesRecycler.setAdapter(studyListAdapter2);
        this.notesAdapter.notifyDataSetChanged();
        this.noDataText.setVisibility(8);
        this.noInternetText.setVisibility(8);
        this.notesRecycler.setVisibility(0);
        // An empty list still leaves the recycler visible; the no-item layout is shown on top of
        // it and is hidden again when the next load starts.
        if (this.notesList.isEmpty()) {
            this.noItemLayout.setVisibility(0);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_class_notes, viewGroup, false);
    }

    @Override
    public final void onDetach() {
        this.hostContext = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Resources come from hostContext, which onAttach has already set by this point in the
        // fragment lifecycle.
        this.res = this.hostContext.getResources();
        this.notesRecycler = (RecyclerView) view.findViewById(R.id.notes_rcv);
        this.noInternetText = (TextView) view.findViewById(R.id.notesNoInternet);
        this.noDataText = (TextView) view.findViewById(R.id.notesNoData);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.notesRefresh);
        this.noItemLayout = (LinearLayout) view.findViewById(R.id.no_item_layout);
        this.notesRecycler.setHasFixedSize(true);
        this.notesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.noItemLayout.setVisibility(8);
        // The view model and every view must be ready before loadNotes, which reads all of them;
        // the view model is scoped to this fragment.
        this.viewModel = (StudyMaterialViewModel) new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        loadNotes();
        // The refresh listener is installed after the first load has started, and each swipe
        // reruns loadNotes.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                ClassNotesFragment classNotesFragment = ClassNotesFragment.this;
                int state = ClassNotesFragment.DEFAULT_STATE;
                classNotesFragment.loadNotes();
            }
        });
    }
}
