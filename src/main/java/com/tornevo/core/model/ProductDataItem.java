/*
 * Holds a product's display fields, prices as strings, choices and a demo PDF. Only id, price,
 * sizes, colors, status and installmentAmount have setters, which are the fields an order copy
 * rewrites.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A store product. sizes and colors are comma-separated choices; price and mrp are whole
 * rupees. For a checkout order the same class carries the chosen colour, size, total price and, in
 * status, the quantity. It travels in fragment arguments and Intent extras, so it is Serializable.
 */
public class ProductDataItem implements Serializable {
    private String id;
    private String title;
    private String image;
    private String description;
    /**
     * Whole rupees as text, e.g. "499", so arithmetic needs parsing first; on an order copy the
     * same field holds the total.
     */
    private String price;
    /**
     * price, priceWithoutShipping and shippingPrice are separate strings; nothing here keeps price
     * equal to the other two summed.
     */
    private String priceWithoutShipping;
    private String shippingPrice;
    private String mrp;
    /**
     * Comma-separated, e.g. "S,M,L", so splitting on commas gives the choices; on an order copy it
     * holds just the one chosen, such as "M".
     */
    private String sizes;
    private String colors;
    /**
     * On an order copy this holds the quantity as text, so reading it needs to know which use the
     * object has.
     */
    private String status;
    private String demoPdf;
    private String installmentAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceWithoutShipping() {
        return priceWithoutShipping;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getMrp() {
        return mrp;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDemoPdf() {
        return demoPdf;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }
}
