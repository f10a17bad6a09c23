package app.ui.callback;

/**
 * Host of a free class list.
 */
public interface ClassItemListener {
}
