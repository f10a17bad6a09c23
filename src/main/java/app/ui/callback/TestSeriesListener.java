package app.ui.callback;

/**
 * The activity that hosts the test list screens (QuizTestTitleFragment, QuizTestPdfFragment,
 * TestListFragment); they take their host as this type.
 */
public interface TestSeriesListener {
}
