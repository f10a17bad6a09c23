/*
 * Message type holding an optional header and a repeated list of PdfDownloadConfig items. A single
 * default instance is created and registered when the class loads, and newMessage returns default
 * instances, builders or schema info depending on its int argument.
 */
package app.measurement;

import java.util.List;

public final class AppEventBatch extends GeneratedMessage<AppEventBatch, AppEventBatchBuilder> implements TestSeriesActionListener {
    private static final AppEventBatch DEFAULT_INSTANCE;
    private int bitField;
    private AppEventHeader header;
    /**
     * Starts as the shared empty list, so getItems never returns null.
     */
    private ProtobufList<PdfDownloadConfig> items = (ProtobufList<PdfDownloadConfig>) (ProtobufList) ArrayBackedProtobufList.EMPTY;

    static {
        AppEventBatch appEventBatch = new AppEventBatch();
        DEFAULT_INSTANCE = appEventBatch;
        GeneratedMessage.registerDefaultInstance(AppEventBatch.class, appEventBatch);
    }

    public static AppEventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Never returns null: an unset header is replaced by the header type's default instance.
     */
    public final AppEventHeader getHeader() {
        AppEventHeader appEventHeader = this.header;
        return appEventHeader == null ? AppEventHeader.getDefaultInstance() : appEventHeader;
    }

    public final List<PdfDownloadConfig> getItems() {
        return this.items;
    }

    /**
     * Chooses the result by code: 1 gives the byte 1, 3 gives a TestTitleAdapter built from the
     * default instance and an array naming the item class, 4 a new empty batch, 5 a builder, 6 the
     * default instance, and any other code null.
     */
    @Override
    public final Object newMessage(int i) {
        if (i == 1) {
            return (byte) 1;
        }
        if (i != 3) {
            if (i == 4) {
                return new AppEventBatch();
            }
            if (i == 5) {
                return new AppEventBatchBuilder(null);
            }
            if (i != 6) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objArr = {"", "", PdfDownloadConfig.class, ""};
        AppEventBatch appEventBatch = DEFAULT_INSTANCE;
        return new TestTitleAdapter(appEventBatch, "", objArr);
    }
}
