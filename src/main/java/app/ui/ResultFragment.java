/*
 * Grades a finished test and builds the result screen that shows the grades. For each section of
 * the paper, it scores every question and sorts it into correct, wrong or unattempted, both in the
 * main language and, where given, in the translated one. It also fills an OverviewEntity with
 * counts, times and the score. onViewCreated does all the grading, then creates the child
 * fragments for a ViewPager and picks which tabs to show from the title settings and feature
 * flags. showQuestion is handed to the solutions list as a callback and stores the current list
 * and index, so the language button can reopen the same solution. The chosen solution language
 * lives in shared preferences under CHANGE_SOLUTION_LANGUAGE and is read again on each
 * showQuestion call.
 */
package app.ui;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.ui.callback.TestQuestionView;
import app.util.ViewFinder;
import app.navigation.FragmentNavigator;
import app.ui2.AppUtils;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.tornevo.core.model.OverviewEntity;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.TestViewModel;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * When paper is null, the fragment takes a quiz path that only builds three QuizAttemptFragment
 * pages from attemptQuestions, and the overview page gets no fragment of its own.
 */
public class ResultFragment extends BaseFragment implements TestQuestionView {
    public static final int DEFAULT_INDEX = 0;
    public TestPaperModel paper;
    /**
     * Read only on the quiz path, where the list for each AttemptType goes to its own
     * QuizAttemptFragment.
     */
    public LinkedHashMap<AttemptType, List<QuizQuestionsModel>> attemptQuestions = new LinkedHashMap<>();
    public ScoreShareFragment overviewFragment;
    public TestAttemptListFragment solutionsFragment;
    public BaseFragment correctFragment;
    public BaseFragment wrongFragment;
    public BaseFragment unattemptedFragment;

    public TextView headingView;
    public ViewPager resultPager;
    public TabLayout tabLayout;
    public TestSeriesViewModel seriesViewModel;

    public TestViewModel testViewModel;
    /**
     * Main-language solutions, used to fill in missing question text and to look up the solution
     * shown by showQuestion.
     */
    public ArrayList<TestQuestionSolutionModel> solutions;
    /**
     * Translated solutions; when this list is empty, none of the translated grouping maps receive
     * entries.
     */
    public ArrayList<TestQuestionSolutionModel> translatedSolutions;
    public SharedPreferences prefs2;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set by showQuestion and null until it first runs, so the language button can only flip the
     * preference before any solution has been opened.
     */
    public List<TestQuestionModel> questions;
    public int questionIndex = 0;
    public TopScorersFragment topScorersFragment = null;
    /**
     * These two totals are compared after grading, and the language button is shown only when they
     * are equal and above zero.
     */
    public int totalQuestionCount = 0;
    public int totalTranslatedCount = 0;
    public ImageView languageButton;

    /**
     * Both solution lists are copied into new ArrayLists, so the fragment owns its lists; a null
     * list throws here.
     */
    public ResultFragment(TestPaperModel paper, List<TestQuestionSolutionModel> solutions, List<TestQuestionSolutionModel> translatedSols) {
        this.paper = paper;
        this.solutions = new ArrayList<>(solutions);
        this.translatedSolutions = new ArrayList<>(translatedSols);
    }

    /**
     * Every map below is keyed by section title, and LinkedHashMap keeps the sections in the order
     * the paper lists them.
     */
    public LinkedHashMap<String, List<TestQuestionModel>> correctBySection = new LinkedHashMap<>();
    public LinkedHashMap<String, List<TestQuestionModel>> wrongBySection = new LinkedHashMap<>();
    public LinkedHashMap<String, List<TestQuestionModel>> unattemptedBySection = new LinkedHashMap<>();
    public LinkedHashMap<String, List<TestQuestionModel>> correctTranslatedBySection = new LinkedHashMap<>();
    public LinkedHashMap<String, List<TestQuestionModel>> wrongTranslatedBySection = new LinkedHashMap<>();
    public LinkedHashMap<String, List<TestQuestionModel>> unattemptedTranslatedBySection = new LinkedHashMap<>();
    /**
     * Number of main-language questions in each section, passed to the solutions list.
     */
    public LinkedHashMap<String, Integer> sectionQuestionCounts = new LinkedHashMap<>();
    /**
     * Every question of a section in paper order, each tagged with its AttemptType, for both the
     * solutions tab and filterAttempts.
     */
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedAttempts = new LinkedHashMap<>();
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedTranslatedAttempts = new LinkedHashMap<>();
    public OverviewEntity overview = new OverviewEntity();

