/*
 * Pages come from the view model, which answers by calling showNotes. The loading and endReached
 * flags gate the scroll listener so only one request is in flight and none follow an empty page.
 * allNotes mirrors everything appended, filter rebuilds the adapter's items from it, and a
 * non-empty query also stops paging. The next page's offset is the number of notes held, so pages
 * are addressed by item count rather than page number.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PdfNotesAdapter;
import app.callback.ActionDispatcher2;
import app.ui2.AppUtils;

/**
 * The PDF notes of one category (parentId, "-1" for all), page by page: the next page loads when
 * the list is scrolled to its end, and pulling down reloads from the first page.
 */
public class PdfNotesFragment extends BaseFragment {

    public String parentId;
    public PdfNotesAdapter adapter;
    public PDFNotesDynamicViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView notesRecycler;
    public TextView emptyText;
    /** A page request is in flight; no other page is asked for until it answers. */
    public boolean loading;
    /** The last page came back empty, so there is nothing more to load. */
    public boolean endReached;
    /** The host's search text; pages are not loaded while it filters the list. */
    public String query;
    /** Every note loaded so far, for the host's search. */
    public final List<PDFNotesDynamicListDataModel> allNotes = new ArrayList<>();

    /**
     * "-1" selects all categories.
     */
    public PdfNotesFragment() {
        this("-1");
    }

    /**
     * The framework recreates fragments through the no-argument constructor, so the value given
     * here comes back from saved state in onCreate.
     */
    public PdfNotesFragment(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            parentId = savedInstanceState.getString("parentId", parentId);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("parentId", parentId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.j30_fragment_pdf_notes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.j30_notes_refresh);
        notesRecycler = view.findViewById(R.id.j30_notes_recycler);
        emptyText = view.findViewById(R.id.j30_notes_empty);
        // Scoped to this fragment, so each category's fragment has its own view model.
        viewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        // The adapter's context is the host activity, whose purchase flow its buy buttons start.
        adapter = new PdfNotesAdapter(requireActivity());
        notesRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        notesRecycler.setAdapter(adapter);
        notesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // All four conditions must hold. For example, 20 loaded notes, no request pending,
                // no query and the list at its end ask for the page at offset 20.
                if (!loading && !endReached && AppUtils.isNullOrEmpty(query) && AppUtils.isScrolledToEnd(recyclerView)) {
                    // With no query set, allNotes holds exactly what the adapter shows, so its
                    // size is the next offset; two pages of 10 give 20.
                    loadPage(allNotes.size());
                }
            }
        });
        // Pulling down empties the list and asks for the first page again.
        refreshLayout.setOnRefreshListener(new ActionDispatcher2(this, 25));
        // Setting refreshing in code does not call the refresh listener, so the spinner is shown
        // here and the first page is requested directly.
        refreshLayout.setRefreshing(true);
        loadPage(0);
    }

    /** Asks for the page starting at an offset (0 starts over). */
    public void loadPage(int start) {
        // Set before the request and cleared only in showNotes.
        loading = true;
        viewModel.getPDFNotesDynamicList(this, parentId, start);
    }

    /** Appends a page; an empty first page shows the empty text. */
    public void showNotes(List<PDFNotesDynamicListDataModel> page) {
        loading = false;
        // With no view bound yet, only loading is cleared.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        // A page arriving at an empty list is a first page (a start or a refresh).
        if (adapter.getItemCount() == 0) {
            // Dropping the earlier pages and resetting endReached keeps a refresh from showing old
            // notes twice and lets paging resume.
            allNotes.clear();
            endReached = false;
        }
        if (page.isEmpty()) {
            // For example, a request at offset 30 that returns nothing stops all further requests
            // until a refresh empties the list.
            endReached = true;
        }
        // Both lists get the same page, which keeps allNotes.size() equal to the adapter count
        // while no query is set.
        allNotes.addAll(page);
        adapter.addItems(page);
        boolean empty = adapter.getItemCount() == 0;
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        notesRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Shows only the loaded notes whose title contains the query (all for an empty one). */
    public void filter(String query) {
        // The query is stored even before the adapter exists, so paging already respects it.
        this.query = query;
        if (adapter == null) {
            return;
        }
        List<PDFNotesDynamicListDataModel> matches = new ArrayList<>();
        for (PDFNotesDynamicListDataModel note : allNotes) {
            // The match is a case-insensitive substring test; for example "Physics Notes" matches
            // "phy". Notes without a title match only an empty query.
            if (AppUtils.isNullOrEmpty(query) || (note.getTitle() != null && note.getTitle().toLowerCase().contains(query.toLowerCase()))) {
                matches.add(note);
            }
        }
        // The adapter's items are replaced in place and redrawn. Calling filter with an empty
        // query restores every loaded note.
        adapter.items.clear();
        adapter.items.addAll(matches);
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
