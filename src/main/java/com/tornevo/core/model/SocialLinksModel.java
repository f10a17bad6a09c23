/*
 * Value type for one configured social link, with getters only and equality based on its content.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * A social link of the app configuration. type names the kind (see {@link SocialLinksType});
 * icon is an image address, empty to use the bundled ic_ drawable. Rows are compared by content, so
 * equals covers every field.
 */
public class SocialLinksModel {
    /**
     * Kept as text rather than the enum; matching it to SocialLinksType goes through getType(),
     * and string equality is case-sensitive, so "whatsapp" does not match "WhatsApp".
     */
    private String type;
    private String url;
    private String icon;
    private int position;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SocialLinksModel)) {
            return false;
        }
        SocialLinksModel other = (SocialLinksModel) o;
        // position takes part in equality, so the same link at two positions counts as two
        // different entries.
        return Objects.equals(type, other.type)
                && Objects.equals(url, other.url)
                && Objects.equals(icon, other.icon)
                && position == other.position;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, url, icon, position);
    }
}
