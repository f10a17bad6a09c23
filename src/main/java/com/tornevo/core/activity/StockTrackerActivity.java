/*
 * Lists companies from StockViewModel next to a bookmark list that is kept as JSON in the
 * preferences under BOOKMARKS_KEY. onCreate wires the views into an ActivityLayoutBinding,
 * restores and shows the bookmarks, and posts a deferred action to the main looper. refreshData
 * and onCompanyClick show the progress bar and ask the view model for companies by search text.
 * Toggling a bookmark rewrites the stored JSON and rebuilds both lists, so rows in either list
 * reflect the current bookmarks.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.StockTrackerDataModel;
import com.tornevo.core.viewmodel.StockViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StockTrackerAdapter;
import app.listeners.ClickHandler;
import app.listeners.PaymentActivity;
import app.listeners.SearchEditorActionListener;
import app.ui.binding.ActivityLayoutBinding;
import app.ui.binding.NoDataBinding;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;

/**
 * The stock tracker: the companies (all, or those matching a search) and the bookmarked ones, kept
 * on the phone. Views (ActivityLayoutBinding): listOrPlayer the companies, auxLayout the
 * bookmarks, firstText the progress bar, secondText the refresh button, extraBinding the search
 * field, thirdText the no-data block.
 */
public class StockTrackerActivity extends PaymentActivity implements StockTrackerAdapter.BookmarkListener {

    public static final int STATIC_INIT = 0;
    /** Preference key of the bookmarked companies. */
    public static final String BOOKMARKS_KEY = "STOCK_TRACKER_BOOKMARKS";

    public ActivityLayoutBinding binding;
    public StockViewModel stockViewModel;
    /**
     * Starts empty and is replaced by the stored list in onCreate; this list is passed to every
     * new adapter.
     */
    public List<StockTrackerDataModel> bookmarks = new ArrayList<>();
    /**
     * The last list shown, kept so that a bookmark change can redraw it without a new request.
     */
    public List<StockTrackerDataModel> companies = new ArrayList<>();
    public TextView bookmarkedTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_stock_tracker);
        Toolbar toolbar = findViewById(R.id.j30_toolbar);
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String title = getIntent().getStringExtra("title");
        toolbarBinding.toolbarText.setText(AppUtils.isNullOrEmpty(title) ? getString(R.string.j30_stock_tracker) : title);
        binding = new ActivityLayoutBinding((LinearLayout) findViewById(R.id.j30_stock_root),
                (RecyclerView) findViewById(R.id.j30_stock_list), NoDataBinding.bind(findViewById(R.id.j30_stock_no_data)),
                (ProgressBar) findViewById(R.id.j30_stock_progress), (ImageView) findViewById(R.id.j30_stock_refresh),
                (RecyclerView) findViewById(R.id.j30_stock_bookmarks), (EditText) findViewById(R.id.j30_stock_search), toolbarBinding);
        bookmarkedTitle = findViewById(R.id.j30_stock_bookmarked_title);
        ((RecyclerView) binding.listOrPlayer).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.auxLayout).setLayoutManager(new LinearLayoutManager(this));
        ((EditText) binding.extraBinding).setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.secondText.setOnClickListener(new ClickHandler(this, 28));
        stockViewModel = new ViewModelProvider(this).get(StockViewModel.class);
        // With nothing stored, getString gives null and Gson's fromJson of a null string returns
        // null, so bookmarks stays the empty list.
        List<StockTrackerDataModel> saved = new Gson().fromJson(preferences.getString(BOOKMARKS_KEY, null),
                new TypeToken<List<StockTrackerDataModel>>() {}.getType());
        if (saved != null) {
            bookmarks = saved;
        }
        showBookmarks();
        // Posted rather than run directly, so it runs only after onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new androidx.activity.g_2(this, 15));
    }

    /** Clears the search and loads all companies again. */
    public void refreshData() {
        ((EditText) binding.extraBinding).setText("");
        // The progress bar stays until showCompanies hides it; the empty search text asks for
        // every company.
        binding.firstText.setVisibility(View.VISIBLE);
        stockViewModel.getStockCompanies("", this);
    }

    /** Shows the companies found (or the no-data block). */
    public void showCompanies(List<StockTrackerDataModel> list) {
        binding.firstText.setVisibility(View.GONE);
        companies = list;
        // One flag sets the list and the no-data block to opposite visibilities.
        boolean empty = list.isEmpty();
        ((NoDataBinding) binding.thirdText).getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.listOrPlayer.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A new adapter is built on each call with the current bookmarks; false here and true in
        // showBookmarks tell it which of the two lists it fills.
        StockTrackerAdapter adapter = new StockTrackerAdapter(this, bookmarks, false);
        ((RecyclerView) binding.listOrPlayer).setAdapter(adapter);
        // A fresh copy is submitted so that the differ gets a new list instance to compare against
        // its previous one.
        adapter.differ.submitList(new ArrayList<>(list));
    }

    private void showBookmarks() {
        // The bookmarked heading is hidden while there are no bookmarks.
        bookmarkedTitle.setVisibility(bookmarks.isEmpty() ? View.GONE : View.VISIBLE);
        StockTrackerAdapter adapter = new StockTrackerAdapter(this, bookmarks, true);
        ((RecyclerView) binding.auxLayout).setAdapter(adapter);
        adapter.differ.submitList(new ArrayList<>(bookmarks));
    }

    /** Adds a company to the bookmarks, or takes it out when it is there (or when deleting). */
    @Override
    public void onBookmarkChanged(boolean isBookmarked, StockTrackerDataModel model, boolean isNeedDelete) {
        // contains and remove compare with StockTrackerDataModel.equals. For example, with
        // bookmarks [A], tapping A removes it and tapping B adds it, giving [A, B]; a delete
        // request removes the item without checking.
        if (isNeedDelete || bookmarks.contains(model)) {
            bookmarks.remove(model);
        } else {
            bookmarks.add(model);
        }
        // The whole list is saved again after each change; apply() writes in the background.
        preferences.edit().putString(BOOKMARKS_KEY, new Gson().toJson(bookmarks)).apply();
        showBookmarks();
        // The company list is redrawn from the saved companies too, so its rows pick up the new
        // bookmark state.
        showCompanies(companies);
    }

    /** Searches for the tapped company. */
    @Override
    public void onCompanyClick(StockTrackerDataModel model) {
        ((EditText) binding.extraBinding).setText(model.getTitle());
        // The tapped company's title becomes the search text, so the list narrows to matches of
        // that title.
        binding.firstText.setVisibility(View.VISIBLE);
        stockViewModel.getStockCompanies(model.getTitle(), this);
    }
}
