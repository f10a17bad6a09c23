package auth.api;

import fa.o0_2;

import app.ui.binding.d3_2;

public final class LinkPhoneCall extends RetryState<zc.b_2, bd.c_2> {
    public final zc.j_2 credential;

    public LinkPhoneCall(zc.j_2 credential) {
        super(2);
        // The credential is stored as given, with no checks in this constructor.
        this.credential = credential;
    }

    @Override
    public final o9.m_2<BillingLog, zc.b_2> buildMethod() {
        o9.m_2.a_2 builder = o9.m_2.a();
        builder.b = false;
        // The feature array is set only when neither skip flag is set.
        builder.c = !this.skipFeatureCheck && !this.skipFeatureRequirement ? new m9.d_2[]{o0_2.a} : null;
        builder.a = new d3_2(this, 7);
        return builder.a();
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final void doExecute() {
        // The callback receives the user before the result wrapping it is delivered.
        bd.z signedInUser = RetryPolicy.buildSignInRequest(firebaseApp, accountInfo);

        callback.b(token, signedInUser);
        deliverResult(new bd.t_2(signedInUser));
    }
}
