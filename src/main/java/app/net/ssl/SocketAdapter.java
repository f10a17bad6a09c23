/*
 * The contract for one kind of socket: check support and API availability, set the offered
 * protocols before the handshake, and read the negotiated protocol after it.
 */
package app.net.ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/** Sets up and reads the TLS extensions (ALPN, session tickets) of one kind of socket. */
public interface SocketAdapter {
    boolean isSupportedSocket(SSLSocket socket);

    boolean isApiAvailable();

    void configureProtocols(SSLSocket socket, String hostname, List<Protocol> protocols);

    String getSelectedProtocol(SSLSocket socket);
}
