// Stand-in for firebase-auth's AuthResult, which no registry serves here: the answer of a sign-in
// or account link.
package auth;

/**
 * The outcome of a sign-in: the user it signed in.
 */
public interface SignInResult {
    SignedInUser getUser();
}
