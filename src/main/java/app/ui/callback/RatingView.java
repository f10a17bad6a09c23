/*
 * Adds no callbacks and exists only as a BaseView subtype.
 */
package app.ui.callback;

public interface RatingView extends BaseView {}
