package app.ui.callback;

/**
 * The activity that hosts the test list screens (QuizTestTitleFragment, QuizTestPdfFragment,
 * TestListFragment); they take their host as this type. The host starts a series' purchase from
 * the list's buy sheet (showFeedbackSummary).
 */
public interface TestSeriesListener extends FeedbackView {
}
