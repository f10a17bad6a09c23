/*
 * Wraps an app and a list of user entries. The constructor takes the first entry as info, and
 * getUserId reads from it. D, E and F stay unset until assigned after construction.
 */
package authuser;

import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.List;

/**
 * A signed-in user of an app: info is the account's own entry, entries holds it followed by one
 * entry per linked provider. D is the sign-in metadata, E the account's flag and F its tenant,
 * as the account info gave them.
 */
public final class UserRecord extends auth.SignedInUser {
    public final List<bd.v_2> entries;
    public final bd.v_2 info;
    public bd.a0_2 D;
    public boolean E;
    public String F;
    public List<String> multiFactorIds = Collections.emptyList();

    public UserRecord(FirebaseApp app, List<bd.v_2> entries) {
        super(app);
        this.entries = entries;
        // entries must hold at least one element, or get(0) throws IndexOutOfBoundsException. The
        // list is kept by reference and is not copied.
        this.info = entries.get(0);
    }

    public final String getUserId() {
        return info.userId;
    }

    /** Sets the ids of the second factors the user enrolled. */
    public final void H0(List<String> multiFactorIds) {
        // Replaces the list reference. Until this runs, the field holds the immutable empty list.
        this.multiFactorIds = multiFactorIds;
    }
}
