/*
 * Collects the date of birth, state and attempt history into a single EligibilityCalculatorModel,
 * then asks EligibilityViewModel for matching items with this activity as the EligibilityView
 * callback. Step three's click checks and keeps the date, swaps the result panel for the loading
 * view and sends the request. showEligibleItems then fills the result panel: the count, the list
 * adapter and, for no items, the empty text instead of the panel. Many fields are second names for
 * the same view or model, so a change through one is seen through the others.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.EligibilityListModel;
import com.tornevo.core.viewmodel.EligibilityViewModel;

import java.util.Arrays;
import java.util.List;

import app.adapter.EligibilityAdapter;
import app.listeners.ClickHandler;
import app.listeners.PaymentActivity;
import app.ui.callback.EligibilityView;

/**
 * The eligibility calculator: the date of birth, state and attempt history are entered in steps,
 * then the courses the server finds for them are listed; each opens its course or test series.
 */
public class EligibilityCalculatorActivity extends PaymentActivity implements EligibilityView {

    /**
     * Taken from this activity's ViewModelProvider, so the same instance is returned after a
     * configuration change.
     */
    public EligibilityViewModel viewModel;
    /** The entered details (also named calculatorModel). */
    public EligibilityCalculatorModel inputModel = new EligibilityCalculatorModel();
    /**
     * inputModel, calculatorModel and stateView all hold one object, so the state, attempt history
     * and date set through different names end up in the same request.
     */
    public EligibilityCalculatorModel calculatorModel = inputModel;
    /** The model again, under the name the state step sets its state on. */
    public EligibilityCalculatorModel stateView = inputModel;
    public AutoCompleteTextView stateInput;
    public List<String> states;
    public EditText dobInput;
    /** The input steps (also named inputLayout). */
    public LinearLayout formLayout;
    public LinearLayout inputLayout;
    public View step1;
    public RadioGroup step2;
    public View step3;
    public ProgressBar progressLayout;
    /** The result panel (also named resultLayout): its progress bar, its text and the list. */
    public LinearLayout result;
    public LinearLayout resultLayout;
    public ProgressBar progressBar;
    public TextView resultText;
    public RecyclerView resultRecycler;
    /** The no-result text (also named emptyView) and the failure text. */
    public TextView emptyLayout;
    public TextView emptyView;
    public TextView errorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_eligibility);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_eligibility_calculator));
        viewModel = new ViewModelProvider(this).get(EligibilityViewModel.class);
        formLayout = findViewById(R.id.j30_elig_form);
        inputLayout = formLayout;
        stateInput = findViewById(R.id.j30_elig_state);
        // Arrays.asList gives a fixed-size list over the india_states array, used only to feed the
        // dropdown.
        states = Arrays.asList(getResources().getStringArray(R.array.india_states));
        stateInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, states));
        // Only a pick from the dropdown stores the state; text typed without picking is never
        // written to the model.
        stateInput.setOnItemClickListener((parent, view, position, id) -> stateView.setState(stateInput.getText().toString()));
        step1 = findViewById(R.id.j30_elig_step1);
        step2 = findViewById(R.id.j30_elig_step2);
        step3 = findViewById(R.id.j30_elig_step3);
        dobInput = findViewById(R.id.j30_elig_dob);
        progressLayout = findViewById(R.id.j30_elig_loading);
        result = findViewById(R.id.j30_elig_result);
        resultLayout = result;
        progressBar = findViewById(R.id.j30_elig_result_progress);
        resultText = findViewById(R.id.j30_elig_result_text);
        resultRecycler = findViewById(R.id.j30_elig_recycler);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        emptyLayout = findViewById(R.id.j30_elig_empty);
        emptyView = emptyLayout;
        errorView = findViewById(R.id.j30_elig_error);
        // Any checked button other than the repeater one counts as a first attempt, so once a
        // choice is made the model holds one of the two strings.
        step2.setOnCheckedChangeListener((group, checkedId) -> inputModel.setAttemptHistory(
                checkedId == R.id.j30_elig_repeater ? getString(R.string.j30_repeater) : getString(R.string.j30_first_attempt)));
        step3.setOnClickListener(v -> {
            // Checks the date of birth, keeps it and swaps the steps for the result panel.
            new ClickHandler(this, 9).onClick(v);
            // A null date means the handler did not keep one, so nothing is sent and the panels
            // stay as they are.
            if (inputModel.getDob() != null) {
                // The result panel is hidden while the loading view shows, until showEligibleItems
                // handles the answer.
                result.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                viewModel.getEligibleItems(inputModel, this);
            }
        });
    }

    /** Lists the items found (or the empty text). */
    @Override
    public void showEligibleItems(List<EligibilityListModel> items) {
        // Posted to the main looper, so it runs after this method returns rather than before the
        // steps below.
        new Handler(Looper.getMainLooper()).post(new androidx.activity.g_2(this, 9));
        // The bar goes straight to full; no partial progress is ever shown.
        progressBar.setProgress(100);
        // The number of items found is the result text, so three courses show "3".
        resultText.setText(String.valueOf(items.size()));
        // A new adapter replaces the old one on every answer.
        resultRecycler.setAdapter(new EligibilityAdapter(this, items));
        // An empty answer swaps the panel for the empty text, posted like the step above so the
        // change is made on the main thread after the adapter is set.
        if (items.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                result.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            });
        }
    }
}