    /**
     * A fragment built this way has no paper and null solution lists, so onViewCreated takes the
     * quiz branch.
     */
    public ResultFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        // The preferences and their single editor are created here and reused by the language
        // button and showQuestion.
        prefs2 = AppUtils.getPreferences(getActivity());
        prefsEditor = prefs2.edit();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        languageButton=view.findViewById(R.id.change_language);
        // Both view models are scoped to this fragment, since ViewModelProvider is given this.
        seriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        headingView = view.findViewById(R.id.result_heading);
        resultPager = view.findViewById(R.id.result_pager);
        tabLayout = view.findViewById(R.id.result_tabs);
        // Links the tabs to the pager, so tab titles come from the titles given to the adapter
        // below.
        tabLayout.setupWithViewPager(resultPager);
        headingView.setText(getActivity().getResources().getString(R.string.results_) + "");
        if (paper != null) {
            totalQuestionCount = 0;
            totalTranslatedCount = 0;
            // A new OverviewEntity with zeroed time totals is set up before grading, and all sums
            // below add onto it.
            overview = new OverviewEntity();
            overview.totalTimeConsumed = 0;
            overview.correctAnswerTimeConsumed = 0;
            overview.wrongAnswerTimeConsumed = 0;
            overview.unAttemptedAnswerTimeConsumed = 0;

            ArrayList<TestQuestionModel> questionEntities = new ArrayList<>();
            // The paper's marks must be an integer string, otherwise parseInt throws
            // NumberFormatException.
            overview.total = Integer.parseInt(paper.getMarks());
            double score = 0.0;
            if (!AppUtils.isEmptyList(paper.getTestSectionModelArrayList())) {
                for (TestSectionModel section : paper.getTestSectionModelArrayList()) {
                    // Empty lists are created for each section in all eight maps before any
                    // question is graded, so the later get(title).add calls always find a list.
                    correctBySection.put(section.getSectionTitle(), new ArrayList<>());
                    wrongBySection.put(section.getSectionTitle(), new ArrayList<>());
                    unattemptedBySection.put(section.getSectionTitle(), new ArrayList<>());
                    combinedAttempts.put(section.getSectionTitle(), new ArrayList<>());

                    correctTranslatedBySection.put(section.getSectionTitle(), new ArrayList<>());
                    wrongTranslatedBySection.put(section.getSectionTitle(), new ArrayList<>());
                    unattemptedTranslatedBySection.put(section.getSectionTitle(), new ArrayList<>());
                    combinedTranslatedAttempts.put(section.getSectionTitle(), new ArrayList<>());

                    sectionQuestionCounts.put(section.getSectionTitle(), section.getTestQuestionModelArrayList().size());
                    SectionOverviewEntity sectionOverviewEntity = new SectionOverviewEntity();
                    sectionOverviewEntity.sectionName = section.getSectionTitle();
                    sectionOverviewEntity.sectionId = section.getSectionId();
                    totalQuestionCount += section.getTestQuestionModelArrayList().size();
                    // The translated count is taken from the translation list's size, even when no
                    // translated solutions were given.
                    totalTranslatedCount += section.getTranslationQuestionModelArrayList().size();

                    for (int i = 0; i < section.getTestQuestionModelArrayList().size(); i++) {
                        TestQuestionModel question = section.getTestQuestionModelArrayList().get(i);
                        // Fills in the question text from the solutions when it is empty; see
                        // attachSolution.
                        question = attachSolution(question, solutions);
                        TestQuestionModel translatedQuestion = null;

                        // The translated question is the one at the same index, and it is used
                        // only when translations exist, translated solutions are given and the
                        // index is within the translated list; otherwise it stays null.
                        if (!section.getTranslationQuestionModelArrayList().isEmpty() && translatedSolutions.size() > 0 && section.getTranslationQuestionModelArrayList().size() > i) {
                            translatedQuestion = section.getTranslationQuestionModelArrayList().get(i);
                            translatedQuestion = attachSolution(translatedQuestion, translatedSolutions);
                        }

                        // The answer key is a comma-separated list of 1-based option numbers. For
                        // example, "1,3" means the first and third options.
                        String[] answers = question.getAnswer().split(",");
                        // The (int) cast drops any fraction from the section total, so positive
                        // marks of "2.5" add 2.
                        sectionOverviewEntity.total += (int) Double.parseDouble(question.getPositiveMarks());
                        ArrayList<Integer> providedAnswers = new ArrayList<>();

                        // A single typed-in answer: "[[a/b]]" lists accepted values, "((min,max))" gives a numeric range
                        if (question.getTestOptionModelArrayList().size() == 1 && !AppUtils.isEmptyText(question.getTestOptionModelArrayList().get(0).getOptionVal()) && !question.getTestOptionModelArrayList().get(0).getOptionVal().trim().equals(question.getTestOptionModelArrayList().get(0).getOption())) {
                            // matchedAnswer records whether the typed value fits the accepted
                            // values or the range. A typed value that fits neither is turned into
                            // a wrong answer below.
                            boolean matchedAnswer = false;

                            // Example: option "[[5/five]]" with typed value "five" matches, and
                            // the option text becomes "Any of the following :\n\n5/five". A single
                            // value such as "[[7]]" becomes plain "7" with no prefix.
                            if (question.getTestOptionModelArrayList().get(0).getOption().startsWith("[[") && question.getTestOptionModelArrayList().get(0).getOption().endsWith("]]")) {
                                String[] optionString = question.getTestOptionModelArrayList().get(0).getOption().substring(2, question.getTestOptionModelArrayList().get(0).getOption().length() - 2).split("/");
                                for (int k = 0; k < optionString.length; k++) {
                                    if (question.getTestOptionModelArrayList().get(0).getOptionVal().equals(optionString[k])) matchedAnswer = true;
                                }
                                question.getTestOptionModelArrayList().get(0).setOption(((optionString.length > 1) ? "Any of the following :\n\n" : "") + question.getTestOptionModelArrayList().get(0).getOption().substring(2, question.getTestOptionModelArrayList().get(0).getOption().length() - 2));
                            } else if (question.getTestOptionModelArrayList().get(0).getOption().startsWith("Any of the following :\n\n")) {
                                // An option already rewritten by an earlier pass is matched against its listed choices.
                                matchedAnswer = Arrays.asList(question.getTestOptionModelArrayList().get(0).getOption().substring("Any of the following :\n\n".length()).split("/")).contains(question.getTestOptionModelArrayList().get(0).getOptionVal());
                            }

                            // Example: option "((2.5,3.5))" with typed value "3" matches because
                            // 2.5 ≤ 3.0 ≤ 3.5, and the option text becomes "3". Typed value "4"
                            // does not match, and the text becomes "Answer should lie between
                            // :\n\n2.5,3.5".
                            if (question.getTestOptionModelArrayList().get(0).getOption().startsWith("((") && question.getTestOptionModelArrayList().get(0).getOption().endsWith("))")) {
                                String[] optionString = question.getTestOptionModelArrayList().get(0).getOption().substring(2, question.getTestOptionModelArrayList().get(0).getOption().length() - 2).split(",");

                                // A range match needs a plain number in the value: "3.0" and "3"
                                // are both checked.
                                if (Pattern.matches("([0-9]*)(\\.([0-9]*))?", question.getTestOptionModelArrayList().get(0).getOptionVal())) {
                                    if (Double.parseDouble(question.getTestOptionModelArrayList().get(0).getOptionVal()) >= Double.parseDouble(optionString[0]) && Double.parseDouble(question.getTestOptionModelArrayList().get(0).getOptionVal()) <= Double.parseDouble(optionString[1])) {
                                        matchedAnswer = true;
                                    }
                                }
                                question.getTestOptionModelArrayList().get(0).setOption(matchedAnswer ? question.getTestOptionModelArrayList().get(0).getOptionVal() : "Answer should lie between :\n\n" + question.getTestOptionModelArrayList().get(0).getOption().substring(2, question.getTestOptionModelArrayList().get(0).getOption().length() - 2));
                            }

                            // On a mismatch, the typed value is appended as a new option wrapped
                            // in <p> tags, and the original option is deselected. With option 1
                            // deselected, its number drops out of the provided answers.
                            if (!matchedAnswer) {
                                TestOptionModel testOptionModel = new TestOptionModel(2, "<p>" + question.getTestOptionModelArrayList().get(0).getOptionVal().trim() + "</p>", "", true);
                                question.getTestOptionModelArrayList().get(0).setSelected(false);
                                question.getTestOptionModelArrayList().add(testOptionModel);
                            }
                        }

                        // providedAnswers collects the 1-based positions of the selected options.
                        // For example, if the first and third options are selected, it becomes [1,
                        // 3]. hasSelection is what later separates a wrong answer from an
                        // unattempted one.
                        boolean hasSelection = false;
                        for (int k = 0; k < question.getTestOptionModelArrayList().size(); k++) {
                            if (question.getTestOptionModelArrayList().get(k).isSelected()) {
                                providedAnswers.add(k + 1);
                                hasSelection = true;
                            }
                        }

                        boolean isCorrect = false;
                        int correctCount = 0;

                        // Full-match rule: the number of selected options must equal the number of
                        // key entries, and every key entry must be among them. With key "1,3", the
                        // selection [3, 1] is correct, while [1] and [1, 2, 3] are not.
                        if (providedAnswers.size() == answers.length) {
                            isCorrect = true;
                            for (String answer : answers) {
                                if (!providedAnswers.contains(Integer.parseInt(answer))) {
                                    isCorrect = false;
                                }
                            }
                        }

                        // With partial marking set to "1", any non-empty selection counts as
                        // correct as long as every selected option is in the key. correctCount
                        // counts the selected options found there. With key "1,3" and selection
                        // [1], the answer is correct with correctCount 1. This check replaces the
                        // full-match result.
                        if ("1".equals(testViewModel.getSelectedTestTitle().getPartialMarking()) && providedAnswers.size() > 0) {
                            isCorrect = true;
                            for (int providedAnswer : providedAnswers) {
                                if (Arrays.stream(answers).noneMatch(answer -> answer.equals(String.valueOf(providedAnswer)))) {
                                    isCorrect = false;
                                } else {
                                    correctCount++;
                                }
                            }
                        }

                        if (isCorrect) {
                            if ("1".equals(testViewModel.getSelectedTestTitle().getPartialMarking())) {
                                // Partial marks are correctCount divided by the key's size, times
                                // the positive marks. For example, 1 / 2 × 4 gives 2.0.
                                double correctMarks = ((float) correctCount / answers.length) * Double.parseDouble(question.getPositiveMarks());
                                score += correctMarks;
                            } else {
                                score += Double.parseDouble(question.getPositiveMarks());
                            }

                            overview.correctAnswerTimeConsumed += question.getTimeConsumed();
                            overview.correct++;
                            sectionOverviewEntity.correctAnswerTimeConsumed += question.getTimeConsumed();
                            sectionOverviewEntity.correct++;
                            correctBySection.get(section.getSectionTitle()).add(question);
                            combinedAttempts.get(section.getSectionTitle()).add(new TestQuestionCombinedModel(question, AttemptType.correct));
                            // Translated entries are added whenever translated solutions exist,
                            // using whatever translatedQuestion was set to above.
                            if (translatedSolutions.size() > 0) {
                                correctTranslatedBySection.get(section.getSectionTitle()).add(translatedQuestion);
                                combinedTranslatedAttempts.get(section.getSectionTitle()).add(new TestQuestionCombinedModel(translatedQuestion, AttemptType.correct));
                            }
                        } else {
                            // Negative marks are taken off only when some option was selected. A
                            // question with no selection is unattempted and costs nothing.
                            if (hasSelection) {
                                score -= Double.parseDouble(question.getNegativeMarks());
                                overview.incorrect++;
                                sectionOverviewEntity.incorrect++;
                                overview.wrongAnswerTimeConsumed += question.getTimeConsumed();
                                sectionOverviewEntity.wrongAnswerTimeConsumed += question.getTimeConsumed();
                                wrongBySection.get(section.getSectionTitle()).add(question);
                                combinedAttempts.get(section.getSectionTitle()).add(new TestQuestionCombinedModel(question, AttemptType.wrong));

                                if (translatedSolutions.size() > 0) {
                                    wrongTranslatedBySection.get(section.getSectionTitle()).add(translatedQuestion);
                                    combinedTranslatedAttempts.get(section.getSectionTitle()).add(new TestQuestionCombinedModel(translatedQuestion, AttemptType.wrong));
                                }
                            } else {
                                overview.unattempted++;
                                sectionOverviewEntity.unattempted++;
                                overview.unAttemptedAnswerTimeConsumed += question.getTimeConsumed();
                                sectionOverviewEntity.unAttemptedAnswerTimeConsumed += question.getTimeConsumed();
                                unattemptedBySection.get(section.getSectionTitle()).add(question);
                                combinedAttempts.get(section.getSectionTitle()).add(new TestQuestionCombinedModel(question, AttemptType.unattempted));

                                if (translatedSolutions.size() > 0) {
                                    unattemptedTranslatedBySection.get(section.getSectionTitle()).add(translatedQuestion);
                                    combinedTranslatedAttempts.get(section.getSectionTitle()).add(new TestQuestionCombinedModel(translatedQuestion, AttemptType.unattempted));
                                }
                            }
                        }

                        // The running score is rounded by AppUtils.roundOff after each question,
                        // so rounding applies to every partial sum and not just the final total.
                        score = AppUtils.roundOff(score);
                        overview.totalTimeConsumed += question.getTimeConsumed();
                        sectionOverviewEntity.totalTimeConsumed += question.getTimeConsumed();
                    }
                    // The section's overview is added only after all of its questions are graded,
                    // so its counts and times are complete.
                    overview.sectionOverviewEntityArrayList.add(sectionOverviewEntity);
                }
            }

            overview.score = score;

            // The language button appears only when the paper has as many translated questions as
            // main ones, and at least one.
            if (totalQuestionCount==totalTranslatedCount && totalQuestionCount>0) languageButton.setVisibility(View.VISIBLE);
            else languageButton.setVisibility(View.GONE);
            overviewFragment = new ScoreShareFragment(overview);
            // Each attempt page gets the entries of its type flattened across all sections, for
            // both languages, along with both solution lists.
            correctFragment = new AttemptListFactory().create(filterAttempts(combinedAttempts, AttemptType.correct), filterAttempts(combinedTranslatedAttempts, AttemptType.correct), solutions, translatedSolutions);
            wrongFragment = new AttemptListFactory().create(filterAttempts(combinedAttempts, AttemptType.wrong), filterAttempts(combinedTranslatedAttempts, AttemptType.wrong), solutions, translatedSolutions);
            unattemptedFragment = new AttemptListFactory().create(filterAttempts(combinedAttempts, AttemptType.unattempted), filterAttempts(combinedTranslatedAttempts, AttemptType.unattempted), solutions, translatedSolutions);
            // The solutions page keeps the per-section maps and calls showQuestion when a question
            // is picked.
            solutionsFragment = new TestAttemptListFragment(combinedAttempts, combinedTranslatedAttempts, this::showQuestion, sectionQuestionCounts);

            if (ViewFinder.isTopScorersEnabled()) {
                topScorersFragment = new TopScorersFragment(paper.getId());
            }
        } else { //quiz
            // On the quiz path, each attempt page gets the list stored under its type in
            // attemptQuestions.
            correctFragment = new QuizAttemptFragment(AttemptType.correct, attemptQuestions.get(AttemptType.correct));
            wrongFragment = new QuizAttemptFragment(AttemptType.wrong, attemptQuestions.get(AttemptType.wrong));
            unattemptedFragment = new QuizAttemptFragment(AttemptType.unattempted, attemptQuestions.get(AttemptType.unattempted));
        }

