/*
 * Shows quick links as tiles, two per row, loaded in pages from QuickLinksViewModel, which answers
 * through showQuickLinks. loading keeps a second page request from going out while one is pending,
 * and endReached stops paging once the server has nothing more. onCreate requests the first page
 * at offset 0, and later pages use the number of items already held as their offset. A tile tap
 * comes back through openQuickLink.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.viewmodel.QuickLinksViewModel;

import java.util.List;

import app.adapter.QuickLinkAdapter;
import app.listeners.PaymentActivity;
import app.ui2.AppUtils;

/**
 * The quick links as tiles, page by page; a tile opens its link in the web view. Pulling down
 * reloads them.
 */
public class QuickLinksActivity extends PaymentActivity implements QuickLinkAdapter.QuickLinkListener {

    public QuickLinksViewModel viewModel;
    public QuickLinkAdapter adapter;
    public RecyclerView recycler;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;
    public boolean loading;
    public boolean endReached;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_refresh_list);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_quick_links));
        viewModel = new ViewModelProvider(this).get(QuickLinksViewModel.class);
        adapter = new QuickLinkAdapter(this);
        recycler = findViewById(R.id.j30_recycler);
        emptyText = findViewById(R.id.j30_empty);
        refreshLayout = findViewById(R.id.j30_refresh);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scroll events fire many times per gesture, so the two flags let only one request
                // through per page and none after the end.
                if (!loading && !endReached && AppUtils.isScrolledToEnd(recyclerView)) {
                    loading = true;
                    // The offset is the number of items held: with 20 loaded, the next request
                    // asks from 20.
                    viewModel.getQuickLinks(QuickLinksActivity.this, adapter.items.size());
                }
            }
        });
        // Pulling down empties the list and loads the first page again.
        refreshLayout.setOnRefreshListener(new com.amplifyframework.devmenu.h_2(this, 6));
        // The flag is set before the first request so that scrolling during it sends no second
        // request.
        loading = true;
        refreshLayout.setRefreshing(true);
        viewModel.getQuickLinks(this, 0);
    }

    /** Appends a page of links; an empty page ends the paging. */
    @SuppressWarnings("unchecked")
    public void showQuickLinks(List<QuickLinkDataModel> links) {
        loading = false;
        refreshLayout.setRefreshing(false);
        // An empty page ends paging only when something is already listed; an empty first page
        // leaves endReached false and shows the empty text instead.
        endReached = links.isEmpty() && !adapter.items.isEmpty();
        // Pages are appended to the adapter's own list, so items.size() stays the next offset.
        adapter.items.addAll(links);
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens a link in the web view. */
    public void openQuickLink(QuickLinkDataModel link) {
        // A link with no URL only shows a toast and opens nothing.
        if (AppUtils.isNullOrEmpty(link.getUrl())) {
            Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", link.getUrl());
        intent.putExtra("title", link.getTitle());
        intent.putExtra("goBack", true);
        startActivity(intent);
    }
}
