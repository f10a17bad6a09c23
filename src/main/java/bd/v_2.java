/*
 * One user entry holding a user id, a provider id, an email and a display name. It is built either
 * from account info or from a linked provider record.
 */
package bd;

/** One entry of a user: the account itself or a provider linked to it. */
public final class v_2 {
    public final String userId;
    public final String providerId;
    public final String email;
    public final String displayName;

    /** The entry of the account itself. */
    public v_2(fa.v0_2 accountInfo) {
        this.userId = accountInfo.localId;
        // The account's own entry always gets the provider id "firebase" and takes its user id
        // from localId.
        this.providerId = "firebase";
        this.email = accountInfo.email;
        this.displayName = accountInfo.displayName;
    }

    /** The entry of a linked provider. */
    public v_2(fa.c1 provider) {
        // A linked entry takes its user id from rawUserId and keeps the provider's id as given.
        this.userId = provider.rawUserId;
        this.providerId = provider.providerId;
        this.email = provider.email;
        this.displayName = provider.displayName;
    }
}
