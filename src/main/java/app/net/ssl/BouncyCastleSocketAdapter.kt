/*
 * Configures ALPN on Bouncy Castle JSSE sockets for OkHttp. FACTORY lets a deferred adapter test a
 * socket and create an adapter later. It accepts only BCSSLSocket instances, and only when the
 * Bouncy Castle platform reports support.
 */
package app.net.ssl

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform

class BouncyCastleSocketAdapter : SocketAdapter {

    companion object {
        val FACTORY: DeferredSocketAdapter.SocketAdapterFactory

        init {
            FACTORY = object : DeferredSocketAdapter.SocketAdapterFactory {
                override fun isSupportedSocket(socket: SSLSocket): Boolean =
                    BouncyCastlePlatform.isSupported && socket is BCSSLSocket
                override fun create(socket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
            }
        }
    }

    override fun isSupportedSocket(socket: SSLSocket): Boolean = socket is BCSSLSocket

    override fun isApiAvailable(): Boolean = BouncyCastlePlatform.isSupported

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // A socket of any other type is left untouched.
        if (isSupportedSocket(socket)) {
            val bcSocket = socket as BCSSLSocket
            val sslParameters = bcSocket.parameters
            val names = Platform.alpnProtocolNames(protocols)
            sslParameters.applicationProtocols = names.toTypedArray()
            bcSocket.parameters = sslParameters
        }
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Callers must pass a BCSSLSocket; any other socket fails this cast with
        // ClassCastException.
        val protocol = (socket as BCSSLSocket).applicationProtocol

        // An empty protocol means none was negotiated.
        return if (protocol == null || protocol.isEmpty()) null else protocol
    }
}
