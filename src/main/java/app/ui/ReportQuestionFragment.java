package app.ui;

/**
 * Placeholder while it is written.
 */
public class ReportQuestionFragment extends BaseCourseFragment {
}
