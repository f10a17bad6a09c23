/*
 * Holds the sign-in activity in a final field, so a later callback can reach that same screen.
 */
package app.listeners;

import com.tornevo.core.activity.SignInActivity;

/**
 * The sign-in screen whose Google account is being signed in; DialogSignInHandler reads it when the
 * Firebase token for that account arrives.
 */
public final class SocialLinkListener {
    public final SignInActivity activity;

    public SocialLinkListener(SignInActivity activity) {
        this.activity = activity;
    }
}
