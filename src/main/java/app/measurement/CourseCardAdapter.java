/*
 * An empty measurement config message. Its single default instance is made and registered with
 * GeneratedMessage when the class loads. newMessage answers the runtime's numbered requests with
 * that instance, a fresh message, a new builder or the field info.
 */
package app.measurement;

/** A measurement config message; ConfigBuilder builds it. */
public final class CourseCardAdapter extends GeneratedMessage<CourseCardAdapter, ConfigBuilder> {
    private static final CourseCardAdapter DEFAULT_INSTANCE;

    static {
        CourseCardAdapter message = new CourseCardAdapter();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(CourseCardAdapter.class, message);
    }

    public static CourseCardAdapter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object newMessage(int method) {
        switch (method) {
            case 1:
                // 1 means the message counts as initialized.
                return (byte) 1;
            case 3:
                // The field info is built around the shared default instance and has no objects.
                return new TestTitleAdapter(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new CourseCardAdapter();
            case 5:
                return new ConfigBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Any other code, such as 2 or 7, gets null.
                return null;
        }
    }
}
