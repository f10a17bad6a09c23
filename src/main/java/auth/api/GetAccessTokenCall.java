package auth.api;

import android.text.TextUtils;

import fa.o0_2;
import fa.y0_2;

import java.util.Objects;

public final class GetAccessTokenCall extends RetryState<zc.f_2, bd.c_2> {
    public final fa.x_2 refreshToken;

    public GetAccessTokenCall(String str) {
        super(1);
        p9.p_2.f(str, "refresh token cannot be null");
        this.refreshToken = new fa.x_2(str);
    }

    @Override
    public final o9.m_2<BillingLog, zc.f_2> buildMethod() {
        o9.m_2.a_2 builder = o9.m_2.a();
        builder.b = false;
        // The feature array is attached only when neither skip flag is set. Otherwise the field
        // stays null.
        builder.c = !this.skipFeatureCheck && !this.skipFeatureRequirement ? new m9.d_2[]{o0_2.a} : null;
        builder.a = new f.o_2(this, 9);
        return builder.a();
    }

    @Override
    public final String getOperationName() {
        return "getAccessToken";
    }

    @Override
    public final void doExecute() {
        // A null or empty stored token value is replaced by the refresh token before the token
        // reaches the callback.
        if (TextUtils.isEmpty(this.token.v)) {
            y0_2 tokenInfo = this.token;
            String str = this.refreshToken.v;
            Objects.requireNonNull(tokenInfo);
            p9.p_2.e(str);
            tokenInfo.v = str;
        }

        // The callback runs before the result is delivered.
        this.callback.b(this.token, super.user);
        deliverResult(bd.j_2.a(this.token.w));
    }
}
