/*
 * Bundles a new account's login details, contact and location fields and profile extras into one
 * value, built once through the constructor and read through getters. Every value, including
 * height, weight and date of birth, is a string, so any format or unit rules sit with the caller.
 */
package com.tornevo.core.model;

/**
 * Sign-up details sent with the extra profile fields (gender, height, weight, date of birth).
 */
public class NewSignUpPostModel {
    private String email;
    private String password;
    private String phone;
    private String name;
    private String username;
    private String state;
    private String district;
    private String gender;
    private String height;
    private String weight;
    private String dob;

    /**
     * Eleven string parameters in field order (email, password, phone, name, username, state,
     * district, gender, height, weight, dob); since all share one type, a swapped pair compiles
     * and goes unnoticed.
     */
    public NewSignUpPostModel(String email, String password, String phone, String name, String username, String state, String district, String gender, String height, String weight, String dob) {
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.name = name;
        this.username = username;
        this.state = state;
        this.district = district;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.dob = dob;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getDob() {
        return dob;
    }
}
