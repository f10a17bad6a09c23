/*
 * Fetches an access token from a refresh-token string. The request is built at construction and
 * sent through the task method; on completion the token is passed to the listener and a result
 * derived from it is set on the task.
 */
package auth.api;

import android.text.TextUtils;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;

import authipc.AuthFeatures;
import fa.y0_2;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class GetAccessTokenCall extends RetryState<zc.f_2, authuser.AuthListener> {
    public final authipc.ProfileUpdateRequest refreshToken;

    public GetAccessTokenCall(String str) {
        super(1);
        Preconditions.checkNotEmpty(str, "refresh token cannot be null");
        this.refreshToken = new authipc.ProfileUpdateRequest(str);
    }

    @Override
    public final TaskApiCall<AuthClient, zc.f_2> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        // Required features are declared only when neither feature-check flag is set; otherwise
        // null means no feature requirement.
        builder.setFeatures(!this.featureCheckDisabled && !this.featureCheckBypassed ? new Feature[]{AuthFeatures.feature} : null);
        builder.run(new f.o_2(this, 9));
        return builder.build();
    }

    @Override
    public final String getOperationName() {
        return "getAccessToken";
    }

    @Override
    public final void executeRequest() {
        // When the returned token's field is empty it is filled from the refresh request, so the
        // listener gets a non-empty value or the check throws.
        if (TextUtils.isEmpty(this.token.v)) {
            y0_2 tokenInfo = this.token;
            String str = this.refreshToken.v;
            Objects.requireNonNull(tokenInfo);
            Preconditions.checkNotEmpty(str);
            tokenInfo.v = str;
        }

        this.listener.onUserChanged(this.token, super.currentUser);
        setResult(bd.j_2.a(this.token.w));
    }
}
