// Stand-in for firebase-storage's upload task snapshot (shrunk package cf, shrunk name x_2.b_2;
// firebase-storage is not served here). The code only passes it on as a task's result.
package cf.x_2;

/** The state of an upload when its task succeeds. */
public class b_2 {
}
