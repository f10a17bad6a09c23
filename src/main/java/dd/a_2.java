/*
 * Holds the listener it is built with, a replaceable handler registry b that starts as a new
 * gd.c_2, and list c, which starts empty.
 */
package dd;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes analytics events on to the listener a. Handlers are registered with b; while b is still
 * the gd.c_2 placeholder they are also kept in c.
 */
public final class a_2 {
    public final fd.a_2 a;
    public gd.b_2 b = new gd.c_2();
    public final List<gd.a_2> c = new ArrayList<>();

    public a_2(fd.a_2 listener) {
        this.a = listener;
    }
}
