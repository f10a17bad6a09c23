/*
 * Holds a single non-empty key string as the options for the auth API. Equality and hash depend
 * only on that string, so two instances with the same key compare equal. Copying rebuilds through
 * the constructor rather than sharing the instance.
 */
package auth.api;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

public final class ApiKeyOptions extends AuthOptions {
    public final String apiKey;

    public ApiKeyOptions(String str) {
        Preconditions.checkNotEmpty(str, "A valid API key must be provided");
        this.apiKey = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKeyOptions)) {
            return false;
        }
        ApiKeyOptions other = (ApiKeyOptions) obj;
        return Objects.equal(this.apiKey, other.apiKey);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.apiKey});
    }

    @Override
    public final AuthOptions copy() {
        return (ApiKeyOptions) clone();
    }

    @Override
    public final Object clone() {
        String str = this.apiKey;
        Preconditions.checkNotEmpty(str);
        return new ApiKeyOptions(str);
    }
}
