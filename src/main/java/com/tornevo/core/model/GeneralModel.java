package com.tornevo.core.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The signed-in user's account details, as the user-details endpoint returns them and as
 * they are kept under USER_DETAILS. aadharStatus is 0 while pending and 1 once verified.
 */
public class GeneralModel extends UserAccountModel {
    private String password;
    private String infoOne;
    private String infoTwo;
    private String aadharImage;
    private Integer aadharStatus;

    public String getPassword() {
        return password;
    }

    public String getInfoOne() {
        return infoOne;
    }

    public String getInfoTwo() {
        return infoTwo;
    }

    public String getAadharImage() {
        return aadharImage;
    }

    public Integer getAadharStatus() {
        return aadharStatus;
    }

    /**
     * True when the user has no password set (blank or missing), e.g. after an OTP or Google
     * sign-up.
     */
    public boolean isBlank() {
        return password == null || password.trim().isEmpty();
    }

    /** The record as kept under USER_DETAILS: without the password, which stays off the device. */
    public String toStoredJson() {
        JsonObject json = new Gson().toJsonTree(this).getAsJsonObject();
        json.remove("password");
        return json.toString();
    }
}
