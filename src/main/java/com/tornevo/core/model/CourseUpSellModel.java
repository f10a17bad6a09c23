/*
 * Keeps one offered item as five strings with value equality over all of them. The same item
 * therefore compares equal however often it is read, and it can sit in hash-based sets or be
 * matched when a list changes.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * An item offered with a course (an upsell course, the study material or the book): title, price,
 * discounted price and image.
 */
public class CourseUpSellModel implements Serializable {
    private String id;
    private String title;
    private String price;
    private String discountPrice;
    private String image;

    /**
     * All five fields must match, so a differing discountPrice alone makes two items unequal.
     * hashCode mixes the same five fields, so equal items always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CourseUpSellModel)) return false;
        CourseUpSellModel that = (CourseUpSellModel) o;
        return Objects.equals(id, that.id) && Objects.equals(title, that.title)
                && Objects.equals(price, that.price)
                && Objects.equals(discountPrice, that.discountPrice)
                && Objects.equals(image, that.image);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, price, discountPrice, image);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getImage() {
        return image;
    }
}
