package com.tornevo.core.model;

/**
 * Response of the Google sign-in: the signed-in user in data.
 */
public class SocialSignInResponse extends SignInResponse {
}
