/** Stand-in: dependency-injection library internal scoping helper that VideoItemBinding names under this name; the served library keeps it private. Only the members called. */
package scoping;

public final class Providers {
    private Providers() {
    }

    /** Wraps the source so that its value is made once and the same value returned afterwards. */
    public static InstanceSource wrap(final ec.b0 source) {
        if (source == null) {
            throw new NullPointerException("source");
        }
        if (source instanceof Cached) {
            return (InstanceSource) source;
        }
        return new Cached(source);
    }

    private static final class Cached implements InstanceSource {
        private ec.b0 source;
        private Object value;

        Cached(ec.b0 source) {
            this.source = source;
        }

        /**
         * A nested call that makes a different value goes unchecked here; the library throws
         * IllegalStateException then.
         */
        @Override
        public synchronized Object c() {
            if (source != null) {
                value = source.c();
                source = null;
            }
            return value;
        }
    }
}
