/*
 * Holds one testimonial. ValueModel declares no fields, so serializing this class covers all four
 * strings, and equality compares all four.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * An approved testimonial: the author's name and photo, the rating (a number as text) and the
 * text.
 */
public class TestimonialsDataModel extends ValueModel implements Serializable {
    private String name;
    private String image;
    /**
     * This is text, not a number, so parse it before any numeric use.
     */
    private String rating;
    private String testimonial;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getRating() {
        return rating;
    }

    public String getTestimonial() {
        return testimonial;
    }

    @Override
    protected Object[] values() {
        return new Object[] {name, image, rating, testimonial};
    }
}
