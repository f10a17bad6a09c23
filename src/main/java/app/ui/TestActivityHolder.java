/*
 * Wraps one listener object so it can be passed along and read back unchanged.
 */
package app.ui;

/**
 * Holds the test screen for the submit confirmation's button (ClickDispatcher case 8 submits the
 * test of the screen it holds).
 */
public final class TestActivityHolder {
    public final Object listener;

    public TestActivityHolder(Object listener) {
        this.listener = listener;
    }
}
