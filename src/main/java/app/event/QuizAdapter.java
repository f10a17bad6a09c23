/*
 * Holds one pending Runnable in a public field and reports from isInitializable that it is never
 * initializable.
 */
package app.event;

/**
 * A part that posts a delayed time update (DelayedTask type 0) and keeps it as pendingTask until it
 * has run.
 */
public final class QuizAdapter extends InitializableComponent {
    public Runnable pendingTask;

    public QuizAdapter(EventMetrics metrics) {
        super(metrics);
    }

    @Override
    public boolean isInitializable() {
        return false;
    }
}
