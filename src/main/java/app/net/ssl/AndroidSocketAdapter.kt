/*
 * Adapts OkHttp's TLS protocol setup to the platform SSLSockets API, claiming availability only on
 * Android API 29 or higher. It turns on session tickets, writes the ALPN protocol names into the
 * socket's SSL parameters, and reads back the negotiated protocol.
 */
package app.net.ssl

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi") class AndroidSocketAdapter : SocketAdapter {
    override fun isSupportedSocket(socket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(socket)

    override fun isApiAvailable(): Boolean = Platform.isAndroid() && Build.VERSION.SDK_INT >= 29

    @SuppressLint("NewApi") override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)

            val sslParameters = socket.sslParameters
            val names = Platform.alpnProtocolNames(protocols)
            sslParameters.applicationProtocols = names.toTypedArray()
            socket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from the platform calls is rethrown as IOException, so
            // callers see it as a connection failure.
            throw IOException("Android internal error", e)
        }
    }

    @SuppressLint("NewApi") override fun getSelectedProtocol(socket: SSLSocket): String? {
        val protocol = socket.applicationProtocol

        // An empty protocol means none was negotiated.
        return if (protocol == null || protocol.isEmpty()) null else protocol
    }
}
