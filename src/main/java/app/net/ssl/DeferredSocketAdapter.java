/*
 * Holds the factory contract: a factory first recognises a socket through isSupportedSocket, then
 * create builds the adapter for that socket.
 */
package app.net.ssl;

import javax.net.ssl.SSLSocket;

/** Picks a socket adapter once a socket of its kind is seen. */
public final class DeferredSocketAdapter {
    private DeferredSocketAdapter() {
    }

    /** Recognises the sockets of one kind and makes the adapter for them. */
    public interface SocketAdapterFactory {
        boolean isSupportedSocket(SSLSocket socket);

        SocketAdapter create(SSLSocket socket);
    }
}
