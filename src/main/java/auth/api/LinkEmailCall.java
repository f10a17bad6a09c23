package auth.api;

import fa.o0_2;

public final class LinkEmailCall extends RetryState<zc.b_2, bd.c_2> {
    public final zc.c_2 credential;

    /**
     * A null credential fails with NullPointerException when its email and password fields are
     * read.
     */
    public LinkEmailCall(zc.c_2 credential) {
        super(2);
        this.credential = credential;
        p9.p_2.f(credential.v, "email cannot be null");
        p9.p_2.f(credential.w, "password cannot be null");
    }

    @Override
    public final o9.m_2<BillingLog, zc.b_2> buildMethod() {
        o9.m_2.a_2 builder = o9.m_2.a();
        builder.b = false;
        builder.c = !this.skipFeatureCheck && !this.skipFeatureRequirement ? new m9.d_2[]{o0_2.a} : null;
        builder.a = new ze.c_2(this, 8);
        return builder.a();
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final void doExecute() {
        bd.z signedInUser = RetryPolicy.buildSignInRequest(this.firebaseApp, accountInfo);

        // The built user goes to the callback first, then is wrapped in the delivered result. Both
        // see the same instance.
        callback.b(this.token, signedInUser);
        deliverResult(new bd.t_2(signedInUser));
    }
}
