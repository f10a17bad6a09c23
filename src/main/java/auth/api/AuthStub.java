/*
 * Abstract binder base that also implements AuthCallback, adding no members of its own.
 */
package auth.api;

public abstract class AuthStub extends authipc.BaseBinder implements AuthCallback {
}
