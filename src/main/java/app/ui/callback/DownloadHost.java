package app.ui.callback;

/**
 * Screen that holds the download lists.
 */
public interface DownloadHost {
}
