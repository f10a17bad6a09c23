/*
 * Shows a test's sections as a list, each with its own nested question list. The four-argument
 * constructor stores question maps keyed by section name, a callback and a copy of the marks.
 * onViewCreated keeps only entries with a non-null key and a non-empty list, builds parallel name
 * and marks lists in map order, and hands them to the adapter via setupAdapter. On each resume the
 * list scrolls to the top and the reported section holder's question list is hidden.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TestSectionAdapter3;
import app.ui.callback.TestQuestionView;

import com.tornevo.core.model.TestQuestionCombinedModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TestAttemptListFragment extends BaseFragment {
    public TestSectionAdapter3 adapter;
    public TestAttemptListFragment self;
    public RecyclerView recyclerView;
    public TestQuestionView listener;
    /**
     * Set only by the four-argument constructor; after the no-argument one both stay null and
     * onViewCreated skips them.
     */
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> allQuestions;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> optionalQuestions;
    /**
     * A copy, so later changes to the caller's map do not alter these marks.
     */
    public LinkedHashMap<String, Integer> sectionMarks;
    /**
     * subjectNames and marksList run in parallel: index i of each belongs to the same kept entry,
     * and a key with no mark stores null.
     */
    public ArrayList subjectNames;
    public ArrayList marksList;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> questionsByName;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> solutionQuestions;

    /**
     * Must run after onViewCreated fills the name, marks and question fields, since it passes them
     * to the adapter.
     */
    public final void setupAdapter() {
        adapter = new TestSectionAdapter3(getContext(), self, subjectNames, questionsByName, solutionQuestions, listener, marksList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // recyclerView stays null until onViewCreated runs; the cast relies on setupAdapter having
        // installed a TestSectionAdapter3.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            TestSectionAdapter3.SectionViewHolder sectionViewHolder = ((TestSectionAdapter3) recyclerView.getAdapter()).sectionHolder;
            if (sectionViewHolder != null) {
                sectionViewHolder.questionsRecycler.smoothScrollToPosition(0);
                sectionViewHolder.questionsRecycler.setVisibility(8);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.self = this;
        this.recyclerView = (RecyclerView) view.findViewById(R.id.lvExp);
        this.subjectNames = new ArrayList();
        this.marksList = new ArrayList();
        new LinkedHashMap();
        new LinkedHashMap();
        this.questionsByName = new LinkedHashMap<>();
        this.solutionQuestions = new LinkedHashMap<>();
        if (this.allQuestions != null) {
            for (Map.Entry<String, List<TestQuestionCombinedModel>> entry : this.allQuestions.entrySet()) {
                // Entries with a null key or an empty list are dropped. Example: {A:[q1], B:[],
                // null:[q2]} keeps only A, giving subjectNames [A] and marksList [mark of A].
                if (entry.getKey() != null && entry.getValue().size() != 0) {
                    this.subjectNames.add(entry.getKey());
                    this.questionsByName.put(entry.getKey(), entry.getValue());
                    this.marksList.add(this.sectionMarks.get(entry.getKey()));
                }
            }
        }
        if (this.optionalQuestions != null) {
            for (Map.Entry<String, List<TestQuestionCombinedModel>> entry2 : this.optionalQuestions.entrySet()) {
                // Same filter, but entries go only to the solution map, so a key found only here
                // is never added to subjectNames.
                if (entry2.getKey() != null && entry2.getValue().size() != 0) {
                    this.solutionQuestions.put(entry2.getKey(), entry2.getValue());
                }
            }
        }
        setupAdapter();
    }

    public final boolean isSolutionLanguageChanged() {
        return this.prefs.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
    }

    public TestAttemptListFragment(LinkedHashMap<String, List<TestQuestionCombinedModel>> linkedHashMap, LinkedHashMap<String, List<TestQuestionCombinedModel>> linkedHashMap2, TestQuestionView testQuestionView, LinkedHashMap<String, Integer> linkedHashMap3) {
        this.allQuestions = linkedHashMap;
        this.optionalQuestions = linkedHashMap2;
        this.listener = testQuestionView;
        this.sectionMarks = new LinkedHashMap<>(linkedHashMap3);
    }

    public TestAttemptListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_test_attempt_list, container, false);
    }
}
