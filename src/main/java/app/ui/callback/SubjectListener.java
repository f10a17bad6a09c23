/*
 * One call carrying the subject as a String; usable as a lambda.
 */
package app.ui.callback;

/**
 * Opens the subject tapped in a subject list.
 */
public interface SubjectListener {
    void openSubject(String subject);
}
