/*
 * Runs an objective test attempt from loading to the graded result. The paper comes either from
 * the attempts map kept in preferences under KEY_TEST_ATTEMPTS, keyed by the selected test's id,
 * or from the test's question URL. setPaper resets the section and question cursors before any
 * navigation. Answer, state and time changes change the shared paper's objects in place, and each
 * one calls saveAttempt, which rewrites the whole map so a resume reads back the same state.
 * submitTest marks the paper completed and switches the mode to 3; fetchResult then chains the
 * attempt URLs, the solutions and an optional translation, and each step falls back to empty
 * lists.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.adapter.TopScorerAdapter;
import app.api.ApiClient;
import app.ui.ScoreShareFragment;
import app.ui.TopScorersFragment;
import app.ui.callback.TestQuestionView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * Taking an objective test and its result. The test screen's instance holds the paper being
 * attempted (from the test's question URL, or the unfinished attempt kept on the device), the
 * current section and question, the answers and the time spent per question; every change is kept
 * on the device under the test's id, so an attempt can be resumed. Submitting ends the attempt on
 * the server and loads the solutions for the result, which is graded on the device (ResultFragment).
 * Also the rank, the top scorers, question reports, and the section choice before a test.
 */
public class TestViewModel extends ApiViewModel {

    /** The sections the user chose to attempt (titles), by the section screen. */
    public static final String KEY_SELECTED_SECTIONS = "TEST_SELECTED_SECTIONS";
    /** The top scorers of the last result shown (read by TopScorersFragment). */
    public static final String KEY_TOP_SCORERS = "TOP_SCORERS_LIST";
    /**
     * Prefix of the per-test key for the remaining time; the test id is appended, so id "42" gives
     * TEST_TIME_LEFT_42, and each test keeps its own clock.
     */
    private static final String KEY_TIME_LEFT = "TEST_TIME_LEFT_";

    /**
     * Shared with TestSeriesViewModel's keys: the selected title, the mode and the attempts map
     * are all read from here, and a new read is made on every call.
     */
    public final SharedPreferences prefs;
    public final LoginSessionPrefs loginSession;
    private final Gson gson = new Gson();

    /** The sections of the test the section screen shows (null until they arrive). */
    public final MutableLiveData<List<TestSectionServerModel>> testSections = new MutableLiveData<>();

    /**
     * The paper in play. Its question and option objects are changed in place and written back as
     * a whole by saveAttempt; it is null until setPaper runs.
     */
    private TestPaperModel paper;
    /**
     * A position in the paper's section list, not a server id; setPaper moves it to the first
     * section that isCurrentTabDisabled allows.
     */
    private int currentSectionIndex;
    /**
     * A position within the current section's questions; it is reset to 0 on a section change and
     * clamped by getCurrentQuestion.
     */
    private int currentQuestionIndex;

    public TestViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /**
     * A null or empty server message is replaced by the app's generic error text, so the user is
     * never shown a blank toast.
     */
    private String message(String serverMessage) {
        return AppUtils.isNullOrEmpty(serverMessage) ? getApplication().getString(R.string.something_went_wrong_) : serverMessage;
    }

    /**
     * Parses after trimming. A null value (NullPointerException) and non-numeric text
     * (NumberFormatException) both end in the fallback, so " 30 " gives 30 and "abc" gives the
     * fallback.
     */
    private static int toInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The test chosen on the titles screen. */
    public TestTitleModel getSelectedTestTitle() {
        // The title is stored as JSON and parsed again on every call, so each caller gets its own
        // new object, and changes to that object are not kept.
        String json = prefs.getString(TestSeriesViewModel.KEY_SELECTED_TEST_TITLE, null);
        return json == null ? null : gson.fromJson(json, TestTitleModel.class);
    }

    /** 1 a new attempt, 2 resume the unfinished attempt, 3 the result. */
    public int getTestMode() {
        // Defaults to a new attempt (1) when no mode was stored.
        return prefs.getInt(TestSeriesViewModel.KEY_TEST_MODE, 1);
    }

