package interpreter;

/** The state of one run of the measurement script interpreter. */
public final class CourseListAdapter {
}
