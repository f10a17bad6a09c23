/*
 * Extends UserAccountModel, which keeps the fields not declared here. isTester is a primitive
 * boolean, so it reads false whenever nothing sets it.
 */
package com.tornevo.core.model;

/**
 * The signed-in user as the sign-in endpoints return it: token, id, contact details, app category,
 * photo, state and district; isTester marks a tester account.
 */
public class SignInModel extends UserAccountModel {
    private String token;
    private String appCategory;
    private boolean isTester;
    private String photo;
    private String state;

    public String getToken() {
        return token;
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
}
