/*
 * The class cannot be instantiated: its only constructor is private, and it has no other members.
 */
package common;

/** Marks the builder constructor that generated code calls. */
public final class CourseListHost {
    private CourseListHost() {
    }
}
