package com.tornevo.core.model;

/**
 * The signed-in user as the sign-in endpoints return it: token, id, contact details, app category,
 * photo, state and district; isTester marks a tester account.
 */
public class SignInModel {
    private String token;
    private String id;
    private String name;
    private String username;
    private String email;
    private String phone;
    private String appCategory;
    private boolean isTester;
    private String photo;
    private String state;
    private String district;

    public String getToken() {
        return token;
    }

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

    public String getAppCategory() {
        return appCategory;
    }

    public boolean getIsTester() {
        return isTester;
    }

    public String getPhoto() {
        return photo;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }
}
