package app.ui;

/**
 * Placeholder while it is written.
 */
public class PreviousYearPapersFragment extends BaseCourseFragment {
}
