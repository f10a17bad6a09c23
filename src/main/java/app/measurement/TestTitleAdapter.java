/*
 * An immutable record of a message's default instance, field info and object table, as code 3 of
 * newMessage returns it.
 */
package app.measurement;

/** Describes a message's fields to the runtime: its default instance, field info and objects. */
public final class TestTitleAdapter {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public TestTitleAdapter(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
