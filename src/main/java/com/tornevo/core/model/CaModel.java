/*
 * Read-only holder; type stays a string, so callers compare it as text, such as "1", rather than
 * as a number.
 */
package com.tornevo.core.model;

/**
 * A current affairs item (type 1 daily, 2 monthly) with its PDF.
 */
public class CaModel {
    private String id;
    private String title;
    private String type;
    private String pdfLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPdfLink() {
        return pdfLink;
    }
}
