/*
 * Shows the eligibility result for details passed in the launching intent: onCreate shows the
 * progress bar and sends the request to EligibilityViewModel with this activity as the callback,
 * and showEligibleItems hides the bar and shows either the list or the empty text.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.EligibilityListModel;
import com.tornevo.core.viewmodel.EligibilityViewModel;

import java.util.List;

import app.adapter.EligibilityAdapter;
import app.listeners.PaymentActivity;
import app.ui.callback.EligibilityView;

/**
 * The eligibility calculator's result for the details in the "calculator_model" extra: the
 * courses found, each opening its course or test series.
 */
public class EligibilityCalculatorResultActivity extends PaymentActivity implements EligibilityView {

    public RecyclerView recycler;
    public ProgressBar progress;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_container);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, null, getString(R.string.j30_eligibility_calculator));
        recycler = findViewById(R.id.j30_recycler);
        progress = findViewById(R.id.j30_progress);
        emptyText = findViewById(R.id.j30_empty);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra gives null, which is replaced below by a fresh model so a request is
        // still sent.
        EligibilityCalculatorModel model = (EligibilityCalculatorModel) getIntent().getSerializableExtra("calculator_model");
        progress.setVisibility(View.VISIBLE);
        new ViewModelProvider(this).get(EligibilityViewModel.class)
                .getEligibleItems(model == null ? new EligibilityCalculatorModel() : model, this);
    }

    @Override
    public void showEligibleItems(List<EligibilityListModel> items) {
        progress.setVisibility(View.GONE);
        // Exactly one of the list and the empty text ends up visible; the adapter is set even for
        // an empty list.
        boolean empty = items.isEmpty();
        emptyText.setText(R.string.j30_no_eligible_items);
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        recycler.setAdapter(new EligibilityAdapter(this, items));
    }
}
