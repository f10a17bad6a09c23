/** Stand-in: datatransport CCT internal log response value that ActionDispatcher names under this name; the served library keeps it private. Only the members called. */
package t6;

public final class h_2 extends n_2 {
    /** Milliseconds to wait before the next request. */
    public final long a;

    public h_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
