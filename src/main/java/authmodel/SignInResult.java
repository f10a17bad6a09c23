package authmodel;

/** The outcome of a sign-in. */
public interface SignInResult extends auth.SignInResult {
}
