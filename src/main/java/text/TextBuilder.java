/*
 * build sends one 48-byte SNTP request over UDP and waits up to timeoutMs for the reply. It reads
 * the server's transmit timestamp and adds half the measured round trip. Any I/O or security
 * failure returns the local clock instead, so build never throws those exceptions and never
 * returns null.
 */
package text;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Reads the current time from a network time server (SNTP), so that time windows do not depend
 * on the device clock. When the server cannot be reached in time, the device clock is used.
 */
public final class TextBuilder {
    private static final String DEFAULT_SERVER = "time.google.com";
    private static final int DEFAULT_TIMEOUT_MS = 3000;
    private static final int NTP_PORT = 123;
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    public final String server;
    public final int timeoutMs;

    public TextBuilder(String server, int timeoutMs) {
        this.server = server;
        this.timeoutMs = timeoutMs;
    }

    /**
     * The default server and timeout; the arguments are the mask and marker of a constructor call
     * that leaves every parameter at its default.
     */
    public TextBuilder(int defaultsMask, Object marker) {
        this(DEFAULT_SERVER, DEFAULT_TIMEOUT_MS);
    }

    /** The current time in milliseconds since 1970. */
    public Long build() {
        // One buffer holds the request and then the reply, which overwrites it in place.
        byte[] buffer = new byte[48];
        // Leap indicator 0, version 3, mode 3 (client).
        buffer[0] = 0x1B;
        try (DatagramSocket socket = new DatagramSocket()) {
            // Without the timeout, receive could block forever if a packet is lost.
            socket.setSoTimeout(timeoutMs);
            InetAddress address = InetAddress.getByName(server);
            long requestTime = System.currentTimeMillis();
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            // Offset 40 holds the transmit timestamp, the moment the server sent its reply.
            long transmitTime = readTimestamp(buffer, 40);
            // Half of the round trip is added for the time the answer took to arrive.
            return transmitTime + (responseTime - requestTime) / 2;
        } catch (IOException | SecurityException e) {
            // This also catches the receive timeout, because SocketTimeoutException is an
            // IOException.
            return System.currentTimeMillis();
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        // Example: seconds 2208988801 and fraction 0x80000000 give 1 * 1000 + 500 = 1500 ms.
        return (seconds - SECONDS_1900_TO_1970) * 1000L + (fraction * 1000L) / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        // Masking with 0xFFL keeps each byte unsigned; for example 0xFF becomes 255, not -1.
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }
}
