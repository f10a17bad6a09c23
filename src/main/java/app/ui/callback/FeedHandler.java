/*
 * Two chains of defaults in which each name calls the next: onFeedsLoaded to onFeedLoaded to
 * showFeedList to showFeed, and onFeedClicked through openFeedItem, onFeedItemSelected and
 * onFeedItemClick to onFeedSelected. The last name of each chain does nothing, so a call made at
 * any name travels down until it meets the first name the screen overrides. If a screen overrides
 * two names of one chain, a call at the earlier name stops there unless that override calls on.
 */
package app.ui.callback;

import com.tornevo.core.model.FeedDataModel;

import java.util.List;

/**
 * Feed (posts) callback. The screens give each answer their own name: a loaded page as
 * onFeedsLoaded, onFeedLoaded, showFeedList or showFeed; a tapped post as onFeedClicked,
 * openFeedItem, onFeedItemSelected, onFeedItemClick or onFeedSelected. Callers use the first
 * name; a screen overrides the name it uses.
 */
public interface FeedHandler {

    default void onFeedsLoaded(List<FeedDataModel> feeds) {
        onFeedLoaded(feeds);
    }

    default void onFeedLoaded(List<FeedDataModel> feeds) {
        showFeedList(feeds);
    }

    default void showFeedList(List<FeedDataModel> feeds) {
        showFeed(feeds);
    }

    /**
     * End of the load chain; a screen that overrides nothing here drops the list.
     */
    default void showFeed(List<FeedDataModel> feeds) {
    }

    default void onFeedClicked(FeedDataModel feed) {
        openFeedItem(feed);
    }

    default void openFeedItem(FeedDataModel feed) {
        onFeedItemSelected(feed);
    }

    default void onFeedItemSelected(FeedDataModel feed) {
        onFeedItemClick(feed);
    }

    default void onFeedItemClick(FeedDataModel feed) {
        onFeedSelected(feed);
    }

    default void onFeedSelected(FeedDataModel feed) {
    }

    /** A failed load, with the message to show. */
    default void showError(String message) {
    }
}
