package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * An approved testimonial: the author's name and photo, the rating (a number as text) and the
 * text.
 */
public class TestimonialsDataModel implements Serializable {
    private String name;
    private String image;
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TestimonialsDataModel that = (TestimonialsDataModel) o;
        return Objects.equals(name, that.name)
                && Objects.equals(image, that.image)
                && Objects.equals(rating, that.rating)
                && Objects.equals(testimonial, that.testimonial);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, image, rating, testimonial);
    }
}
