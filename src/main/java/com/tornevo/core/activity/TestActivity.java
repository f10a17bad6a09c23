/*
 * Runs one attempt at a test that was chosen earlier and is kept in TestViewModel. onCreate binds
 * the views and listeners, then asks either for the sections (mode 3) or for the terms, and
 * showTestPaper later builds the section and part tabs, restores the remaining time, starts the
 * countdown and requests the current question for showQuestion. Next, previous and the navigator
 * save the seconds spent on the shown question before they move. Submitting, by the button or when
 * the countdown ends, stops both timers and ends in showTestResult, which hides the test and shows
 * ResultFragment. The view model holds the shared test state; the activity keeps only the timers,
 * the current question and the tab bookkeeping.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.adapter.TestOptionAdapter;
import app.adapter.TestSectionAdapter;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher5;
import app.listeners.DispatchingClickListener;
import app.listeners.PaymentActivity;
import app.listeners.TabSelectListener;
import app.listeners.TestSeriesClickListener;
import app.listeners.TestTabListener;
import app.ui.ResultFragment;
import app.ui.TestActivityHolder;
import app.ui.callback.TestQuestionView;
import app.ui2.AppUtils;
import com.amplifyframework.devmenu.ClickRouter;
import io.github.kexanie.library.MathView;

/**
 * Taking an objective test: its instructions, then the questions section by section (tabs, and
 * part tabs when the sections are grouped in parts), the options, mark for review, the test timer
 * (pause and resume) and the time spent per question, the section navigator (grid or list), and
 * submitting; then the result (ResultFragment). The test is the one chosen on the titles screen;
 * its mode says whether it starts, resumes or shows its result. isQuizTestSeries marks a quiz
 * series' test, isdeeplink a test opened from a link.
 */
public class TestActivity extends PaymentActivity implements TestQuestionView {

    /** Hands the test screen to the navigator's list/grid switch. */
    public static final class SectionSwitcher {
        public final TestActivity testActivity;

        public SectionSwitcher(TestActivity testActivity) {
            this.testActivity = testActivity;
        }
    }

    /**
     * Holds the selection, mode, questions, their states and the saved time. Every load and every
     * submit goes through it, with this activity as the callback.
     */
    public TestViewModel testViewModel;
    /** The test's state (the same view model): the answer checks of the option list use it. */
    public TestViewModel testState;
    /**
     * Always this activity, as set in onCreate. It is passed to getCurrentQuestion as the
     * TestQuestionView for the question being loaded.
     */
    public TestQuestionView questionCallback;
    /**
     * Null until the first showQuestion. saveQuestionTime records seconds under this question's
     * number, so it must still name the question being left when a move starts.
     */
    public TestQuestionModel currentQuestion;
    public boolean isQuiz;
    public boolean isDeepLink;

    /** The test timer and the time left (ms); isPlaying while it runs. */
    public CountDownTimer timer;
    public long timeLeft;
    public boolean isPlaying;
    /** Counts the seconds spent on the current question. */
    public CountDownTimer questionTimer;
    /**
     * Counts seconds, not milliseconds: each one-second tick of questionTimer adds 1. It is reset
     * to 0 when a different question is shown and after every save.
     */
    public long timeConsumed;

    public TabLayout tabLayout;
    public TabLayout partTabLayout;
    /**
     * True only when the sections carry more than one distinct part title. Only then are the part
     * tabs shown and partSectionIds updated by showQuestion.
     */
    public boolean hasParts;
    public List<String> partTitles = new ArrayList<>();
    /** The section tab last shown of each part, by part title. */
    public HashMap<String, Integer> partSectionIds = new HashMap<>();
    /** The section tab a part tab leads to (the same map). */
    public HashMap<String, Integer> tabIndices = partSectionIds;

