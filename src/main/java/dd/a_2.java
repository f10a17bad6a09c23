package dd;

/**
 * Passes analytics events on to the listener a.
 */
public final class a_2 {
    public final fd.a_2 a;

    public a_2(fd.a_2 listener) {
        this.a = listener;
    }
}
