package com.tornevo.core.model;

/**
 * Response of an OTP sign-in: the signed-in user in data.
 */
public class OTPSignInResponse extends SignInResponse {
}
