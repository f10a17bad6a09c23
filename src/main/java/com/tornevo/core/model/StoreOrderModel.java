/*
 * Mutable form that collects a store order field by field through setters before it is sent; every
 * value, quantity, price and pin code included, is kept as text, and nothing here checks format or
 * range.
 */
package com.tornevo.core.model;

/**
 * A store order being placed: product, quantity, price, buyer and delivery address.
 */
public class StoreOrderModel {
    /**
     * All fields start null, and no setter rejects null or empty input, so a value that is never
     * set stays null.
     */
    private String userId;
    private String productId;
    /**
     * quantity and price are strings; arithmetic on them needs parsing by the caller, which fails
     * on empty or non-numeric text.
     */
    private String quantity;
    private String price;
    private String color;
    private String size;
    private String email;
    private String phone;
    /**
     * phone2 is stored apart from phone, and nothing here requires it to be set.
     */
    private String phone2;
    /**
     * careOf through pinCode make up the delivery address; each is stored on its own, with no
     * check linking pinCode to city or state.
     */
    private String careOf;
    private String address;
    private String landmark;
    private String post;
    private String city;
    private String state;
    private String pinCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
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

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
