/*
 * Shows note categories as pager tabs. onCreate registers an observer on NoteViewModel and
 * requests the categories. showNoteCategories rebuilds the pager and tab titles, or shows the
 * empty text, each time the list arrives. showNoteCategory jumps to a category's page, using the
 * list kept from the last update.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.viewmodel.NoteViewModel;

import java.util.ArrayList;

import app.adapter.CategoryPagerAdapter;
import app.listeners.PaymentActivity;
import app.ui.callback.NoteCategoryView;

/**
 * Notes by category: one tab per note category, each listing that category's notes.
 */
public class NoteActivity extends PaymentActivity implements NoteCategoryView {

    public NoteViewModel viewModel;
    public TabLayout tabs;
    public ViewPager pager;
    public TextView emptyText;
    /**
     * Starts empty and is replaced on every update, so showNoteCategory searches only the latest
     * list.
     */
    public ArrayList<NoteCategoryModel> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_pdf_notes);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_notes));
        tabs = findViewById(R.id.j30_tabs);
        pager = findViewById(R.id.j30_pager);
        emptyText = findViewById(R.id.j30_empty);
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        viewModel.noteCategories.observe(this, this::showNoteCategories);
        viewModel.getNoteCategories();
    }

    /** One tab per category; with none, the empty text. */
    @Override
    public void showNoteCategories(ArrayList<NoteCategoryModel> list) {
        // A null list is treated as no categories.
        categories = list == null ? new ArrayList<>() : list;
        boolean empty = categories.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        pager.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Tabs appear only for two or more categories. One category shows its page alone, without
        // a tab strip.
        tabs.setVisibility(categories.size() > 1 ? View.VISIBLE : View.GONE);
        if (empty) {
            return;
        }
        pager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), categories));
        // One page on each side of the current one stays loaded.
        pager.setOffscreenPageLimit(1);
        // Up to three tabs share the width; four or more scroll.
        tabs.setTabMode(categories.size() <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(pager);
        // The text is set after setupWithViewPager, so the category names overwrite whatever
        // titles that call filled in from the adapter.
        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setText(categories.get(i).getCategory());
            }
        }
    }

    /** Shows the tab of a chosen category. */
    @Override
    public void showNoteCategory(NoteCategoryModel category) {
        // indexOf matches with equals; a category not found returns -1 and leaves the page
        // unchanged.
        int index = categories.indexOf(category);
        if (index >= 0) {
            pager.setCurrentItem(index);
        }
    }
}
