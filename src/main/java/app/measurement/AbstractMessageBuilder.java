/*
 * Base builder that keeps the default message plus a working instance, which the constructor
 * obtains from the default's newMessage call.
 */
package app.measurement;

/** Builds messages of type M, starting from a fresh instance of M's default. */
public abstract class AbstractMessageBuilder<M extends GeneratedMessage<M, B>, B extends AbstractMessageBuilder<M, B>> {
    public final M defaultInstance;
    public M instance;

    @SuppressWarnings("unchecked")
    protected AbstractMessageBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (M) defaultInstance.newMessage(4);
    }
}
