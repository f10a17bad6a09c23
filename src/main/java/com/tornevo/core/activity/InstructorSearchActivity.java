/*
 * Searches teachers by name. onCreate wraps the layout's views in a CourseCardBinding, sets an
 * InstructorAdapter on the list, and wires the back, clear, placeholder and keyboard-action
 * listeners. performSearch sends the trimmed text to SearchViewModel, which answers through
 * showInstructorSearch or showError. Each result rebuilds the list and switches between the list
 * and the placeholder.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.ClickRouter;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.InstructorSearchDataModel;
import com.tornevo.core.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.InstructorAdapter;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.PaymentActivity;
import app.listeners.SearchEditorActionListener2;
import app.ui.binding.CourseCardBinding;
import app.ui.callback.InstructorSearchView;
import app.ui2.AppUtils;

/**
 * Teacher search: finds teachers by name; a found teacher opens their details.
 */
public class InstructorSearchActivity extends PaymentActivity implements InstructorSearchView {

    public static final int FLAGS = 0;
    public static final int INITIAL_STATE = 0;

    /**
     * Views: root, back (firstView), clear (secondView), header (contentLayout), placeholder image
     * (imageView), placeholder (bodyLayout), placeholder text (textView1), teacher list
     * (textView3), search box (textView2) and the search text (extraLayout).
     */
    public CourseCardBinding binding;
    public SharedPreferences sharedPreferences;
    public SearchViewModel searchViewModel;
    public InstructorAdapter instructorAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_instructor_search, null, false);
        // The views must be passed in the order the binding's constructor takes them. The casts
        // throw at run time if a view's type in the layout changes.
        binding = new CourseCardBinding((RelativeLayout) root,
                (FrameLayout) root.findViewById(R.id.j39_back),
                (FrameLayout) root.findViewById(R.id.j39_clear),
                (LinearLayout) root.findViewById(R.id.j39_header),
                (ImageView) root.findViewById(R.id.j39_placeholder_image),
                (LinearLayout) root.findViewById(R.id.j39_placeholder),
                (TextView) root.findViewById(R.id.j39_placeholder_text),
                (RecyclerView) root.findViewById(R.id.j39_recycler),
                (FrameLayout) root.findViewById(R.id.j39_search_container),
                (EditText) root.findViewById(R.id.j39_search_input));
        setContentView(root);
        sharedPreferences = AppUtils.getPrefs(this);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // The teacher list is kept in textView3 and is cast to RecyclerView wherever it is used.
        RecyclerView recycler = (RecyclerView) binding.textView3;
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // An empty adapter is set at once, so the list has an adapter before any search result
        // arrives.
        instructorAdapter = new InstructorAdapter(this, false);
        recycler.setAdapter(instructorAdapter);
        binding.firstView.setOnClickListener(new ClickHandler(this, 15));
        binding.secondView.setOnClickListener(new ClickDispatcher(this, 15));
        binding.bodyLayout.setOnClickListener(new ClickRouter(this, 12));
        ((EditText) binding.extraLayout).setOnEditorActionListener(new SearchEditorActionListener2(this));
    }

    /** Searches the teachers named like the text typed. */
    public void performSearch() {
        // The text is trimmed, so text made only of spaces counts as empty and is never sent.
        String text = ((EditText) binding.extraLayout).getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_text_to_search_, Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden only for a search that is actually sent.
        AppUtils.hideKeyboard(this);
        searchViewModel.searchTeachers(this, text);
    }

    /** Runs the search again for the text typed (nothing when there is none). */
    public void refreshList() {
        // Checked here as well, so a refresh with an empty box stays silent instead of showing
        // performSearch's toast.
        if (((EditText) binding.extraLayout).getText().toString().trim().length() > 0) {
            performSearch();
        }
    }

    @Override
    public void showInstructorSearch(List<InstructorSearchDataModel> instructors) {
        // Copies each result into the adapter's item type, keeping its name, id and picture.
        List<InstructorDataItem> items = new ArrayList<>();
        for (InstructorSearchDataModel instructor : instructors) {
            items.add(new InstructorDataItem(instructor.getName(), instructor.getId(), instructor.getPicture()));
        }
        // A new adapter is built for every answer, replacing the one set in onCreate or by an
        // earlier answer.
        instructorAdapter = new InstructorAdapter(this, false);
        instructorAdapter.addInstructors(items);
        ((RecyclerView) binding.textView3).setAdapter(instructorAdapter);
        // An empty answer hides the list and shows the placeholder with the "no results" text.
        // Otherwise the list shows and the placeholder text goes back to the search hint. Example:
        // a name with no match gives an empty items list, so the list becomes GONE and bodyLayout
        // VISIBLE.
        boolean empty = items.isEmpty();
        ((RecyclerView) binding.textView3).setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.bodyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.textView1.setText(empty ? R.string.j39_no_results : R.string.j39_search_teacher_hint);
    }

    @Override
    public void showError(String message) {
        // An error only raises a short toast; the list and the placeholder keep their previous
        // state.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
