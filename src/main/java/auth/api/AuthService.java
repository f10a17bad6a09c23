/*
 * Binder interface listing the auth operations a client can send. Each method takes its input,
 * mostly as a single request object, plus an AuthCallback, and returns void, so nothing comes back
 * to the caller directly. Several older forms that take bare strings or model objects instead of
 * request objects are kept but marked deprecated.
 */
package auth.api;

import android.os.IInterface;

import authipc.ContextHost;
import authipc.CredentialRequest;
import authipc.CreditsCheckedListener;
import authipc.EmailPasswordRequest;

public interface AuthService extends IInterface {
    @Deprecated
    void createUserWithEmailAndPassword(String str, String str2, AuthCallback iFirebaseAuthCallbacks);

    void createAuthUri(authipc.AuthUriRequest request, AuthCallback iFirebaseAuthCallbacks);

    void fetchSignInMethods(authipc.SignInMethodsRequest request, AuthCallback iFirebaseAuthCallbacks);

    void getAccountInfoUser(authipc.AccountInfoRequest request, AuthCallback iFirebaseAuthCallbacks);

    @Deprecated
    void linkWithCredential(CredentialRequest request, AuthCallback iFirebaseAuthCallbacks);

    @Deprecated
    void linkWithPhoneCredential(String str, authmodel.PhoneCredential credential, AuthCallback iFirebaseAuthCallbacks);

    @Deprecated
    void reauthenticateWithCredential(String str, CredentialRequest request, AuthCallback iFirebaseAuthCallbacks);

    /**
     * Takes the CreditsCheckedListener that ReauthenticateWithEmailLinkRequest and
     * SendSignInLinkToEmailRequest both build from an EmailCredential.
     */
    void reauthenticateWithEmailLink(CreditsCheckedListener creditsCheckedListener, AuthCallback iFirebaseAuthCallbacks);

    @Deprecated
    void sendPasswordResetEmail(String str, AuthCallback iFirebaseAuthCallbacks);

    @Deprecated
    void sendSignInLink(authmodel.EmailCredential credential, AuthCallback iFirebaseAuthCallbacks);

    /**
     * Takes the CredentialSignInRequest wrapper built by both SignInWithCredentialRequest and
     * ReauthenticateWithCredentialRequest; the latter clears autoCreate on the inner request
     * before wrapping it.
     */
    void signInWithCredential(authipc.CredentialSignInRequest request, AuthCallback iFirebaseAuthCallbacks);

    /**
     * Takes the EmailPasswordRequest that SignInWithEmailAndPasswordRequest builds only after
     * checking that email and password are non-empty.
     */
    void signInWithEmailAndPassword(EmailPasswordRequest request, AuthCallback iFirebaseAuthCallbacks);

    /**
     * Takes the ContextHost that pairs a PhoneCredential with a string, as built by
     * SignInWithPhoneNumberRequest and ReauthenticateWithPhoneCredentialRequest.
     */
    void signInWithPhoneNumber(ContextHost contextHost, AuthCallback iFirebaseAuthCallbacks);

    @Deprecated
    void signUpWithEmailPasswordAndTenant(String str, String str2, String str3, AuthCallback iFirebaseAuthCallbacks);

    void updateProfile(authipc.ProfileUpdateRequest request, AuthCallback iFirebaseAuthCallbacks);

    @Deprecated
    void verifyPhoneNumber(authmodel.PhoneCredential credential, AuthCallback iFirebaseAuthCallbacks);
}
