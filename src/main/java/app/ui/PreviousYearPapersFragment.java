package app.ui;

/**
 * The previous years' papers: the test series of past papers, which are offered as the free test
 * series (the list, its refresh and a series' purchase as on the free series tab).
 */
public class PreviousYearPapersFragment extends FreeTestSeriesFragment {
}
