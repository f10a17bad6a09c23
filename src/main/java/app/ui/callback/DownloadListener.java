package app.ui.callback;

/**
 * The row actions of DownloadListener2 under the name the video download list uses (that class
 * has an inner class named DownloadListener2).
 */
public interface DownloadListener extends DownloadListener2 {
}
