package authmodel;

/** A proof of identity from one sign-in provider. */
public abstract class Credential {
    /** The provider's id, such as "password" or "phone". */
    public abstract String getProvider();
}
