/*
 * Holds only the redirect link, returned as given with no check.
 */
package com.tornevo.core.model;

/**
 * The pay-later transaction: the page to open for it.
 */
public class BharatXDataModel {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
