/*
 * Only the nested callback is declared here; its two methods separate success, a, from error, b.
 */
package vd;

/**
 * Gives the realtime database the signed-in user's token for its connection.
 */
public interface n0_2 {

    /** Hears the token request's answer: the token (null when nobody is signed in), or an error. */
    interface a_2 {
        void a(String token);

        void b(String error);
    }
}
