/*
 * An empty extension of BaseView with no added callbacks.
 */
package app.ui.callback;

public interface PlaylistView extends BaseView {}
