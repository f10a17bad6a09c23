/*
 * Searches courses: the typed text goes, with the screen name from the intent, to SearchViewModel,
 * which answers through CourseSearchView. onRetry shows the spinner while the search runs, and
 * showProgress hides it. The answer arrives either as showFilteredCourses, which may keep only
 * folder courses, or as showSearchResult, which clears the list and shows the empty message. The
 * keyboard's search key calls handleSearchClick directly.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.ClickRouter;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SearchCourseAdapter;
import app.listeners.ClickDispatcher;
import app.listeners.PaymentActivity;
import app.ui.callback.CourseSearchView;
import app.ui2.AppUtils;

/**
 * Course search. The extra "ScreenName" names the screen it was opened from (sent with the
 * search); "showOnlyFolder" keeps only folder courses in the results.
 */
public class SearchActivity extends PaymentActivity implements CourseSearchView {

    public static final int INITIAL_STATE = 0;

    public SharedPreferences sharedpreferences;
    public SearchViewModel searchViewModel;
    public EditText searchInput;
    public RecyclerView resultRecycler;
    public TextView emptyText;
    public ProgressBar progressBar;
    public String screenName;
    public boolean showOnlyFolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_search_screen, null, false);
        setContentView(root);
        sharedpreferences = AppUtils.getPrefs(this);
        screenName = getIntent().getStringExtra("ScreenName");
        // A missing extra becomes "", so the request never carries null as the screen name.
        if (screenName == null) {
            screenName = "";
        }
        // The flag defaults to false, which keeps every course.
        showOnlyFolder = getIntent().getBooleanExtra("showOnlyFolder", false);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        searchInput = root.findViewById(R.id.j39_search_input);
        searchInput.setHint(R.string.j39_search_hint);
        resultRecycler = root.findViewById(R.id.j39_recycler);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        emptyText = root.findViewById(R.id.j39_empty);
        progressBar = root.findViewById(R.id.j39_progress);
        root.findViewById(R.id.j39_back).setOnClickListener(new ClickRouter(this, 25));
        root.findViewById(R.id.j39_search_go).setOnClickListener(new ClickDispatcher(this, 25));
        // Only the search action is consumed; other editor actions return false so the keyboard
        // handles them as usual.
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                handleSearchClick();
                return true;
            }
            return false;
        });
    }

    /** Searches the text typed; empty text only asks for some. */
    public void handleSearchClick() {
        // Trimming means text made only of spaces counts as empty and sends nothing.
        String text = searchInput.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_text_to_search_, Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden before the request so it does not cover the results.
        AppUtils.hideKeyboard(this);
        // Only the query and the screen name vary; the other arguments are the same fixed values
        // on every search.
        searchViewModel.search(this, new SearchRequestModel(text, screenName, "", "", "", 0, ""));
    }

    @Override
    public void onRetry() {
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // The parent's handling runs first, and the null check covers a call made before onCreate
        // has found the bar.
        super.showProgress();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchResult(String message, String status) {
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        // Removing the adapter clears the results of any earlier search, so only the empty message
        // remains.
        resultRecycler.setAdapter(null);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFilteredCourses(List<? extends CourseModel> courses, String query) {
        List<CourseModel> shown = new ArrayList<>();
        for (CourseModel course : courses) {
            // With showOnlyFolder set, only courses whose getFolderWiseCourse is exactly "1" stay,
            // so of "1", "0" and null only the first is kept; without the flag every course stays.
            if (!showOnlyFolder || "1".equals(course.getFolderWiseCourse())) {
                shown.add(course);
            }
        }
        emptyText.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter for each answer replaces the previous results wholesale.
        resultRecycler.setAdapter(new SearchCourseAdapter(this, shown));
    }
}
