/*
 * A mutable form record: every field starts null and has a setter, so it can be filled piece by
 * piece and read back in one go. All fields, including the date of birth, are strings, so no
 * format is checked here, and an unset field stays null rather than empty.
 */
package com.tornevo.core.model;

/**
 * Answers of the offline test registration form, posted for the test series testSeriesID.
 */
public class OfflineTestFormModel {
    /**
     * Names the test series the answers belong to; like every other field it is set separately, so
     * it stays null unless setTestSeriesID is called before the form is sent.
     */
    private String testSeriesID;
    private String fullName;
    private String mobile;
    private String email;
    private String careOf;
    private String address;
    private String dob;
    private String selectedExam;
    /**
     * Two language choices kept as separate fields; nothing here stops both holding the same
     * value.
     */
    private String language1;
    private String language2;
    /**
     * City, district and tehsil are independent strings; no check here ties them together.
     */
    private String examCenterCity;
    private String district;
    private String tehsil;
    /**
     * enrolled and selectedOption are free strings whose allowed values this class does not fix.
     */
    private String enrolled;
    private String selectedOption;

    public String getTestSeriesID() {
        return testSeriesID;
    }

    public void setTestSeriesID(String testSeriesID) {
        this.testSeriesID = testSeriesID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCareOf() {
        return careOf;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getSelectedExam() {
        return selectedExam;
    }

    public void setSelectedExam(String selectedExam) {
        this.selectedExam = selectedExam;
    }

    public String getLanguage1() {
        return language1;
    }

    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    public String getLanguage2() {
        return language2;
    }

    public void setLanguage2(String language2) {
        this.language2 = language2;
    }

    public String getExamCenterCity() {
        return examCenterCity;
    }

    public void setExamCenterCity(String examCenterCity) {
        this.examCenterCity = examCenterCity;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public String getEnrolled() {
        return enrolled;
    }

    public void setEnrolled(String enrolled) {
        this.enrolled = enrolled;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }
}
