package app.ui.callback;

/**
 * The top scorers screen, as the test view model sees it while it loads the scorers.
 */
public interface TopScorersCallbacks extends BaseView {
}
