package com.google.common.collect;

/** Stand-in: Guava's ordering under the shrunk name that app/listeners/CallbackDispatcher uses; it is the served Ordering. Only the members called. */
public abstract class k0_2<T> extends Ordering<T> {
}
