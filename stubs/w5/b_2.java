/** Stand-in: PDF viewer internal load-error listener that ActionDispatcher names under this name; the served library keeps it private. Only the members called. */
package w5;

public interface b_2 {
    /** Called when the document fails to load. */
    void b(Throwable error);
}
