/*
 * Base type of the lite messages, with one process-wide map from each message class to the default
 * instance it registered.
 */
package app.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A generated lite message. M is the message class, B its builder. Each message class registers
 * its default instance; newMessage answers the runtime's requests by number (1 memoized
 * is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance).
 */
public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B> {
    /**
     * A ConcurrentHashMap, because static initializers of different message classes may register
     * from different threads at the same time.
     */
    private static final Map<Class<?>, GeneratedMessage<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        // Registering a class again replaces its entry; a null type or instance throws
        // NullPointerException.
        DEFAULT_INSTANCES.put(type, instance);
    }

    public abstract Object newMessage(int method);
}
