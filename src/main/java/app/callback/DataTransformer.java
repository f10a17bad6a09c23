/*
 * Has one method, process, which takes no input and returns nothing, so implementations act on
 * their own state.
 */
package app.callback;

/**
 * A step that does its work when a value reaches it (ActionDispatcher2.apply runs it).
 */
public interface DataTransformer {
    void process();
}
