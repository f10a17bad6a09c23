/*
 * Lists the PDFs of the timetable material type. onCreate shows the spinner and asks the view
 * model for that type with this activity as the callback. The view model answers through one of
 * the two MaterialsCallback methods, and each hides the spinner and shows either the list or the
 * empty text.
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
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import app.adapter.StudyListAdapter2;
import app.listeners.PaymentActivity;
import app.ui.callback.MaterialsCallback;

/**
 * The PDF timetables (the PDF_TIMETABLE tile): the PDFs of the timetable material type, each
 * opening in the PDF viewer.
 */
public class TableActivity extends PaymentActivity implements MaterialsCallback {

    /** The study material type the timetable PDFs are listed under. */
    public static final String TIMETABLE_TYPE = "6";

    public RecyclerView recycler;
    public ProgressBar progress;
    public TextView emptyText;
    public StudyMaterialViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_container);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_timetable));
        recycler = findViewById(R.id.j30_recycler);
        progress = findViewById(R.id.j30_progress);
        emptyText = findViewById(R.id.j30_empty);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Scoped to this activity, so the view model outlives a configuration change, but the PDFs
        // are requested again on every onCreate.
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        // Shown until one of the two callbacks hides it.
        progress.setVisibility(View.VISIBLE);
        viewModel.getPDF(TIMETABLE_TYPE, this);
    }

    @Override
    public void showStudyMaterials(List<StudyModel> materials) {
        progress.setVisibility(View.GONE);
        // An empty answer shows the empty text instead of the list, yet still sets an adapter, so
        // the list is never left with an older adapter.
        boolean empty = materials.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        recycler.setAdapter(new StudyListAdapter2(this, materials, false));
    }

    @Override
    public void showNoData() {
        // Both views are hidden except the empty text, whatever the list showed before.
        progress.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }
}
