/** Stand-in: play-services-measurement internal command code that MessageDispatcher names under this name; the served library keeps it private. Only the members called. */
package messages;

public final class Descriptor {
    private final int key;

    public Descriptor(int key) {
        this.key = key;
    }

    /** The command's code; its string form is the name a command statement carries. */
    public Integer getKey() {
        return Integer.valueOf(key);
    }
}
