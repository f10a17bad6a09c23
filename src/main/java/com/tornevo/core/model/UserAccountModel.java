/*
 * Declares the shared account fields in an abstract class that has only getters, so it is used
 * through subclasses, and its fields stay null unless filled. It declares no abstract method;
 * being abstract only prevents direct instantiation.
 */
package com.tornevo.core.model;

/**
 * The signed-in user's account as the server returns it: id, name, username, email, phone and district.
 */
public abstract class UserAccountModel {
    private String id;
    private String name;
    private String username;
    private String email;
    private String phone;
    private String district;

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

    public String getDistrict() {
        return district;
    }
}
