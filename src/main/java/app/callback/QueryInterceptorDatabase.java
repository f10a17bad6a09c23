/*
 * Keeps the QueryCallback it was given, fixed for its lifetime, for the code that runs queries to
 * notify.
 */
package app.callback;

/**
 * A database whose queries are reported to queryCallback before they run.
 */
public final class QueryInterceptorDatabase {
    public final QueryCallback queryCallback;

    public QueryInterceptorDatabase(QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }

    /** Told of each query. */
    public interface QueryCallback {
        void onQuery();
    }
}
