/*
 * Holds a connection's state in public fields that callers read and change directly. fail is the
 * one method, and it sets the closed state under the object's lock.
 */
package connection;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * A connection to a remote service: state 0 new, 1 binding, 2 connected, 4 closed. binding is the
 * messenger of the bound service; pending holds the requests that wait for the connection, which
 * run on the owner's executor once it is connected. Guarded by this connection's lock.
 */
public final class RemoteConnection {
    /** The client that owns the connection. */
    public static final class Owner {
        public final Executor executor;

        public Owner(Executor executor) {
            this.executor = executor;
        }
    }

    public final Owner owner;
    public final Queue<Runnable> pending = new ArrayDeque<>();
    public Object binding;
    /**
     * Starts at 0 (new), the int default.
     */
    public int state;
    public String failureMessage;

    public RemoteConnection(Owner owner) {
        this.owner = owner;
    }

    /** Closes the connection and drops the waiting requests. */
    public synchronized void fail(int code, String message) {
        failureMessage = message;
        state = 4;
        binding = null;
        pending.clear();
    }
}