        // The child fragment manager is used because the pages live inside this fragment.
        final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // The overview page is always added first, and it is the only page when the tabs are
        // hidden below.
        adapter.addFragment(overviewFragment, getActivity().getResources().getString(R.string.overview));


        // Tabs are hidden, leaving the overview alone, when the series hides solutions, there is
        // no paper, or the paper has no sections.
        if (seriesViewModel.getHideSolution() || (paper == null || (paper != null && AppUtils.isEmptyList(paper.getTestSectionModelArrayList())))) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            // count tracks how many pages are added. It becomes the offscreen page limit, which
            // keeps every page alive when swiping.
            int count = 1;
            try {
                TestTitleModel titleModel = testViewModel.getSelectedTestTitle();
                // The correct, wrong and unattempted pages, and the solutions page when enabled,
                // are added only when the selected title's showSolutions is "1".
                if (titleModel.getShowSolutions() != null && titleModel.getShowSolutions().equals("1")) {
                    adapter.addFragment(correctFragment, getActivity().getResources().getString(R.string.correct_));
                    adapter.addFragment(wrongFragment, getActivity().getResources().getString(R.string.incorrect_));
                    adapter.addFragment(unattemptedFragment, getActivity().getResources().getString(R.string.unattempted_));
                    count = 4;

                    if (ViewFinder.isSolutionsEnabled()) {
                        adapter.addFragment(solutionsFragment, getActivity().getResources().getString(R.string.solutions));
                        count = 5;
                    }

                }
            } catch (Resources.NotFoundException e) {
                // A missing string resource stops adding pages at that point, and the pages added
                // so far remain.
                e.printStackTrace();
            }
            // Top scorers is added whenever the flag is on, even if the solution pages were
            // skipped.
            if (ViewFinder.isTopScorersEnabled()) {
                adapter.addFragment(topScorersFragment, getString(R.string.top_scorers));
                count += 1;
            }
            resultPager.setOffscreenPageLimit(count);
        }


        resultPager.setAdapter(adapter);

        // Switches the solution language and reopens the current solution
        languageButton.setOnClickListener(v -> {
            // b holds the value before the toggle. The icon is set to R.drawable.hindi_ when b was
            // true and to R.drawable.english_ otherwise.
            boolean b=prefs2.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
            prefsEditor.putBoolean("CHANGE_SOLUTION_LANGUAGE", !b).apply();
            try {
                languageButton.setImageDrawable(getResources().getDrawable(b? R.drawable.hindi_:R.drawable.english_));
            } catch (Resources.NotFoundException exception) {
                exception.printStackTrace();
            }
            // When a solution was opened before, it is reopened at the same index, so showQuestion
            // reads the new preference and picks the other solution list.
            if (questions != null) {
                showQuestion(questions.get(questionIndex), questions, questionIndex);
            }
        });
    }
    /**
     * Only a question with empty text is changed: it takes the question text of the first solution
     * accepted by SolutionMatchPredicate. A matching solution must exist, because Guava's
     * Optional.get throws IllegalStateException when nothing is found. The same object is changed
     * in place and returned.
     */
    public TestQuestionModel attachSolution(TestQuestionModel question, ArrayList<TestQuestionSolutionModel> testQuestionSolutionModels) {
        if (AppUtils.isEmptyText(question.getQuestion())) {
            question.setQuestion(((TestQuestionSolutionModel) com.google.common.collect.Iterables.tryFind(testQuestionSolutionModels, new SolutionMatchPredicate(question, 0)).get()).getQuestion());
        }
        return question;
    }

    @Override
    public void showQuestion(TestQuestionModel question, List<TestQuestionModel> questions, int index) {
        this.questions = questions;
        this.questionIndex = index;
        ArrayList<TestQuestionSolutionModel> solutions1 = this.solutions;
        if (prefs2.getBoolean("CHANGE_SOLUTION_LANGUAGE", false)) solutions1 = translatedSolutions;
        // orNull means a question with no matching solution opens with a null solution model
        // instead of throwing.
        TestQuestionSolutionModel solutionModel = (TestQuestionSolutionModel) com.google.common.collect.Iterables.tryFind(solutions1, new SolutionMatchPredicate(question, 0)).orNull();
        FragmentNavigator.showFragment(getContext(), R.id.test_fragment_container, new TestFullSolutionFragment(question, solutionModel, questions, this.questionIndex, solutions1), "FullSolutionFragment");
    }

    /**
     * Flattens the per-section map in section order into entries tagged with their section key,
     * then keeps the entries accepted by the predicate for the given type. Any other type returns
     * every entry unfiltered.
     */
    public List<NewTestQuestionCombinedModel> filterAttempts(LinkedHashMap<String, List<TestQuestionCombinedModel>> data, AttemptType type) {
        ArrayList<NewTestQuestionCombinedModel> newList = new ArrayList<>();
        for (String key : data.keySet()) {
            // A section key mapped to null is skipped and adds no entries.
            if (data.get(key) != null) {
                for (TestQuestionCombinedModel testQuestionModel : data.get(key)) {
                    newList.add(new NewTestQuestionCombinedModel(key, testQuestionModel.getQuestionModel(), testQuestionModel.getType()));
                }
            }
        }
        if (type == AttemptType.correct) {
            return (List<NewTestQuestionCombinedModel>) newList.stream().filter(CorrectAnswerFilter.INSTANCE).collect(Collectors.toList());
        } else if (type == AttemptType.unattempted) {
            return (List<NewTestQuestionCombinedModel>) newList.stream().filter(ItemFilterPredicate.UNATTEMPTED_FILTER).collect(Collectors.toList());
        } else if (type == AttemptType.wrong) {
            return (List<NewTestQuestionCombinedModel>) newList.stream().filter(WrongAnswerFilter.INSTANCE).collect(Collectors.toList());
        }
        return newList;
    }
}
