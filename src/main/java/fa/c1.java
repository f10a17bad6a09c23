/*
 * Plain mutable record of four strings, all null until set, with no behaviour.
 */
package fa;

/** One provider linked to an account: the provider and the account's id and email there. */
public final class c1 {
    public String providerId;
    public String rawUserId;
    public String email;
    public String displayName;
}
