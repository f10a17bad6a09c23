/** Stand-in: library internal instance factory that VideoItemBinding names under this name; the served library keeps it private. Only the members called. */
package buttons;

import android.content.Context;

import scoping.InstanceSource;

public final class SingleButtonBinding implements InstanceSource {
    private final InstanceSource context;
    private final InstanceSource source;
    public final int kind;

    public SingleButtonBinding(InstanceSource context, InstanceSource source, int kind) {
        this.context = context;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object c() {
        return new yb.o_2((Context) context.c(), source.c());
    }
}
