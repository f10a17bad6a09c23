package com.tornevo.core.model;

/**
 * The signed-in user's account details, as the user-details endpoint returns them and as
 * they are kept under USER_DETAILS. aadharStatus is 0 while pending and 1 once verified.
 */
public class GeneralModel {
    private String id;
    private String name;
    private String username;
    private String email;
    private String phone;
    private String password;
    private String district;
    private String infoOne;
    private String infoTwo;
    private String aadharImage;
    private Integer aadharStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getDistrict() {
        return district;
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
}
