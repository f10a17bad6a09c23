package com.tornevo.core.model;

/**
 * Response of an OTP sign-in: the signed-in user in data.
 */
public class OTPSignInResponse {
    private int status;
    private String message;
    private SignInModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SignInModel getData() {
        return data;
    }
}
