package errors;

/** Stand-in: PDF viewer internal error listener that app/listeners/CallbackDispatcher names under this name. Only the members called. */
public interface ErrorListener {
    /** Told when loading the document failed. */
    void onError(Throwable t);
}
