package app.ui;

/**
 * Placeholder while it is written.
 */
public class TestTitleFragment2 extends BaseCourseFragment {
}
