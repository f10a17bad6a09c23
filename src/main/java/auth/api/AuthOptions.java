/*
 * Base for cloneable API options, where clone simply delegates to each subclass's copy.
 */
package auth.api;

import com.google.android.gms.common.api.Api;

public abstract class AuthOptions implements Api.ApiOptions, Cloneable {
    public boolean ready;

    public abstract AuthOptions copy();

    @Override
    public Object clone() {
        return copy();
    }
}
