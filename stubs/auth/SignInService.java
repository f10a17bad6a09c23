// Stand-in for the Firebase sign-in service that Play services runs (its firebase_auth module),
// which can't be had here; a sign-in service is not rebuilt. AuthenticationClient hands it to the
// requests of auth/api. It signs in Google credentials, making an account the first time it sees
// an ID token, and gives fresh access tokens for the refresh tokens it issued; it refuses every
// other request.
package auth;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.GoogleAuthProvider;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import auth.api.AuthCallback;
import auth.api.AuthService;
import auth.api.CompletionHandler;
import authipc.AccountInfoRequest;
import authipc.AuthUriRequest;
import authipc.ContextHost;
import authipc.CredentialRequest;
import authipc.CredentialSignInRequest;
import authipc.CreditsCheckedListener;
import authipc.EmailPasswordRequest;
import authipc.ProfileUpdateRequest;
import authipc.SignInMethodsRequest;
import authmodel.EmailCredential;
import authmodel.PhoneCredential;
import fa.v0_2;
import fa.y0_2;

/**
 * The sign-in service of this process: its accounts by the Google ID token that made them and by
 * the refresh tokens it issued.
 */
public final class SignInService implements AuthService {
    /** Firebase's status code for a sign-in method that the project does not allow. */
    public static final int OPERATION_NOT_ALLOWED = 17006;
    /** Firebase's status code for a token or credential that no account has. */
    public static final int INVALID_CREDENTIAL = 17004;

    /**
     * Accounts live only in these two maps, so they are gone when the process ends, unlike
     * Firebase accounts, which its backend keeps.
     */
    public static final SignInService INSTANCE = new SignInService();

    private final Map<String, v0_2> accountsByIdToken = new HashMap<>();
    private final Map<String, v0_2> accountsByRefreshToken = new HashMap<>();

    @Override
    public synchronized void signInWithCredential(CredentialSignInRequest request, AuthCallback callback) {
        CredentialRequest credentialRequest = request.credentialRequest;
        if (!(credentialRequest.credential instanceof GoogleAuthProvider.GoogleCredential)) {
            refuse(callback, OPERATION_NOT_ALLOWED);
            return;
        }
        String idToken = ((GoogleAuthProvider.GoogleCredential) credentialRequest.credential).idToken;
        // Each distinct ID token string is its own account, and the token is not checked. Firebase
        // instead verifies the Google ID token and finds the user by the Google account it names,
        // so a fresh token for the same person reaches the same user.
        v0_2 account = idToken == null ? null : accountsByIdToken.get(idToken);
        if (account == null && (idToken == null || idToken.isEmpty() || !credentialRequest.autoCreate)) {
            refuse(callback, INVALID_CREDENTIAL);
            return;
        }
        long now = System.currentTimeMillis();
        if (account == null) {
            account = new v0_2();
            account.localId = UUID.randomUUID().toString();
            account.D = now;
            account.G = credentialRequest.tenantId;
            accountsByIdToken.put(idToken, account);
        }
        account.E = now;
        y0_2 token = new y0_2();
        token.v = UUID.randomUUID().toString();
        token.w = accessToken(account);
        accountsByRefreshToken.put(token.v, account);
        ((CompletionHandler) callback).completeWithUser(token, account);
    }

    /** The access-token request: fresh tokens for a refresh token this service issued. */
    @Override
    public synchronized void updateProfile(ProfileUpdateRequest request, AuthCallback callback) {
        v0_2 account = accountsByRefreshToken.get(request.v);
        if (account == null) {
            refuse(callback, INVALID_CREDENTIAL);
            return;
        }
        y0_2 token = new y0_2();
        token.v = request.v;
        token.w = accessToken(account);
        ((CompletionHandler) callback).completeWithUser(token, account);
    }

    /** An unsigned JWT whose claims name the account and when the token was issued. */
    private static String accessToken(v0_2 account) {
        long issued = System.currentTimeMillis() / 1000;
        // The token carries no signature (alg none), unlike Firebase ID tokens, which Google
        // signs.
        String claims = "{\"user_id\":\"" + account.localId + "\",\"sub\":\"" + account.localId + "\",\"iat\":" + issued
                + ",\"exp\":" + (issued + 3600) + "}";
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static void refuse(AuthCallback callback, int code) {
        ((CompletionHandler) callback).completeWith(new Status(code, "Refused by the sign-in service"), null, null, null);
    }

    /**
     * This and the requests below are always refused with 17006. Firebase serves them when the
     * project enables the method.
     */
    @Override
    public void createUserWithEmailAndPassword(String email, String password, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void createAuthUri(AuthUriRequest request, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void fetchSignInMethods(SignInMethodsRequest request, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void getAccountInfoUser(AccountInfoRequest request, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void linkWithCredential(CredentialRequest request, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void linkWithPhoneCredential(String token, PhoneCredential credential, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void reauthenticateWithCredential(String token, CredentialRequest request, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void reauthenticateWithEmailLink(CreditsCheckedListener request, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void sendPasswordResetEmail(String email, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void sendSignInLink(EmailCredential credential, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void signInWithEmailAndPassword(EmailPasswordRequest request, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void signInWithPhoneNumber(ContextHost contextHost, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void signUpWithEmailPasswordAndTenant(String email, String password, String tenantId, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    @Override
    public void verifyPhoneNumber(PhoneCredential credential, AuthCallback callback) {
        refuse(callback, OPERATION_NOT_ALLOWED);
    }

    /**
     * Gives null, unlike a Play services interface, whose binder carries the calls.
     */
    @Override
    public android.os.IBinder asBinder() {
        return null;
    }
}
