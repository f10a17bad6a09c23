/*
 * Configures session tickets and ALPN on Conscrypt sockets for OkHttp. FACTORY lets a deferred
 * adapter accept a socket only when Conscrypt is supported and the socket belongs to it. Each
 * socket operation first checks isSupportedSocket, so non-Conscrypt sockets stay unconfigured and
 * report no selected protocol.
 */
package app.net.ssl

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import platform.ConscryptPlatform
import okhttp3.internal.platform.Platform

class ConscryptSocketAdapter : SocketAdapter {

    companion object {
        val FACTORY: DeferredSocketAdapter.SocketAdapterFactory

        init {
            FACTORY = object : DeferredSocketAdapter.SocketAdapterFactory {
                override fun isSupportedSocket(socket: SSLSocket): Boolean =
                    ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket)

                override fun create(socket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
            }
        }
    }

    override fun isSupportedSocket(socket: SSLSocket): Boolean =
        Conscrypt.isConscrypt(socket)

    override fun isApiAvailable(): Boolean = ConscryptPlatform.isSupported

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (isSupportedSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            val names = Platform.alpnProtocolNames(protocols)
            Conscrypt.setApplicationProtocols(socket, names.toTypedArray())
        }
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (!isSupportedSocket(socket)) {
            null
        } else {
            // The negotiated name is returned as Conscrypt gives it, without the empty-string
            // check the other adapters apply.
            Conscrypt.getApplicationProtocol(socket)
        }
    }
}
