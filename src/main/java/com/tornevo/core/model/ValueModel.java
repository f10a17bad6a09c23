/*
 * Subclasses only list their fields in values() and get equals and hashCode from that array.
 */
package com.tornevo.core.model;

import java.util.Arrays;

/**
 * A model equal to another of its own class when the values it lists are equal.
 */
public abstract class ValueModel {

    /** The values equals and hashCode compare, in order. */
    protected abstract Object[] values();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This uses getClass, not instanceof, so a Tile never equals a TestimonialsDataModel even
        // when their values are equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Arrays.equals compares the arrays element by element with equals and treats two nulls as
        // equal.
        return Arrays.equals(values(), ((ValueModel) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }
}
