/*
 * Builds AppEventBatch messages; every builder starts from the batch's one shared default
 * instance.
 */
package app.measurement;

/** Builder of AppEventBatch. */
public final class AppEventBatchBuilder extends AbstractMessageBuilder<AppEventBatch, AppEventBatchBuilder> {
    /** The argument is unused; it only tells this constructor apart. */
    public AppEventBatchBuilder(Object unused) {
        super(AppEventBatch.getDefaultInstance());
    }
}
