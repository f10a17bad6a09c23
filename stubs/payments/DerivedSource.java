/** Stand-in: library internal derived source that VideoItemBinding names under this name; the served library keeps it private. Only the members called. */
package payments;

import android.content.Context;

import scoping.InstanceSource;

public final class DerivedSource implements InstanceSource {
    private final InstanceSource source;
    private final boolean query;

    /** Gives the source's value on. */
    public DerivedSource(InstanceSource source, char[] unused) {
        this.source = source;
        this.query = false;
    }

    /** Builds a query helper over the source's context. */
    public DerivedSource(InstanceSource source, byte[] unused) {
        this.source = source;
        this.query = true;
    }

    /** Gives the source's value on. */
    public DerivedSource(InstanceSource source) {
        this.source = source;
        this.query = false;
    }

    @Override
    public Object c() {
        Object value = source.c();
        return query ? new yb.d_2((Context) value) : value;
    }
}
