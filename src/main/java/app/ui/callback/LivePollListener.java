/*
 * One call with no default; the option arrives both as a key and as an index.
 */
package app.ui.callback;

/**
 * Sends a vote on a live poll: the option's new vote count, its key ("option_" + index) and its
 * index.
 */
public interface LivePollListener {
    void submitVote(long votes, String optionKey, int index);
}