    /**
     * The key for everything kept per test; it falls back to an empty id when no title is stored.
     */
    private String testId() {
        TestTitleModel title = getSelectedTestTitle();
        return title == null ? "" : title.getId();
    }

    // ---------------------------------------------------------------- attempts kept on the device

    private Map<String, TestPaperModel> attempts() {
        // The whole attempts map is one JSON string. A missing key or JSON null gives an empty
        // mutable map, so callers can always put into it.
        String json = prefs.getString(TestSeriesViewModel.KEY_TEST_ATTEMPTS, null);
        Map<String, TestPaperModel> map = json == null ? null : gson.fromJson(json, new TypeToken<HashMap<String, TestPaperModel>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }

    /** Keeps the attempt as it stands, so that it can be resumed. */
    public void saveAttempt() {
        if (paper == null) {
            return;
        }
        // Read, modify, write: the map is reloaded first, so other tests' attempts survive, and
        // then this test's entry is replaced by the current paper.
        Map<String, TestPaperModel> map = attempts();
        map.put(testId(), paper);
        prefs.edit().putString(TestSeriesViewModel.KEY_TEST_ATTEMPTS, gson.toJson(map)).apply();
    }

    /** The milliseconds left of the attempt (-1 when not kept). */
    public long getTimeLeft() {
        // -1 means nothing is stored, which sets it apart from a stored 0 (the time ran out).
        return prefs.getLong(KEY_TIME_LEFT + testId(), -1L);
    }

    public void setTimeLeft(long millis) {
        prefs.edit().putLong(KEY_TIME_LEFT + testId(), millis).apply();
    }

    /** The test's time in minutes: "30" or its sections' times as "30+15" or "30,15". */
    public long getTestDurationMillis() {
        TestTitleModel title = getSelectedTestTitle();
        if (title == null || AppUtils.isNullOrEmpty(title.getTime())) {
            return 0L;
        }
        long minutes = 0;
        // Splits on '+' or ',' and adds up the parts; a part that can't be parsed counts as 0. For
        // example "30+15" gives 45 minutes, returned as 2,700,000 ms, and a blank time gives 0.
        for (String part : title.getTime().split("[+,]")) {
            minutes += toInt(part, 0);
        }
        return minutes * 60_000L;
    }

    // ---------------------------------------------------------------- loading the test

    /** The test's instructions (terms) go to the screen before the attempt starts. */
    public void fetchTestTerms(final TestActivity activity) {
        TestTitleModel title = getSelectedTestTitle();
        // Without a title or a network, the screen still gets showTerms(null), so every path gives
        // it an answer.
        if (title == null || !isOnline()) {
            activity.showTerms(null);
            return;
        }
        // Only a status-200 body is passed on; any other outcome also ends in showTerms(null). The
        // id is sent as an int, or -1 when it can't be parsed.
        load(ApiClient.getInstance().getApi().getTestTerms(toInt(title.getId(), -1)), null, null, body -> body.getStatus() == 200,
                body -> activity.showTerms(body.getData()), () -> activity.showTerms(null));
    }

    /**
     * Loads the paper for the screen: the unfinished attempt when resuming (mode 2), otherwise the
     * paper from the test's question URL; a result (mode 3) goes on to the solutions.
     */
    public void fetchTestSection(final TestActivity activity) {
        final TestTitleModel title = getSelectedTestTitle();
        if (title == null) {
            activity.onTestError(message(null));
            return;
        }
        // A kept attempt takes priority over the network in modes 2 and 3. In mode 1 it is
        // ignored, and the paper is fetched again and overwrites it.
        TestPaperModel kept = attempts().get(title.getId());
        if (kept != null && getTestMode() != 1) {
            setPaper(kept);
            // A kept attempt that is already completed goes to the result even in mode 2, so a
            // submitted paper is never shown for answering again.
            if (getTestMode() == 3 || kept.isCompleted()) {
                fetchResult(activity);
            } else {
                activity.showTestPaper(paper);
            }
            return;
        }
        if (!isOnline()) {
            activity.onTestError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The body is accepted only with at least one section; an unsuccessful response counts as
        // "not published", and a network failure shows the generic error.
        load(ApiClient.getInstance().getApi().getTestPaperByUrl(title.getTestQuestionUrl()), null, null,
                body -> !AppUtils.isNullOrEmpty(body.getTestSectionModelArrayList()), body -> {
                    setPaper(body);
                    // In mode 3 with no kept attempt, the fetched paper is graded straight away
                    // and is not saved as an attempt.
                    if (getTestMode() == 3) {
                        fetchResult(activity);
                        return;
                    }
                    // A fresh paper starts a fresh clock: the old remaining time is dropped, and
                    // the new attempt is saved before it is shown.
                    prefs.edit().remove(KEY_TIME_LEFT + title.getId()).apply();
                    saveAttempt();
                    activity.showTestPaper(paper);
                }, response -> activity.onTestError(getApplication().getString(R.string.test_not_published)),
                t -> activity.onTestError(message(null)));
    }

    /**
     * Must run before any navigation, because it resets both cursors for the new paper.
     */
    private void setPaper(TestPaperModel testPaper) {
        this.paper = testPaper;
        this.currentSectionIndex = 0;
        this.currentQuestionIndex = 0;
        for (TestSectionModel section : testPaper.getTestSectionModelArrayList()) {
            for (TestQuestionModel question : section.getTestQuestionModelArrayList()) {
                // Unvisited questions (state 0) become not answered (1); answered (2) and marked
                // (3) are kept, so a resumed palette looks as it was left.
                if (question.getState() == 0) {
                    question.setState(1);
                }
            }
        }
        // The first section the user may attempt comes first.
        for (int i = 0; i < testPaper.getTestSectionModelArrayList().size(); i++) {
            if (!isCurrentTabDisabled(i)) {
                currentSectionIndex = i;
                break;
            }
        }
    }

    public TestPaperModel getTestPaper() {
        return paper;
    }

    // ---------------------------------------------------------------- sections and questions

    public List<TestSectionModel> getTestSections() {
        // Gives an empty list before a paper is loaded, so loops and size checks need no null
        // check.
        return paper == null ? new ArrayList<>() : paper.getTestSectionModelArrayList();
    }

    public int getCurrentTestSectionId() {
        return currentSectionIndex;
    }

    /** Moves to the section at the tab position, at its first question. */
    public void setCurrentTestSectionId(int position) {
        // An out-of-range position, or the current one, is ignored, so tapping the current tab
        // keeps the question's place.
        if (paper != null && position >= 0 && position < paper.getTestSectionModelArrayList().size() && position != currentSectionIndex) {
            currentSectionIndex = position;
            currentQuestionIndex = 0;
        }
    }

    public TestSectionModel getSelectedTestSection() {
        // Relies on currentSectionIndex being in range; every place that sets it checks the bounds
        // first.
        return getTestSections().isEmpty() ? null : getTestSections().get(currentSectionIndex);
    }

    public int getCurrentQuestionIndex() {
        return currentQuestionIndex;
    }

    /** Hands the current question, its section's questions and its place to the view. */
    public void getCurrentQuestion(TestQuestionView view) {
        TestSectionModel section = getSelectedTestSection();
        if (section == null || section.getTestQuestionModelArrayList().isEmpty()) {
            return;
        }
        List<TestQuestionModel> questions = section.getTestQuestionModelArrayList();
        // Clamps an index left past the end, so 5 in a 3-question section becomes 2 before the
        // view sees it.
        if (currentQuestionIndex >= questions.size()) {
            currentQuestionIndex = questions.size() - 1;
        }
        view.showQuestion(questions.get(currentQuestionIndex), questions, currentQuestionIndex);
    }

    /** The next question (into the next open section at a section's end); false at the test's end. */
    public boolean moveToNextQuestion() {
        TestSectionModel section = getSelectedTestSection();
        if (section == null) {
            return false;
        }
        if (currentQuestionIndex + 1 < section.getTestQuestionModelArrayList().size()) {
            currentQuestionIndex++;
            return true;
        }
        // Skips disabled and empty sections. For example, from section 0's last question with
        // section 1 disabled, it lands on section 2, question 0.
        for (int i = currentSectionIndex + 1; i < getTestSections().size(); i++) {
            if (!isCurrentTabDisabled(i) && !getTestSections().get(i).getTestQuestionModelArrayList().isEmpty()) {
                currentSectionIndex = i;
                currentQuestionIndex = 0;
                return true;
            }
        }
        return false;
    }

    /** The previous question (into the previous open section); false at the test's start. */
    public boolean moveToPreviousQuestion() {
        if (currentQuestionIndex > 0) {
            currentQuestionIndex--;
            return true;
        }
        // Enters the previous open section at its last question, so going back from a section's
        // first question shows the earlier section's final one.
        for (int i = currentSectionIndex - 1; i >= 0; i--) {
            List<TestQuestionModel> questions = getTestSections().get(i).getTestQuestionModelArrayList();
            if (!isCurrentTabDisabled(i) && !questions.isEmpty()) {
                currentSectionIndex = i;
                currentQuestionIndex = questions.size() - 1;
                return true;
            }
        }
        return false;
    }

    /** Goes to a question by its section and question ids. */
    public boolean openQuestion(String sectionId, String questionId) {
        List<TestSectionModel> sections = getTestSections();
        for (int s = 0; s < sections.size(); s++) {
            // A null sectionId searches every section; a null questionId matches nothing, so the
            // result is false.
            if (sectionId != null && !sectionId.equals(sections.get(s).getSectionId())) {
                continue;
            }
            List<TestQuestionModel> questions = sections.get(s).getTestQuestionModelArrayList();
            for (int q = 0; q < questions.size(); q++) {
                if (questionId != null && questionId.equals(questions.get(q).getQuestionId())) {
                    // A question found in a section the user didn't choose refuses the move, and
                    // the current place is kept.
                    if (isCurrentTabDisabled(s)) {
                        return false;
                    }
                    currentSectionIndex = s;
                    currentQuestionIndex = q;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null when no choice has ever been stored for this test. The set returned by
     * SharedPreferences must not be changed, so callers here only read it or build a new set.
     */
    private Set<String> selectedSections() {
        return prefs.getStringSet(KEY_SELECTED_SECTIONS + testId(), null);
    }

    /**
     * A section the user did not choose on the section screen can't be attempted (only when the
     * test asks for the choice).
     */
    public boolean isCurrentTabDisabled(int position) {
        TestTitleModel title = getSelectedTestTitle();
        Set<String> chosen = selectedSections();
        // No restriction unless the test's selector flag is "1" and a non-empty choice is stored.
        if (title == null || !"1".equals(title.getShowSectionSelector()) || chosen == null || chosen.isEmpty()) {
            return false;
        }
        List<TestSectionModel> sections = getTestSections();
        // Matches sections by title. Out-of-range positions count as allowed, including the -1
        // from sectionIndexOf.
        return position >= 0 && position < sections.size() && !chosen.contains(sections.get(position).getSectionTitle());
    }

    /**
     * Checks the current question first, then searches every section in paper order; if a question
     * number repeats, the first match wins.
     */
    private TestQuestionModel findQuestion(int questionNumber) {
        TestSectionModel section = getSelectedTestSection();
        if (section != null && currentQuestionIndex < section.getTestQuestionModelArrayList().size()) {
            TestQuestionModel current = section.getTestQuestionModelArrayList().get(currentQuestionIndex);
            if (current.getQuestionNumber() == questionNumber) {
                return current;
            }
        }
        for (TestSectionModel s : getTestSections()) {
            for (TestQuestionModel question : s.getTestQuestionModelArrayList()) {
                if (question.getQuestionNumber() == questionNumber) {
                    return question;
                }
            }
        }
        return null;
    }

    /**
     * Uses List.contains, so the match goes through the question's equals.
     */
    private int sectionIndexOf(TestQuestionModel question) {
        List<TestSectionModel> sections = getTestSections();
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getTestQuestionModelArrayList().contains(question)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Whether answering the question is refused: the test is over, or the question's section is
     * not among the sections the user chose.
     */
    public boolean checkMaxQuestionCount(int questionNumber) {
        // True means refuse; a completed paper refuses every answer.
        if (paper == null || paper.isCompleted()) {
            return true;
        }
        TestQuestionModel question = findQuestion(questionNumber);
        // A question number that isn't found is allowed, with no toast.
        if (question != null && isCurrentTabDisabled(sectionIndexOf(question))) {
            Toast.makeText(getApplication(), R.string.mandatory_section_cannot_be_deselected, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** An option was (de)selected: the question becomes answered (2) or not (1); marked stays 3. */
    public void updateOptionState(int questionNumber, int optionNumber, boolean selected) {
        TestQuestionModel question = findQuestion(questionNumber);
        if (question == null) {
            return;
        }
        // Only works out whether any option would be selected after this tap; the options' own
        // selected flags are not changed here.
        boolean answered = false;
        for (TestOptionModel option : question.getTestOptionModelArrayList()) {
            boolean isSelected = option.getOptionNumber() == optionNumber ? selected : option.isSelected();
            // For single-choice questions (type "1"), selecting one option counts all the others
            // as cleared.
            if ("1".equals(question.getQuestionType()) && option.getOptionNumber() != optionNumber && selected) {
                isSelected = false;
            }
            answered |= isSelected;
        }
        // A marked question (3) keeps its mark. Otherwise, for example, deselecting the only
        // selected option gives state 1.
        if (question.getState() != 3) {
            question.setState(answered ? 2 : 1);
        }
        // Saved on every change so the kept attempt matches the screen when resumed.
        saveAttempt();
    }

    /** Marks the question for review (3), or back to answered (2) / not answered (1). */
    public void setQuestionState(TestQuestionModel question, int state) {
        // Any state is taken as given, with no check against the options.
        question.setState(state);
        saveAttempt();
    }

    /** Clears the question's answer. */
    public void clearResponse(TestQuestionModel question) {
        for (TestOptionModel option : question.getTestOptionModelArrayList()) {
            option.setSelected(false);
        }
        // Back to not answered, even if the question was marked.
        question.setState(1);
        saveAttempt();
    }

    /** Adds the seconds spent on the question in this visit. */
    public void updateQuestionTimeConsumed(int questionNumber, long timeConsumed) {
        TestQuestionModel question = findQuestion(questionNumber);
        // Zero or negative durations are ignored and cause no write.
        if (question != null && timeConsumed > 0) {
            question.setTimeConsumed(question.getTimeConsumed() + timeConsumed);
            saveAttempt();
        }
    }

    /** The per-section share of answered questions, in percent. */
    public List<Integer> getSectionProgress() {
        List<Integer> progress = new ArrayList<>();
        for (TestSectionModel section : getTestSections()) {
            int answered = 0;
            for (TestQuestionModel question : section.getTestQuestionModelArrayList()) {
                // Marked questions count as answered here. Integer division rounds down, so 2 of 3
                // gives 66.
                if (question.getState() == 2 || question.getState() == 3) {
                    answered++;
                }
            }
            int size = section.getTestQuestionModelArrayList().size();
            // An empty section reports 0 instead of dividing by zero.
            progress.add(size == 0 ? 0 : answered * 100 / size);
        }
        return progress;
    }

    // ---------------------------------------------------------------- submitting and the result

    /** Ends the attempt: kept as finished, ended on the server, then the result is loaded. */
    public void submitTest(final TestActivity activity) {
        if (paper == null) {
            return;
        }
        // Marked completed and saved before the network check, so even offline the next
        // fetchTestSection goes to the result and not back to answering.
        paper.setCompleted(true);
        saveAttempt();
        // Drops the clock and sets the result mode in one edit.
        prefs.edit().remove(KEY_TIME_LEFT + testId()).putInt(TestSeriesViewModel.KEY_TEST_MODE, 3).apply();
        if (!isOnline()) {
            activity.onTestError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // fetchResult is passed as load's second argument. The body test always accepts, and the
        // success handler is empty.
        load(ApiClient.getInstance().getApi().endTestAttempt(new UpdateTestAttemptRequestModel(testId(), loginSession.getUserId())),
                () -> fetchResult(activity), null, body -> true, body -> { }, null);
    }

    /** The solutions (and their translation) of the finished test go with the paper to the result. */
    public void fetchResult(final TestActivity activity) {
        if (!isOnline()) {
            // Offline, the result is graded from the kept paper alone, with no solutions or
            // translation.
            activity.showTestResult(paper, new ArrayList<>(), new ArrayList<>());
            return;
        }
        // Accepted only with a solution URL; any other outcome shows the result without solutions.
        load(ApiClient.getInstance().getApi().getTestAttemptWithUrls(testId(), loginSession.getUserId()), null, null,
                body -> !AppUtils.isNullOrEmpty(body.getSolutionUrl()),
                body -> fetchSolutions(activity, body.getSolutionUrl(), body.getTranslationSolutionUrl()),
                () -> activity.showTestResult(paper, new ArrayList<>(), new ArrayList<>()));
    }

    private void fetchSolutions(final TestActivity activity, String solutionUrl, final String translationUrl) {
        // An unsuccessful response still goes on with empty solutions, and may still load the
        // translation; a network failure shows the result with neither.
        load(ApiClient.getInstance().getApi().getTestSolutionsByUrl(solutionUrl), null, null, body -> true,
                body -> showSolutions(activity, body, translationUrl),
                response -> showSolutions(activity, new ArrayList<TestQuestionSolutionModel>(), translationUrl),
                t -> activity.showTestResult(paper, new ArrayList<>(), new ArrayList<>()));
    }

    /** The solutions go to the result with their translation (loaded from translationUrl, if any). */
    private void showSolutions(final TestActivity activity, final List<TestQuestionSolutionModel> solutions, String translationUrl) {
        // With no translation URL, the result is shown at once with the solutions alone.
        if (AppUtils.isNullOrEmpty(translationUrl)) {
            activity.showTestResult(paper, solutions, new ArrayList<>());
            return;
        }
        // The translation is loaded with the same solutions call; if it fails, the solutions are
        // still kept.
        load(ApiClient.getInstance().getApi().getTestSolutionsByUrl(translationUrl), null, null, body -> true,
                body -> activity.showTestResult(paper, solutions, body),
                () -> activity.showTestResult(paper, solutions, new ArrayList<>()));
    }

    /** The user's rank for the score; it goes to the result screen. */
    public void getTestRank(final ScoreShareFragment view, double score) {
        TestTitleModel title = getSelectedTestTitle();
        if (title == null || !isOnline()) {
            return;
        }
        // Also requires the fragment to still be added when the body arrives; otherwise the rank
        // is dropped.
        load(ApiClient.getInstance().getApi().getTestRank(toInt(title.getId(), -1), loginSession.getUserId(), score, title.getTestSeriesId()),
                null, null, body -> body.getData() != null && view.isAdded(), body -> view.showRank(body.getData()), null);
    }

    /** The top scorers of a test fill the screen's list (kept under TOP_SCORERS_LIST). */
    public void fetchTopScorers(String testId, final TopScorersFragment view) {
        if (!isOnline()) {
            return;
        }
        // An unsuccessful response shows the empty state; a network failure leaves the screen as
        // it was.
        load(ApiClient.getInstance().getApi().getTopTestScorers(toInt(testId, -1)), null, null, body -> body.getData() != null,
                body -> showTopScorers(view, body.getData()), response -> showTopScorers(view, new ArrayList<TopScorerItem>()), t -> { });
    }

    /** Keeps the top scorers under TOP_SCORERS_LIST and fills the screen's list with them. */
    private void showTopScorers(TopScorersFragment view, List<TopScorerItem> scorers) {
        // Stored before the view check, so the list is kept under TOP_SCORERS_LIST even when the
        // screen is already gone.
        prefs.edit().putString(KEY_TOP_SCORERS, gson.toJson(scorers)).apply();
        // The fragment may have been detached, or its list not built yet, by the time the response
        // arrives.
        if (!view.isAdded() || view.topScorersList == null) {
            return;
        }
        if (scorers.isEmpty()) {
            view.noItemsLayout.setVisibility(View.VISIBLE);
            view.topScorersList.setVisibility(View.GONE);
            return;
        }
        // A new adapter and layout manager are set on each load.
        view.scorersAdapter = new TopScorerAdapter(view.getContext(), scorers);
        view.topScorersList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.topScorersList.setAdapter(view.scorersAdapter);
        view.noItemsLayout.setVisibility(View.GONE);
        view.topScorersList.setVisibility(View.VISIBLE);
    }

    /** Reports a question of the selected test (its reason and the user's words). */
    public void reportQuestion(String questionId, String reason, String comment) {
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // Success is silent. Only failures show a toast, using the server's message when the body
        // has one.
        load(ApiClient.getInstance().getApi().reportQuestion(new ReportQuestionRequestModel(loginSession.getUserId(), testId(), questionId, reason, comment)),
                null, null, body -> body.getStatus() == 200, body -> { },
                response -> toast(message(response.body() != null ? response.body().getMessage() : null)), t -> toast(message(null)));
    }

    // ---------------------------------------------------------------- the section choice

    /** The sections of a test, for the choice before it starts (into testSections). */
    public void fetchTestSectionList(String testTitleId) {
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            // Set to an empty list instead of leaving it null, so observers see the load as
            // finished even offline.
            testSections.setValue(new ArrayList<>());
            return;
        }
        // Any failure also sets an empty list.
        load(ApiClient.getInstance().getApi().getTestSection(toInt(testTitleId, -1)), null, null, body -> body.getData() != null,
                body -> testSections.setValue(body.getData()), () -> testSections.setValue(new ArrayList<>()));
    }

    /** Whether the section is chosen (mandatory sections always are). */
    public boolean isSectionSelected(TestSectionServerModel section) {
        // Any flag other than "1" means the section is mandatory.
        if (!"1".equals(section.getIsOptional())) {
            return true;
        }
        Set<String> chosen = selectedSections();
        return chosen != null && chosen.contains(section.getSectionTitle());
    }

    /** The first time a test's sections are shown, its mandatory sections are the choice. */
    public void initSectionChoice(List<TestSectionServerModel> all) {
        // Runs once per test: a stored set, even an empty one, is left alone.
        if (selectedSections() != null) {
            return;
        }
        Set<String> chosen = new HashSet<>();
        for (TestSectionServerModel s : all) {
            if (!"1".equals(s.getIsOptional())) {
                chosen.add(s.getSectionTitle());
            }
        }
        // Stores only the mandatory titles; optional sections start unchosen.
        prefs.edit().putStringSet(KEY_SELECTED_SECTIONS + testId(), chosen).apply();
    }

    /** Chooses or drops an optional section; the mandatory ones are always kept. */
    public void toggleSection(TestSectionServerModel section, List<TestSectionServerModel> all) {
        // Rebuilds the full selection, mandatory sections included, into a new set, because the
        // stored set must not be changed.
        Set<String> chosen = new HashSet<>();
        for (TestSectionServerModel s : all) {
            if (isSectionSelected(s)) {
                chosen.add(s.getSectionTitle());
            }
        }
        // remove returns false when the section wasn't chosen, and then it is added, which makes
        // this a toggle. A mandatory section is never removed here.
        if ("1".equals(section.getIsOptional()) && !chosen.remove(section.getSectionTitle())) {
            chosen.add(section.getSectionTitle());
        }
        prefs.edit().putStringSet(KEY_SELECTED_SECTIONS + testId(), chosen).apply();
    }
}
