/*
 * Searches the store by text. The trimmed query and the source named by the selected tab go to
 * SearchViewModel.searchStore, and storeResults, observed from onCreate, feeds showProducts.
 * selectedTab indexes TAB_SOURCES, so it must stay 0 or 1. The selected tab's button is disabled,
 * and switching tabs repeats the search when there is text.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.viewmodel.SearchViewModel;

import java.util.List;

import app.adapter.ProductListAdapter;
import app.listeners.DispatchingClickListener;
import app.listeners.EditorActionListener;
import app.listeners.PaymentActivity;
import app.ui2.AppUtils;

/**
 * Store search: searches the books (tab 0) or the other products (tab 1) of the store.
 */
public class StoreSearchActivity extends PaymentActivity {

    /** What each tab searches. */
    public static final String[] TAB_SOURCES = {"Books", "Products"};

    public SearchViewModel searchViewModel;
    public EditText searchInput;
    public Button booksTab;
    public Button productsTab;
    public RecyclerView resultRecycler;
    public TextView emptyText;
    public ProgressBar progressBar;
    /**
     * Either 0 or 1, set only by selectTab, and used as the index into TAB_SOURCES.
     */
    public int selectedTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_search_screen, null, false);
        setContentView(root);
        searchInput = root.findViewById(R.id.j39_search_input);
        searchInput.setHint(R.string.j39_search_store_hint);
        searchInput.setOnEditorActionListener(new EditorActionListener(this, 0));
        resultRecycler = root.findViewById(R.id.j39_recycler);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        emptyText = root.findViewById(R.id.j39_empty);
        progressBar = root.findViewById(R.id.j39_progress);
        root.findViewById(R.id.j39_tabs).setVisibility(View.VISIBLE);
        booksTab = root.findViewById(R.id.j39_tab_first);
        productsTab = root.findViewById(R.id.j39_tab_second);
        booksTab.setOnClickListener(new DispatchingClickListener(this, 0));
        productsTab.setOnClickListener(v -> selectTab(1));
        root.findViewById(R.id.j39_back).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 28));
        // The go button always searches from offset 0, so it starts a new search rather than
        // fetching a further page.
        root.findViewById(R.id.j39_search_go).setOnClickListener(v -> search(0));
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        searchViewModel.storeResults.observe(this, this::showProducts);
        // Selecting tab 0 at start sets the first enabled states; with the field still empty, no
        // search runs.
        selectTab(0);
    }

    /** Selects a tab and, when there is text, searches it again. */
    public void selectTab(int position) {
        selectedTab = position;
        // The selected tab's button is disabled and the other one enabled; for example, position 1
        // leaves booksTab enabled and productsTab disabled.
        booksTab.setEnabled(position != 0);
        productsTab.setEnabled(position != 1);
        // Text that trims to nothing would only raise the search toast, so the repeat is skipped.
        if (searchInput.getText().toString().trim().length() > 0) {
            search(0);
        }
    }

    /** Searches the selected tab for the text typed, from the offset start. */
    public void search(int start) {
        String text = searchInput.getText().toString().trim();
        // After trim, text made only of spaces counts as empty.
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_text_to_search_, Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress bar stays visible until showProducts runs for the results.
        AppUtils.hideKeyboard(this);
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        // The request carries the text, the tab's source (for example "Products" for tab 1) and
        // start as the offset; the remaining fields are sent empty.
        searchViewModel.searchStore(new SearchRequestModel(text, TAB_SOURCES[selectedTab], "", "", "", start, ""));
    }

    /** Shows the products found, or the no-results text. */
    public void showProducts(List<ProductDataItem> products) {
        progressBar.setVisibility(View.GONE);
        boolean empty = products == null || products.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        // With no results the adapter is removed, so old results don't stay visible under the
        // empty text.
        resultRecycler.setAdapter(empty ? null : new ProductListAdapter(products, this));
    }
}
