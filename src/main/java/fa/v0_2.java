/*
 * Mutable holder filled field by field. A starts as an empty ProviderList, so A.v can be reached
 * without a null check on A, but A.v and H stay null until assigned.
 */
package fa;

import java.util.List;

/**
 * The auth service's answer about one account: its id, email and name, the providers linked to
 * it (A.v), when it last signed in (E) and was created (D), its flag (F) and tenant (G), and the
 * ids of its second factors (H).
 */
public final class v0_2 {
    /** The providers linked to an account. */
    public static final class ProviderList {
        public List<c1> v;
    }

    public String localId;
    public String email;
    public String displayName;
    public ProviderList A = new ProviderList();
    public long D;
    public long E;
    public boolean F;
    public String G;
    public List<String> H;
}
