/*
 * Immutable contact row: the constructor sets all three fields and only getters follow, so a row
 * never changes after it is built.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * A contact option on the help screen: its icon (a drawable resource), kind and link text.
 * Rows are compared by content, so equals covers every field.
 */
public class SocialHelpModel {
    private int icon;
    private SocialLinksType type;
    private String text;

    public SocialHelpModel(int icon, SocialLinksType type, String text) {
        this.icon = icon;
        this.type = type;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public SocialLinksType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    /**
     * equals and hashCode use the same three fields, which keeps equal rows hashing alike;
     * Objects.equals lets type or text be null on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SocialHelpModel)) {
            return false;
        }
        SocialHelpModel other = (SocialHelpModel) o;
        return icon == other.icon
                && Objects.equals(type, other.type)
                && Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(icon, type, text);
    }
}
