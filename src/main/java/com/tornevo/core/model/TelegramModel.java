/*
 * Read-only name and link pair; group_name keeps its underscore spelling in both the field and the
 * getter.
 */
package com.tornevo.core.model;

/**
 * A Telegram (or WhatsApp) group link with its display name.
 */
public class TelegramModel {
    private String group_name;
    private String link;

    public String getGroup_name() {
        return group_name;
    }

    public String getLink() {
        return link;
    }
}
