/*
 * Shows a test result split into sections. Each row has a header with the section title, a
 * progress bar, and a nested RecyclerView whose QuizAttemptAdapter2 lists that section's
 * questions. The data used depends on attemptType: when it is set, the per-type maps
 * questionsBySection and extraQuestionsBySection are read; otherwise the combined maps from the
 * constructor are used. Binding a row writes the chosen lists and the detail adapter into fields
 * of the outer adapter. These fields therefore reflect the most recently bound section, not any
 * particular row.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.callback.TestQuestionView;
import androidx.core.content.ContextCompat;
import app.ui.TestAttemptListFragment;
import app.listeners.ActionClickListener3;

import java.util.LinkedHashMap;
import java.util.List;

public final class TestSectionAdapter3 extends RecyclerView.Adapter {

    public Context context;
    /**
     * Overwritten by each onCreateViewHolder call, so it refers to the last holder created.
     */
    public SectionViewHolder sectionHolder;

    public List<String> sectionTitles;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedBySection;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> extraCombinedBySection;
    /**
     * Not set by the constructor. It must be filled before attemptType is set, because bind then
     * reads it by section title.
     */
    public LinkedHashMap<String, List<TestQuestionModel>> questionsBySection;
    public LinkedHashMap<String, List<TestQuestionModel>> extraQuestionsBySection;
    public TestQuestionView optionListener;
    /**
     * Per-section totals, indexed like sectionTitles; each value becomes that section's progress
     * bar maximum.
     */
    public List<Integer> counts;
    public AttemptType attemptType;

    public TestAttemptListFragment navigator;

    public QuizAttemptAdapter2 detailAdapter;
    public List<TestQuestionCombinedModel> combinedQuestions;
    public List<TestQuestionModel> questions;
    public List<TestQuestionCombinedModel> extraCombinedQuestions;
    public List<TestQuestionModel> extraQuestions;

    public TestSectionAdapter3(
            Context context,
            TestAttemptListFragment navigator,
            List<String> sectionTitles,
            LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedBySection,
            LinkedHashMap<String, List<TestQuestionCombinedModel>> extraCombinedBySection,
            TestQuestionView optionListener,
            List<Integer> counts
    ) {
        this.context = context;
        this.sectionTitles = sectionTitles;
        this.combinedBySection = combinedBySection;
        this.extraCombinedBySection = extraCombinedBySection;
        this.optionListener = optionListener;
        this.counts = counts;
        this.navigator = navigator;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SectionViewHolder)holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.results_attempt_section_overview_item, parent, false);
        return this.sectionHolder = new SectionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sectionTitles.size();
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {

        public TextView headerTitle;
        public LinearLayout headerLayout;
        public ProgressBar progressBar;
        public RecyclerView questionsRecycler;

        public SectionViewHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.lblListHeader);
            headerLayout = itemView.findViewById(R.id.section_header);
            progressBar = itemView.findViewById(R.id.group_progress);
            questionsRecycler = itemView.findViewById(R.id.questions_recycler);
            // The question list starts hidden. The layout manager is made once per holder, so
            // rebinding only swaps the adapter.
            questionsRecycler.setVisibility(View.GONE);
            questionsRecycler.setLayoutManager(new LinearLayoutManager(context));
            headerTitle.setTypeface(null, Typeface.BOLD);
        }

        public void bind(int i) {
            String title = sectionTitles.get(i);
            headerTitle.setText(title);
            // One shared constant listener is used, not a new one per bind.
            headerTitle.setOnLongClickListener(ConstantLongClickListener.MODE_ONE);
            if(attemptType != null) {
                questions = questionsBySection.get(title);
                TestSectionAdapter3.this.extraQuestions = null;
                // An empty or null extra map leaves extraQuestions null. Otherwise it is the entry
                // for this title, which is also null if the title is absent.
                if(extraQuestionsBySection != null && extraQuestionsBySection.size() > 0) {
                    TestSectionAdapter3.this.extraQuestions = extraQuestionsBySection.get(title);
                }

                // The progress maximum is counts.get(i) and the progress is the number of
                // questions in the section; for example, a count of 10 with 4 questions fills 4 of
                // 10. A title missing from the map leaves questions null, and size() throws.
                updateProgress(attemptType, counts.get(i), questions.size());
                detailAdapter = new QuizAttemptAdapter2(
                        context,
                        navigator,
                        attemptType,
                        optionListener,
                        questions,
                        TestSectionAdapter3.this.extraQuestions);
            }
            else {
                combinedQuestions = combinedBySection.get(title);
                extraCombinedQuestions = null;
                if(extraCombinedBySection != null && extraCombinedBySection.size() > 0) {
                    extraCombinedQuestions = extraCombinedBySection.get(title);
                }

                // With no attemptType, the bar uses AttemptType.combined. That type matches no
                // colour case, so the tint is left unchanged.
                updateProgress(AttemptType.combined, counts.get(i), combinedQuestions.size());
                detailAdapter = new QuizAttemptAdapter2(
                        context,
                        navigator,
                        optionListener,
                        combinedQuestions,
                        extraCombinedQuestions);
            }
            // A new QuizAttemptAdapter2 is built on every bind, so a row recycled for another
            // section shows that section's questions.
            questionsRecycler.setAdapter(detailAdapter);

            // The listener receives this holder and action code 9.
            headerLayout.setOnClickListener(new ActionClickListener3(this, 9));
        }

        private void updateProgress(AttemptType type, int total, int doneAttempts) {
            progressBar.setMax(total);
            progressBar.setProgress(doneAttempts);
            // correct is tinted green, wrong red and unattempted grey; any other type keeps the
            // current tint.
            switch(type) {
                case correct -> progressBar.setProgressTintList(ContextCompat.getColorStateList(outer().context, R.color.green_500));
                case wrong -> progressBar.setProgressTintList(ContextCompat.getColorStateList(outer().context, R.color.red_500));
                case unattempted -> progressBar.setProgressTintList(ContextCompat.getColorStateList(outer().context, R.color.grey_40));
                default -> { }
            }
        }

        private TestSectionAdapter3 outer() { return TestSectionAdapter3.this; }
    }
}
