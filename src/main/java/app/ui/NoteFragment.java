/*
 * Loads notes through NoteViewModel for a filter string, passing itself as the ProgressView that
 * receives the results. The filter is also saved in the arguments bundle, so a fragment rebuilt
 * with the no-argument constructor still gets it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.viewmodel.NoteViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.StudyListAdapter2;
import app.ui.callback.ProgressView;

public class NoteFragment extends BaseCourseFragment implements ProgressView {
    public String filter = "";
    public NoteFragment self;
    public NoteViewModel viewModel;
    public RecyclerView noteList;
    public StudyListAdapter2 adapter;

    public NoteFragment() {
    }

    /**
     * The filter is written both to the field and to the arguments so that it survives recreation.
     */
    public NoteFragment(final String filter) {
        this.filter = filter;
        Bundle args = new Bundle();
        args.putString("filter", filter);
        setArguments(args);
    }

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_note, container, false);
        self = this;
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        noteList = root.findViewById(R.id.list);
        // The arguments win over the field; if the key is absent, getString returns null and null
        // is passed as the filter.
        if (getArguments() != null) filter = getArguments().getString("filter");
        viewModel.getNotes(self, filter);
        return root;
    }
}
