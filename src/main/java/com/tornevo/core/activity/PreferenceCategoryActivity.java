/*
 * Lists the app categories the view model loads, narrows them as the user types, and offers the
 * chosen one for saving. onCreate builds the views, then asks SettingViewModel for the categories
 * with this screen as the callback. showAppCategories and showCategoriesEmpty store the result in
 * allCategories, and both go through applyFilter, which rebuilds categories and makes a fresh
 * adapter. Every filter pass resets selectedPosition, because indices into the previous filtered
 * list no longer hold. When saving succeeds, showStatusDialog restarts the home screen and closes
 * this one.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.viewmodel.SettingViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapter.PreferenceCategoryAdapter;
import app.listeners.ClickHandler;
import app.listeners.PaymentActivity;
import app.ui.callback.AppCategoryView;

/**
 * Lets the user pick the app (exam) category: lists the categories, filters them by the search
 * text, and saves the selected one.
 */
public class PreferenceCategoryActivity extends PaymentActivity implements AppCategoryView {

    /** The views of the screen. */
    public static final class Binding {
        public final EditText searchInput;
        /** Clears the search text; shown while there is text. */
        public final ImageView variant;
        public final RecyclerView categoryRecycler;
        public final TextView emptyText;
        public final Button submit;

        Binding(View root) {
            this.searchInput = root.findViewById(R.id.j39_search_input);
            this.variant = root.findViewById(R.id.j39_search_clear);
            this.categoryRecycler = root.findViewById(R.id.j39_recycler);
            this.emptyText = root.findViewById(R.id.j39_empty);
            this.submit = root.findViewById(R.id.j39_submit);
        }
    }

    public Binding binding;
    public SettingViewModel categoryViewModel;
    /** Every category the server sent. */
    public List<AppCategoryDataModel> allCategories = new ArrayList<>();
    /** The categories shown now (the filtered list); selectedPosition indexes this list. */
    public List<AppCategoryDataModel> categories = new ArrayList<>();
    /** The list the adapter preselected from. */
    public List<AppCategoryDataModel> items;
    /** The list of the last tapped row. */
    public List<AppCategoryDataModel> selectedData;
    /** Index of the selected category in categories; -1 for none. */
    public int selectedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and set as the content, so Binding can find every
        // view from the same root before any listener touches it.
        View root = getLayoutInflater().inflate(R.layout.activity_preference_category, null, false);
        setContentView(root);
        binding = new Binding(root);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j39_choose_category);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, so the clear button and the list follow each keystroke;
                // removing the last character hides the button and shows every category again.
                binding.variant.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                applyFilter(s.toString());
            }
        });
        binding.variant.setOnClickListener(new ClickHandler(this, 26));
        binding.submit.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 23));
        // The request goes out last, after binding and the listeners exist, because its callbacks
        // write to binding's views.
        categoryViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        categoryViewModel.getAppCategories(this);
    }

    /** Shows the categories whose name contains the text (all of them for empty text). */
    public void applyFilter(String text) {
        // Trimming and lower-casing with Locale.ROOT makes the match ignore case and outer spaces
        // the same way whatever the device locale: "  SSC " becomes "ssc" and matches a category
        // named "SSC CGL".
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<AppCategoryDataModel> filtered = new ArrayList<>();
        for (AppCategoryDataModel category : allCategories) {
            // An empty query keeps every category, including those with a null name; a non-empty
            // query never keeps a null-named one.
            if (query.isEmpty() || (category.getName() != null && category.getName().toLowerCase(Locale.ROOT).contains(query))) {
                filtered.add(category);
            }
        }
        categories = filtered;
        // A selection made in the previous list would point at the wrong row of the new one, or
        // past its end, so it is cleared.
        selectedPosition = -1;
        binding.emptyText.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is made on each pass, and it is given the session's saved category so that
        // category can show as selected.
        binding.categoryRecycler.setAdapter(new PreferenceCategoryAdapter(filtered, this, session.getAppCategory()));
    }

    @Override
    public void showAppCategories(List<AppCategoryDataModel> list) {
        // Copying keeps later changes to the caller's list from reaching allCategories.
        allCategories = new ArrayList<>(list);
        // Filtering with the text already typed keeps the search in force when the categories
        // arrive after the user has begun typing.
        applyFilter(binding.searchInput.getText().toString());
    }

    @Override
    public void showCategoriesEmpty() {
        // Filtering an empty store leaves categories empty, so the empty message shows.
        allCategories = new ArrayList<>();
        applyFilter("");
    }

    /**
     * The category was saved: the home screen is started afresh, since what it shows depends on
     * the category.
     */
    @Override
    public void showStatusDialog(int status, String message, int previousCategory, int unused1, int unused2) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task leaves the new home screen as the only activity, so back cannot return
        // to screens built for the old category.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String message) {
        // An error only shows a toast; the list stays as it was.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
