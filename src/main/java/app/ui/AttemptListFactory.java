/*
 * Shows one tab of test questions, one page at a time. onViewCreated loads the first PAGE_SIZE
 * rows. A scroll listener appends a loading row and posts a delayed action once the list hits
 * bottom with questions still unshown. The primary and translated lists are sliced with the same
 * bounds. useSecondaryList decides which solution list a clicked question is looked up in. create
 * copies all four lists into a new instance, so later changes to the caller's lists never reach
 * the tab.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TestAttemptAdapter;
import app.compat.DelayedAction;
import app.navigation.FragmentNavigator;
import app.ui.callback.TestQuestionView;

/**
 * One result tab of a test (its correct, wrong or unattempted questions), ten at a time as the
 * list scrolls; with the solution language switched, the translated questions are shown. A
 * question opens its full solution over the result. create() makes the tab for the lists.
 */
public class AttemptListFactory extends BaseFragment implements TestQuestionView {

    public static final int DEFAULT_CODE = 0;
    private static final int PAGE_SIZE = 10;

    public TestAttemptAdapter adapter;
    /**
     * Set when a loading row is added. While it is true, scrolling adds nothing more, so paging
     * goes on only after the flag is cleared again.
     */
    public boolean isLoading;
    public List<NewTestQuestionCombinedModel> questions = new ArrayList<>();
    public List<NewTestQuestionCombinedModel> secondaryQuestions = new ArrayList<>();
    public ArrayList<TestQuestionSolutionModel> solutions = new ArrayList<>();
    public ArrayList<TestQuestionSolutionModel> translatedSolutions = new ArrayList<>();
    public RecyclerView recyclerView;

    /** The tab for the questions (and their translation) with the test's solutions. */
    public AttemptListFactory create(List<NewTestQuestionCombinedModel> primary, List<NewTestQuestionCombinedModel> secondary,
                                     List<TestQuestionSolutionModel> testSolutions, List<TestQuestionSolutionModel> translated) {
        AttemptListFactory fragment = new AttemptListFactory();
        // A null list throws NullPointerException here.
        fragment.questions = new ArrayList<>(primary);
        fragment.secondaryQuestions = new ArrayList<>(secondary);
        fragment.solutions = new ArrayList<>(testSolutions);
        fragment.translatedSolutions = new ArrayList<>(translated);
        return fragment;
    }

    /** The translated questions are shown when the solution language is switched and they exist. */
    public boolean useSecondaryList() {
        // False when prefs is not set, when the switch is off, or when there is no translation; in
        // all three cases the primary lists are used.
        return prefs != null && prefs.getBoolean("CHANGE_SOLUTION_LANGUAGE", false) && !secondaryQuestions.isEmpty();
    }

    /** The same as useSecondaryList (the name the question clicks use). */
    public boolean isSecondaryMode() {
        return useSecondaryList();
    }

    /** The solution language changed: the rows are drawn again in it. */
    public void reloadQuestions() {
        if (adapter != null) {
            // Redraws every row without changing which questions are loaded.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_attempt_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.lvExp);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TestAttemptAdapter(this, this);
        recyclerView.setAdapter(adapter);
        // For example, 23 questions give first = 10 and leave 13 for paging, while 4 questions
        // give first = 4 and nothing to page.
        int first = Math.min(PAGE_SIZE, questions.size());
        // The translated slice is capped at its own size, so a shorter translation list, or an
        // empty one, does not throw.
        adapter.addQuestions(questions.subList(0, first), secondaryQuestions.subList(0, Math.min(first, secondaryQuestions.size())));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                // canScrollVertically(1) is false once the bottom is reached. The count check
                // stops paging when the adapter holds as many rows as there are questions.
                if (!isLoading && !list.canScrollVertically(1) && adapter.getItemCount() < questions.size()) {
                    isLoading = true;
                    // A null entry is appended as the loading row at the end of the adapter's
                    // list.
                    adapter.questions.add(null);
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                    // Runs 500 ms later on the main thread, so the loading row is drawn before
                    // DelayedAction runs.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(AttemptListFactory.this, 16), 500);
                }
            }
        });
    }

    /** Opens the question's full solution (in the language chosen) over the result. */
    @Override
    public void showQuestion(TestQuestionModel question, List<TestQuestionModel> list, int position) {
        // Translated solutions are used only when translated questions are shown and translations
        // exist; otherwise the primary solutions are used.
        ArrayList<TestQuestionSolutionModel> shown = useSecondaryList() && !translatedSolutions.isEmpty() ? translatedSolutions : solutions;
        // Takes the first solution the predicate matches for this question, or a new empty
        // solution when none matches, so the next screen never gets null.
        TestQuestionSolutionModel solution = (TestQuestionSolutionModel) com.google.common.collect.Iterables
                .tryFind(shown, new SolutionMatchPredicate(question, 0)).or(new TestQuestionSolutionModel());
        // Added over the result with a back-stack entry, so Back returns to this tab. The screen
        // gets the solution list that was searched.
        FragmentNavigator.showFragment(getContext(), R.id.test_fragment_container,
                new TestFullSolutionFragment(question, solution, list, position, shown), "FullSolutionFragment");
    }
}
