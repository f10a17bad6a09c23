/*
 * Holds an enabled flag and a list of cancellables; b cancels each one, and subclasses supply the
 * action a.
 */
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class i_2 {

    public CopyOnWriteArrayList<Cancellable> b = new CopyOnWriteArrayList<>();

    public boolean a;

    public abstract void a();

    public i_2(boolean enabled) {
        this.a = enabled;
    }

    public final void b() {
        for (Cancellable cancellable : b) {
            cancellable.cancel();
        }
    }
}
