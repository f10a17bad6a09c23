/*
 * Its single method takes an a_2 and returns nothing; c_2 is one implementation.
 */
package gd;

/** Takes handlers for events. */
public interface b_2 {
    void g(a_2 handler);
}