    /** The navigator's sections, its host and its mode (0 grid, 1 list). */
    public List<TestSectionModel> sectionContext = new ArrayList<>();
    /**
     * Always this activity. It is handed to TestSectionAdapter as the navigator's host on every
     * refreshData.
     */
    public TestActivity sectionCallback;
    /**
     * The grid tab sets this back to 0 before it redraws the navigator.
     */
    public int selectedSection;

    /**
     * The terms dialog; onTestError dismisses it if it is still showing.
     */
    public Dialog confirmDialog;
    public View contentLayout;
    public ImageView expandView;
    public ImageView playButton;
    public ImageView starIcon;

    public DrawerLayout drawerLayout;
    public RecyclerView sectionList;
    public TextView gridTab;
    public TextView listTab;
    public TextView timerText;
    public TextView questionNumberText;
    public TextView directiveText;
    public MathView questionText;
    public ImageView questionImage;
    public RecyclerView optionList;
    public TestOptionAdapter optionAdapter;
    public View testScreen;
    public TextView messageText;
    /**
     * Set once the result is on screen, so that onPause stops writing question time and remaining
     * time back to the view model.
     */
    public boolean resultShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_test);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        testState = testViewModel;
        questionCallback = this;
        sectionCallback = this;
        // Both flags default to false when the intent lacks them. isDeepLink decides whether back
        // opens MainActivity.
        isQuiz = getIntent().getBooleanExtra("isQuizTestSeries", false);
        isDeepLink = getIntent().getBooleanExtra("isdeeplink", false);

        drawerLayout = findViewById(R.id.j37_test_drawer);
        testScreen = findViewById(R.id.j37_test_screen);
        messageText = findViewById(R.id.j37_test_message);
        timerText = findViewById(R.id.j37_test_timer);
        playButton = findViewById(R.id.j37_test_pause);
        starIcon = findViewById(R.id.j37_test_star);
        expandView = findViewById(R.id.j37_test_expand);
        contentLayout = findViewById(R.id.j37_test_content);
        tabLayout = findViewById(R.id.j37_test_section_tabs);
        partTabLayout = findViewById(R.id.j37_test_part_tabs);
        questionNumberText = findViewById(R.id.j37_test_question_number);
        directiveText = findViewById(R.id.j37_test_directive);
        questionText = findViewById(R.id.j37_test_question);
        questionImage = findViewById(R.id.j37_test_question_image);
        optionList = findViewById(R.id.j37_test_options);
        sectionList = findViewById(R.id.j37_test_section_list);
        gridTab = findViewById(R.id.j37_test_grid_tab);
        listTab = findViewById(R.id.j37_test_list_tab);
        // Swiping cannot open the navigator drawer. Only the sections button opens it, and only
        // after refreshData has redrawn its contents.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        optionAdapter = new TestOptionAdapter(this);
        optionAdapter.displayOptions = null;
        optionList.setLayoutManager(new LinearLayoutManager(this));
        optionList.setAdapter(optionAdapter);
        sectionList.setLayoutManager(new LinearLayoutManager(this));

        playButton.setOnClickListener(new ClickDispatcher5(this, 0));
        starIcon.setOnClickListener(new ClickRouter(this, 28));
        expandView.setOnClickListener(new DispatchingClickListener(this, 2));
        findViewById(R.id.j37_test_sections).setOnClickListener(v -> {
            refreshData();
            drawerLayout.openDrawer(Gravity.END);
        });
        // Next saves the time and moves on. When it cannot move, moveQuestion opens the submit
        // summary instead.
        findViewById(R.id.j37_test_next).setOnClickListener(v -> moveQuestion(true));
        findViewById(R.id.j37_test_previous).setOnClickListener(v -> moveQuestion(false));
        findViewById(R.id.j37_test_clear).setOnClickListener(v -> {
            // Clear does nothing before the first question is shown, or while
            // checkMaxQuestionCount holds for this question number. Otherwise the response is
            // cleared and the same question is redrawn at the view model's current index, with no
            // list passed.
            if (currentQuestion != null && !testViewModel.checkMaxQuestionCount(currentQuestion.getQuestionNumber())) {
                testViewModel.clearResponse(currentQuestion);
                showQuestion(currentQuestion, null, testViewModel.getCurrentQuestionIndex());
            }
        });
        findViewById(R.id.j37_test_submit).setOnClickListener(v -> confirmSubmit());
        // The grid tab styles itself as selected (16sp, black) and the list tab as unselected
        // (14sp, grey), then redraws the navigator with mode 0.
        gridTab.setOnClickListener(v -> {
            selectedSection = 0;
            gridTab.setTextSize(16f);
            gridTab.setTextColor(Color.parseColor("#000000"));
            listTab.setTextSize(14f);
            listTab.setTextColor(Color.parseColor("#818080"));
            refreshData();
        });

        // Without a selected test there is nothing to load, so the screen shows a toast and closes
        // before any fetch.
        TestTitleModel title = testViewModel.getSelectedTestTitle();
        if (title == null) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((TextView) findViewById(R.id.j37_test_title)).setText(title.getTitle());
        openProgress(getString(isQuiz ? R.string.j37_loading_quiz : R.string.j37_loading_test));
        // Mode 3 goes straight to fetchTestSection. Every other mode fetches the test's terms
        // first.
        if (testViewModel.getTestMode() == 3) {
            testViewModel.fetchTestSection(this);
        } else {
            testViewModel.fetchTestTerms(this);
        }
    }

    private void openProgress(String message) {
        // Any dialog that is still showing is closed first, so only one progress dialog is up at a
        // time. It cannot be cancelled, so it stays until closeProgress.
        closeProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void closeProgress() {
        // Dismissing is skipped once the activity is finishing. The field keeps the old dialog
        // until openProgress replaces it.
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /** The test's instructions, with the button that loads the test (ClickDispatcher 27). */
    public void showTerms(String terms) {
        closeProgress();
        // A response that arrives while the activity is finishing must not open a dialog on it.
        if (isFinishing()) {
            return;
        }
        confirmDialog = new Dialog(this);
        // The dialog cannot be cancelled. The user leaves only through Cancel, which also finishes
        // the activity, or goes on through the start button.
        confirmDialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = getResources().getDimensionPixelSize(R.dimen.dp5) * 3;
        layout.setPadding(pad, pad, pad, pad);
        TextView heading = new TextView(this);
        heading.setText(R.string.j37_instructions);
        heading.setTextSize(18f);
        layout.addView(heading);
        TextView text = new TextView(this);
        // Null or empty terms fall back to the default instructions text; otherwise the terms are
        // rendered as HTML.
        text.setText(AppUtils.isNullOrEmpty(terms) ? getString(R.string.j37_default_instructions) : Html.fromHtml(terms));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        // Zero height with weight 1 lets the scroll view take only the space left between the
        // heading and the buttons. The buttons stay visible however long the terms are.
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setText(R.string.j37_cancel);
        cancel.setOnClickListener(v -> {
            confirmDialog.dismiss();
            finish();
        });
        Button start = new Button(this);
        // Mode 2 labels the button Resume; every other mode labels it Start.
        start.setText(testViewModel.getTestMode() == 2 ? R.string.j37_resume : R.string.j37_start);
        start.setOnClickListener(new ClickDispatcher(this, 27));
        buttons.addView(cancel);
        buttons.addView(start);
        layout.addView(buttons);
        confirmDialog.setContentView(layout);
        confirmDialog.show();
    }

    /** The paper is loaded: the sections, parts and navigator are set up and the test begins. */
    public void showTestPaper(TestPaperModel paper) {
        closeProgress();
        if (isFinishing()) {
            return;
        }
        testScreen.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        sectionContext = paper.getTestSectionModelArrayList();

        // Old listeners are removed before the tabs are. Clearing and re-adding tabs on a repeated
        // load then cannot fire the previous selection handlers.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        partTabLayout.clearOnTabSelectedListeners();
        partTabLayout.removeAllTabs();
        partTitles.clear();
        partSectionIds.clear();
        for (int i = 0; i < sectionContext.size(); i++) {
            TestSectionModel section = sectionContext.get(i);
            TabLayout.Tab tab = tabLayout.newTab().setText(section.getSectionTitle());
            // Only the tab whose index equals the view model's current section is selected as it
            // is added.
            tabLayout.addTab(tab, i == testViewModel.getCurrentTestSectionId());
            // A disabled section keeps its tab but is drawn at 40% opacity.
            if (testViewModel.isCurrentTabDisabled(i)) {
                tab.view.setAlpha(0.4f);
            }
            String part = section.getPartTitle();
            // Each distinct non-empty part title is kept once, in first-seen order, and mapped to
            // the index of its first section. For example, sections with parts A, A, B give A→0
            // and B→2.
            if (!AppUtils.isNullOrEmpty(part) && !partTitles.contains(part)) {
                partTitles.add(part);
                partSectionIds.put(part, i);
            }
        }
        // A single part, or none, hides the part tabs.
        hasParts = partTitles.size() > 1;
        if (hasParts) {
            for (String part : partTitles) {
                partTabLayout.addTab(partTabLayout.newTab().setText(part), false);
            }
            partTabLayout.setVisibility(View.VISIBLE);
        } else {
            partTabLayout.setVisibility(View.GONE);
        }
        // With one section the section tabs are hidden, but their listener is still attached
        // below.
        tabLayout.setVisibility(sectionContext.size() > 1 ? View.VISIBLE : View.GONE);
        tabLayout.addOnTabSelectedListener(new TestTabListener(this));
        partTabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        // The list tab gets a copy of the current section progress. refreshData installs a new
        // listener with fresh progress each time the navigator opens.
        listTab.setOnClickListener(new TestSeriesClickListener(new SectionSwitcher(this), gridTab, listTab,
                new ArrayList<>(testViewModel.getSectionProgress()), sectionList, 0));

        long duration = testViewModel.getTestDurationMillis();
        long kept = testViewModel.getTimeLeft();
        // A saved remaining time above zero resumes the attempt; otherwise the full duration is
        // used. For example, kept 0 and duration 3,600,000 start a one-hour countdown.
        timeLeft = kept > 0 ? kept : duration;
        // A duration of zero or less means no countdown and no pause button. On a first load timer
        // then stays null, so questionTimer counts every tick.
        if (duration > 0) {
            timerText.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            startTimer();
        } else {
            timerText.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
        }
        testViewModel.getCurrentQuestion(questionCallback);
    }

    /** Loading failed: the message stays on the screen. */
    public void onTestError(String message) {
        closeProgress();
        // The terms dialog is closed so that the error text underneath can be seen.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        testScreen.setVisibility(View.GONE);
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(message);
    }

    /** Starts (or resumes) the test timer from the time left. */
    public void startTimer() {
        // Cancelling the earlier countdown first means a restart from timeLeft replaces it instead
        // of running a second timer.
        if (timer != null) {
            timer.cancel();
        }
        isPlaying = true;
        timer = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeft = millisUntilFinished;
                // The time is shown as hours:minutes:seconds. For example, 3,725,000 ms is 3725 s,
                // which prints as 01:02:05.
                long seconds = millisUntilFinished / 1000;
                timerText.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60));
                // The view model's copy is written only on ticks whose whole seconds are a
                // multiple of five. onPause writes the exact value.
                if (seconds % 5 == 0) {
                    testViewModel.setTimeLeft(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // When time runs out the test is submitted directly, without the confirmation
                // dialog.
                timeLeft = 0;
                isPlaying = false;
                Toast.makeText(TestActivity.this, R.string.j37_time_over, Toast.LENGTH_LONG).show();
                submitTest();
            }
        };
        timer.start();
    }

    private void startQuestionTimer() {
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        // Long.MAX_VALUE makes this timer effectively never finish, so it counts until it is
        // cancelled.
        questionTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A second is counted only while the test timer runs, or when there is no test
                // timer at all. Paused time is therefore not charged to the question.
                if (isPlaying || timer == null) {
                    timeConsumed++;
                }
            }

            @Override
            public void onFinish() {
            }
        };
        questionTimer.start();
    }

    /** Keeps the time spent on the question shown so far. */
    private void saveQuestionTime() {
        if (currentQuestion != null) {
            testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);
        }
        // The counter is reset even when there is no current question, so the next question starts
        // from zero.
        timeConsumed = 0;
    }

    @Override
    public void showQuestion(TestQuestionModel question, List<TestQuestionModel> questions, int position) {
        // If the view model's section differs from the selected tab, that tab is selected and this
        // call stops there. An index past the last tab skips the switch, and the question is shown
        // under the current tab.
        int section = testViewModel.getCurrentTestSectionId();
        if (tabLayout.getSelectedTabPosition() != section && section < tabLayout.getTabCount()) {
            // The tab listener shows the question once its tab is selected.
            tabLayout.getTabAt(section).select();
            return;
        }
        // Redrawing the same question object, as Clear does, keeps the seconds it has counted so
        // far.
        if (currentQuestion != question) {
            timeConsumed = 0;
        }
        currentQuestion = question;
        // Started after the tab events this display may cause (they stop the question timer).
        optionList.post(this::startQuestionTimer);
        // position is 0-based, so it is shown as position + 1.
        questionNumberText.setText(getString(R.string.j37_question_number, position + 1));
        if (AppUtils.isNullOrEmpty(question.getDirective())) {
            directiveText.setVisibility(View.GONE);
        } else {
            directiveText.setVisibility(View.VISIBLE);
            directiveText.setText(Html.fromHtml(question.getDirective()));
        }
        questionText.setText(question.getQuestion() == null ? "" : question.getQuestion());
        String image = question.getImageLink1();
        // An image link of "0" is treated like an empty one and hides the image.
        if (AppUtils.isNullOrEmpty(image) || "0".equals(image)) {
            questionImage.setVisibility(View.GONE);
        } else {
            questionImage.setVisibility(View.VISIBLE);
            AppUtils.loadImage(this, questionImage, image);
        }
        // State 3 (marked for review) shows the filled star.
        starIcon.setImageResource(question.getState() == 3 ? R.drawable.ic_star_filled : R.drawable.ic_star_outline);
        // The adapter gets the new question and its options (empty when null). Its display list
        // and selection (-1) are cleared before one full redraw.
        optionAdapter.question = question;
        optionAdapter.options = question.getTestOptionModelArrayList() == null ? new ArrayList<>() : question.getTestOptionModelArrayList();
        optionAdapter.displayOptions = null;
        optionAdapter.selectedPosition = -1;
        optionAdapter.notifyDataSetChanged();
        // Records this section as the last one shown of its part. Writing to partSectionIds also
        // updates tabIndices, which is the same map.
        if (hasParts && testViewModel.getSelectedTestSection() != null) {
            partSectionIds.put(testViewModel.getSelectedTestSection().getPartTitle(), section);
        }
    }

    /** Marks the current question: 3 for review, 2 answered, 1 not answered. */
    public void setStarState(int state) {
        if (currentQuestion != null) {
            testViewModel.setQuestionState(currentQuestion, state);
        }
    }

    private void moveQuestion(boolean forward) {
        // The time is saved before moving, while currentQuestion still names the question being
        // left.
        saveQuestionTime();
        boolean moved = forward ? testViewModel.moveToNextQuestion() : testViewModel.moveToPreviousQuestion();
        if (moved) {
            testViewModel.getCurrentQuestion(questionCallback);
        } else if (forward) {
            confirmSubmit();
        }
    }

    /** Opens a question from the navigator (sectionId, questionId; number is 1-based). */
    public void openQuestion(String sectionId, String questionId, int number) {
        saveQuestionTime();
        // A refused open leaves the drawer open and shows a toast with the 1-based number.
        if (testViewModel.openQuestion(sectionId, questionId)) {
            drawerLayout.closeDrawer(Gravity.END);
            testViewModel.getCurrentQuestion(questionCallback);
        } else {
            Toast.makeText(this, getString(R.string.j37_question_locked, number), Toast.LENGTH_SHORT).show();
        }
    }

    /** Redraws the navigator's sections with their states and progress. */
    public void refreshData() {
        List<Integer> progress = testViewModel.getSectionProgress();
        // Each call builds a new adapter from the current sections, mode and progress rather than
        // updating the old one.
        sectionList.setAdapter(new TestSectionAdapter(sectionContext, sectionCallback, selectedSection, progress));
        listTab.setOnClickListener(new TestSeriesClickListener(new SectionSwitcher(this), gridTab, listTab,
                new ArrayList<>(progress), sectionList, 0));
    }

    private void confirmSubmit() {
        int answered = 0;
        int marked = 0;
        int total = 0;
        // Counts every question of every section: state 2 is answered, state 3 is marked and
        // anything else is not answered. For example, 20 questions with 12 answered and 3 marked
        // give 12, 3 and 5.
        for (TestSectionModel section : sectionContext) {
            for (TestQuestionModel question : section.getTestQuestionModelArrayList()) {
                total++;
                if (question.getState() == 2) {
                    answered++;
                } else if (question.getState() == 3) {
                    marked++;
                }
            }
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = getResources().getDimensionPixelSize(R.dimen.dp5) * 3;
        layout.setPadding(pad, pad, pad, pad);
        TextView summary = new TextView(this);
        summary.setText(getString(R.string.j37_submit_summary, answered, marked, total - answered - marked));
        layout.addView(summary);
        Button submit = new Button(this);
        submit.setText(R.string.j37_submit);
        layout.addView(submit);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.j37_submit_test)
                .setView(layout)
                .setNegativeButton(R.string.j37_cancel, null)
                .create();
        final View.OnClickListener submitListener = new app.ui.ClickDispatcher(new TestActivityHolder(this), 8);
        // The summary dialog is dismissed before the click is passed on to the dispatcher built
        // with code 8.
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            submitListener.onClick(v);
        });
        dialog.show();
    }

    /** Ends the attempt and loads its result. */
    public void submitTest() {
        // Both timers stop and the last question's seconds are saved before submitting, so no tick
        // or auto-submit runs while the submission is pending.
        if (timer != null) {
            timer.cancel();
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        isPlaying = false;
        saveQuestionTime();
        openProgress(getString(R.string.j37_submitting));
        testViewModel.submitTest(this);
    }

    /** The result of the finished test (graded by ResultFragment from the paper and solutions). */
    public void showTestResult(TestPaperModel paper, List<TestQuestionSolutionModel> solutions, List<TestQuestionSolutionModel> translatedSolutions) {
        closeProgress();
        // A null paper only removes the progress dialog and leaves the screen as it is.
        if (isFinishing() || paper == null) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        // resultShown stops onPause from writing time back after the attempt has ended.
        resultShown = true;
        testScreen.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        // commitAllowingStateLoss lets a result that arrives after the state was saved still
        // replace the screen. The replacement is lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.test_fragment_container, new ResultFragment(paper, solutions, translatedSolutions), "ResultFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current question's seconds and the exact remaining time, which showTestPaper
        // reads back on a reload. Nothing is saved before the first question or after the result.
        if (currentQuestion != null && !resultShown) {
            saveQuestionTime();
            testViewModel.setTimeLeft(timeLeft);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps the countdowns from ticking, or from submitting on expiry, after
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the navigator, then pops a fragment back-stack entry. Only after that
        // does it leave, starting MainActivity first when the test was opened from a link.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        if (isDeepLink) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
