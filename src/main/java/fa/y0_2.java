/*
 * Two mutable string fields, both null until assigned, with no behaviour.
 */
package fa;

/** The tokens of a signed-in user: v the refresh token, w the access token. */
public final class y0_2 {
    public String v;
    public String w;
}
