/*
 * The constructor ignores all three arguments, so every Sections object is the same whatever is
 * passed.
 */
package com.tornevo.core.model;

/**
 * The sections part of the app configuration. The app builds a default one from three values but
 * reads none of them, so none is kept.
 */
public class Sections {

    public Sections(String first, String second, String third) {
    }
}
