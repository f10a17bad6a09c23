package auth.api;

import fa.i1_2;
import fa.o0_2;

/**
 * Links a federated credential. The feature rule in buildMethod matches the other link calls.
 */
public final class LinkFederatedCall extends RetryState<zc.b_2, bd.c_2> {
    public final i1_2 credential;

    public LinkFederatedCall(zc.a_2 authCredential) {
        super(2);

        this.credential = fj.a_2.v(authCredential, (String) null);
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public final o9.m_2<BillingLog, zc.b_2> buildMethod() {
        o9.m_2.a_2 builder = o9.m_2.a();
        builder.b = false;
        builder.c = !this.skipFeatureCheck && !this.skipFeatureRequirement ? new m9.d_2[]{o0_2.a} : null;
        builder.a = new yb.g_2(this, 9);
        return builder.a();
    }

    @Override
    public final void doExecute() {
        // The user is rebuilt from the current account info. The same instance goes to the
        // callback and then to the result.
        bd.z signedInUser = RetryPolicy.buildSignInRequest(this.firebaseApp, accountInfo);

        callback.b(this.token, signedInUser);
        deliverResult(new bd.t_2(signedInUser));
    }
}
