package app.ui;

/**
 * Placeholder while it is written.
 */
public class TestOverviewFragment extends BaseCourseFragment {
}
