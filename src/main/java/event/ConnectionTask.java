/*
 * Drains connection.pending one request at a time; any kind other than 3 returns at once.
 */
package event;

import connection.RemoteConnection;

/** Work on a remote connection; kind 3 runs the requests that waited for it, while it stays connected. */
public final class ConnectionTask implements Runnable {
    public final RemoteConnection connection;
    public final int kind;

    public ConnectionTask(RemoteConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            return;
        }
        while (true) {
            Runnable request;
            // Each request is taken under the connection's lock but run after the lock is
            // released. State and queue are checked again before every request, so a connection
            // that leaves state 2 stops the drain between requests.
            synchronized (connection) {
                if (connection.state != 2 || connection.pending.isEmpty()) {
                    return;
                }
                request = connection.pending.poll();
            }
            request.run();
        }
    }
}
