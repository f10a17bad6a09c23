/*
 * Maps each special link kind to the exact string used in link data; getType() returns it
 * unchanged.
 */
package com.tornevo.core.model;

/**
 * Kinds of social link that get their own handling; {@link #getType()} is the type string a
 * {@link SocialLinksModel} carries.
 */
public enum SocialLinksType {
    EMAIL("Email"),
    PHONE("Phone"),
    WHATSAPP("WhatsApp"),
    TELEGRAM("Telegram");

    private final String type;

    SocialLinksType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
